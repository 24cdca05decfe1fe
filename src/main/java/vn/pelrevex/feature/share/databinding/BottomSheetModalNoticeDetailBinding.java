package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;

/**
 * Views and variables of the layout bottom_sheet_modal_notice_detail. Each view in this layout
 * that has an id is held as a final field. The two bindable booleans can only be changed through
 * the abstract setters, so the subclass decides which of them trigger a rebind.
 */
public abstract class BottomSheetModalNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final MaterialDivider bottomDivider;

    @NonNull
    public final RelativeLayout bottomSheetLayout;

    @NonNull
    public final ConstraintLayout bottomView;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnMarkAsRead;

    @NonNull
    public final WebView content;

    @NonNull
    public final MaterialCardView contextView;

    @NonNull
    public final MaterialTextView createdTime;

    @NonNull
    public final ImageView iconNotice;

    @NonNull
    public final LoadingIndicatorView loadingIndicator;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialTextView textTitle;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView title2;

    @NonNull
    public final ConstraintLayout topView;

    /**
     * Set only through setHasItems(); getHasItems() returns the last value stored.
     */
    @Bindable
    protected boolean mHasItems;

    /**
     * Set only through setIsLoading(); getIsLoading() returns the last value stored.
     */
    @Bindable
    protected boolean mIsLoading;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The view arguments
     * are stored as given, so their order must match this parameter list.
     */
    protected BottomSheetModalNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bannerImage, MaterialDivider bottomDivider, RelativeLayout bottomSheetLayout,
        ConstraintLayout bottomView, MaterialButton btnClose, MaterialButton btnMarkAsRead,
        WebView content, MaterialCardView contextView, MaterialTextView createdTime,
        ImageView iconNotice, LoadingIndicatorView loadingIndicator, ScrollView scrollView,
        MaterialTextView textTitle, MaterialTextView title, MaterialTextView title2,
        ConstraintLayout topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bottomDivider = bottomDivider;
        this.bottomSheetLayout = bottomSheetLayout;
        this.bottomView = bottomView;
        this.btnClose = btnClose;
        this.btnMarkAsRead = btnMarkAsRead;
        this.content = content;
        this.contextView = contextView;
        this.createdTime = createdTime;
        this.iconNotice = iconNotice;
        this.loadingIndicator = loadingIndicator;
        this.scrollView = scrollView;
        this.textTitle = textTitle;
        this.title = title;
        this.title2 = title2;
        this.topView = topView;
    }

    /**
     * Abstract so that the implementation can mark its own flag and request a rebind, or only
     * store the value.
     */
    public abstract void setHasItems(boolean hasItems);

    public boolean getHasItems() {
        return mHasItems;
    }

    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static BottomSheetModalNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static BottomSheetModalNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so the result is always this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_modal_notice_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomSheetModalNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller must attach the returned root view itself.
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
    public static BottomSheetModalNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_modal_notice_detail, null, false, bindingComponent);
    }

    @NonNull
    public static BottomSheetModalNoticeDetailBinding bind(@NonNull View view) {
        // For a view that already exists. It must be the root of a view tree inflated from
        // bottom_sheet_modal_notice_detail.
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
    public static BottomSheetModalNoticeDetailBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the layout id above matching this class.
        return (BottomSheetModalNoticeDetailBinding)bind(bindingComponent, view, R.layout.bottom_sheet_modal_notice_detail);
    }
}
