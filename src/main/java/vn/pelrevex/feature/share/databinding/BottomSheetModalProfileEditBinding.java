package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.form.FormInputRichTextView;
import vn.pelrevex.feature.share.form.FormInputTextPhoneView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

/**
 * Views and variables of the layout bottom_sheet_modal_profile_edit. Each view in this layout that
 * has an id is a final field, and none of these fields is null after construction. Whether
 * isLoading and config change any view depends on the subclass's setters.
 */
public abstract class BottomSheetModalProfileEditBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final RelativeLayout bottomSheetLayout;

    @NonNull
    public final ConstraintLayout btnAvatarChange;

    @NonNull
    public final MaterialButton btnCamera;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final FormInputTextSelectSingleView dateFormat;

    @NonNull
    public final FormInputTextSelectSingleView distance;

    @NonNull
    public final FormInputTextSelectSingleView firstDayOfWeek;

    @NonNull
    public final FormInputTextSelectSingleView fuel;

    @NonNull
    public final LoadingIndicatorView loadingIndicator;

    @NonNull
    public final FormInputTextView profileAccount;

    @NonNull
    public final FormInputRichTextView profileAddress;

    @NonNull
    public final FormInputTextView profileEmail;

    @NonNull
    public final TextInputLayout profileEmailHelpText;

    @NonNull
    public final FormInputTextView profileName;

    @NonNull
    public final TextInputLayout profileNameHelpText;

    @NonNull
    public final FormInputTextPhoneView profilePhone;

    @NonNull
    public final TextInputLayout profilePhoneHelpText;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FormInputTextSelectSingleView temperature;

    @NonNull
    public final FormInputTextSelectSingleView timeFormat;

    @NonNull
    public final FormInputTextSelectSingleView timeZone;

    @NonNull
    public final MaterialToolbar topAppBar;

    /**
     * Changed only through setIsLoading().
     */
    @Bindable
    protected boolean mIsLoading;

    /**
     * Changed only through setConfig(). It holds a plain boolean, not a configuration object.
     */
    @Bindable
    protected boolean mConfig;

    /**
     * Every view argument is stored as given, so callers must pass them in exactly this parameter
     * order; several neighbours share a type and would compile if swapped.
     */
    protected BottomSheetModalProfileEditBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBarLayout, ShapeableImageView avatarImage,
        RelativeLayout bottomSheetLayout, ConstraintLayout btnAvatarChange,
        MaterialButton btnCamera, MaterialButton btnSave, FormInputTextSelectSingleView dateFormat,
        FormInputTextSelectSingleView distance, FormInputTextSelectSingleView firstDayOfWeek,
        FormInputTextSelectSingleView fuel, LoadingIndicatorView loadingIndicator,
        FormInputTextView profileAccount, FormInputRichTextView profileAddress,
        FormInputTextView profileEmail, TextInputLayout profileEmailHelpText,
        FormInputTextView profileName, TextInputLayout profileNameHelpText,
        FormInputTextPhoneView profilePhone, TextInputLayout profilePhoneHelpText,
        SwipeRefreshLayout swipeRefreshLayout, FormInputTextSelectSingleView temperature,
        FormInputTextSelectSingleView timeFormat, FormInputTextSelectSingleView timeZone,
        MaterialToolbar topAppBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.avatarImage = avatarImage;
        this.bottomSheetLayout = bottomSheetLayout;
        this.btnAvatarChange = btnAvatarChange;
        this.btnCamera = btnCamera;
        this.btnSave = btnSave;
        this.dateFormat = dateFormat;
        this.distance = distance;
        this.firstDayOfWeek = firstDayOfWeek;
        this.fuel = fuel;
        this.loadingIndicator = loadingIndicator;
        this.profileAccount = profileAccount;
        this.profileAddress = profileAddress;
        this.profileEmail = profileEmail;
        this.profileEmailHelpText = profileEmailHelpText;
        this.profileName = profileName;
        this.profileNameHelpText = profileNameHelpText;
        this.profilePhone = profilePhone;
        this.profilePhoneHelpText = profilePhoneHelpText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.temperature = temperature;
        this.timeFormat = timeFormat;
        this.timeZone = timeZone;
        this.topAppBar = topAppBar;
    }

    /**
     * Abstract so that the implementation decides whether setting the value marks a flag and
     * rebinds.
     */
    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Like setIsLoading(), the effect on views is left to the implementation.
     */
    public abstract void setConfig(boolean config);

    public boolean getConfig() {
        return mConfig;
    }

    @NonNull
    public static BottomSheetModalProfileEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @param inflater Base LayoutInflater instance used to inflate the root view of UI.
     * @param bindingComponent The DataBindingComponent passed to the generated binding impl for data
     *     binding.
     * @param root The parent view group of the inflated layout.
     * @param attachToRoot Whether the inflated UI is attached to the root param or not.
     * @return top level viewDataBinding that has been inflated.
     */
    @Deprecated
    @NonNull
    public static BottomSheetModalProfileEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The fixed layout id ties the inflated tree to this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_modal_profile_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomSheetModalProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @param inflater Base LayoutInflater instance used to inflate the root view of UI.
     * @param bindingComponent The DataBindingComponent passed to the generated binding impl for data
     *     binding.
     * @return top level viewDataBinding that has been inflated.
     */
    @Deprecated
    @NonNull
    public static BottomSheetModalProfileEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_modal_profile_edit, null, false, bindingComponent);
    }

    @NonNull
    public static BottomSheetModalProfileEditBinding bind(@NonNull View view) {
        // For an existing view tree, whose root must have been inflated from
        // bottom_sheet_modal_profile_edit.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @param view the root view that was inflated by a layout inflater.
     * @param bindingComponent The DataBindingComponent passed to the generated binding impl for data
     *     binding.
     * @return the viewDataBinding associated with the view.
     */
    @Deprecated
    @NonNull
    public static BottomSheetModalProfileEditBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the layout id above matching this class.
        return (BottomSheetModalProfileEditBinding)bind(bindingComponent, view, R.layout.bottom_sheet_modal_profile_edit);
    }
}
