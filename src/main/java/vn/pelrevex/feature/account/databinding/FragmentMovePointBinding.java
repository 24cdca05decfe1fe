/*
 * Declares the move-point screen's binding: public, final handles to its nine views, and static
 * factories that inflate or attach layout fragment_move_point. It carries no bindable variables,
 * so all screen state stays in the views themselves. The concrete binding has nothing to do beyond
 * locating those views. The non-deprecated factories substitute DataBindingUtil's default
 * component and forward to the overloads that take one.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMovePointBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    /**
     * description uses the rich-text input and numberOfPoint uses the number input; both are fixed
     * after construction.
     */
    @NonNull
    public final vn.pelrevex.feature.share.form.FormInputRichTextView description;

    @NonNull
    public final vn.pelrevex.common.views.LoadingIndicatorView loading;

    @NonNull
    public final vn.pelrevex.feature.share.form.FormInputTextNumberView numberOfPoint;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView sourceAccount;

    @NonNull
    public final vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView targetAccount;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;

    /**
     * sourceAccount and targetAccount share a type, so swapping their arguments would compile yet
     * point each field at the other view.
     */
    protected FragmentMovePointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton btnSubmit
        , vn.pelrevex.feature.share.form.FormInputRichTextView description
        , vn.pelrevex.common.views.LoadingIndicatorView loading
        , vn.pelrevex.feature.share.form.FormInputTextNumberView numberOfPoint
        , android.widget.ScrollView scrollView
        , vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView sourceAccount
        , vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView targetAccount
        , com.google.android.material.appbar.MaterialToolbar topAppBar
    ) {
        // Hands the component, the root and the observable-field count to ViewDataBinding before
        // any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSubmit = btnSubmit;
        this.description = description;
        this.loading = loading;
        this.numberOfPoint = numberOfPoint;
        this.scrollView = scrollView;
        this.sourceAccount = sourceAccount;
        this.targetAccount = targetAccount;
        this.topAppBar = topAppBar;
    }

    @NonNull
    public static FragmentMovePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMovePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates fragment_move_point; the component decides which binding adapter
        // instances are used.
        return ViewDataBinding.<FragmentMovePointBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_move_point, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMovePointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMovePointBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMovePointBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_move_point, null, false, component);
    }
    /**
     * Use this for a view already inflated from fragment_move_point.
     */
    public static FragmentMovePointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMovePointBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view's layout binds to this class.
        return (FragmentMovePointBinding)bind(component, view, vn.pelrevex.feature.account.R.layout.fragment_move_point);
    }
}
