/*
 * Declares the move-card screen's binding: public handles to each of its views, plus a bindable
 * isEnoughInfo flag whose setter the concrete binding implements. The static inflate and bind
 * methods all resolve to layout fragment_move_card. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
 * A screen gets an instance through inflate or bind, then reads the view fields and sets
 * isEnoughInfo, which the concrete binding passes, negated, to bindIsGone for the cardType field.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMoveCardBinding extends ViewDataBinding {

    /**
     * The view fields are final and non-null, fixed once the constructor receives them from the
     * concrete binding's mapBindings array.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    @NonNull
    public final vn.pelrevex.feature.share.form.FormInputTextView cardType;

    @NonNull
    public final vn.pelrevex.common.views.LoadingIndicatorView loading;

    @NonNull
    public final vn.pelrevex.feature.share.form.FormInputTextNumberView numberOfCard;

    @NonNull
    public final android.widget.ScrollView scrollView;

    @NonNull
    public final vn.pelrevex.feature.share.form.FormInputTextSelectSingleView servicePackSelector;

    @NonNull
    public final vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView sourceAccount;

    @NonNull
    public final vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView targetAccount;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;

    /**
     * Written only by the subclass setter; getIsEnoughInfo reads it directly without locking.
     */
    @Bindable
    protected boolean mIsEnoughInfo;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the concrete binding
     * passes 0.
     */
    protected FragmentMoveCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.button.MaterialButton btnSubmit
        , vn.pelrevex.feature.share.form.FormInputTextView cardType
        , vn.pelrevex.common.views.LoadingIndicatorView loading
        , vn.pelrevex.feature.share.form.FormInputTextNumberView numberOfCard
        , android.widget.ScrollView scrollView
        , vn.pelrevex.feature.share.form.FormInputTextSelectSingleView servicePackSelector
        , vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView sourceAccount
        , vn.pelrevex.feature.share.views.business.accountBalance.AccountBalanceView targetAccount
        , com.google.android.material.appbar.MaterialToolbar topAppBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSubmit = btnSubmit;
        this.cardType = cardType;
        this.loading = loading;
        this.numberOfCard = numberOfCard;
        this.scrollView = scrollView;
        this.servicePackSelector = servicePackSelector;
        this.sourceAccount = sourceAccount;
        this.targetAccount = targetAccount;
        this.topAppBar = topAppBar;
    }

    /**
     * Left to the concrete binding, which owns the dirty flags and schedules the rebind.
     */
    public abstract void setIsEnoughInfo(boolean IsEnoughInfo);

    public boolean getIsEnoughInfo() {
        return mIsEnoughInfo;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller adds the
     * view itself.
     */
    @NonNull
    public static FragmentMoveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoveCardBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_move_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMoveCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMoveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMoveCardBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_move_card, null, false, component);
    }
    /**
     * Use this for a view already inflated from fragment_move_card.
     */
    public static FragmentMoveCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMoveCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view's layout maps to this binding class.
        return (FragmentMoveCardBinding)bind(component, view, vn.pelrevex.feature.account.R.layout.fragment_move_card);
    }
}
