/*
 * Declares the typed binding for the fragment_account_ultimate layout, a narrower account screen
 * with fewer menu items and sections than fragment_account. A subclass passes the views to the
 * protected constructor in its parameter order and implements setIsLoading. Callers create an
 * instance through the inflate or bind factories and then reach the views through the public final
 * fields.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountUltimateBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once from the constructor argument in the matching
     * position, so it refers to the same view for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSignOut;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contextView;
    /**
     * The only view tied to a bindable value in this layout, through isLoading. Every other field
     * is a plain reference for callers.
     */
    @NonNull
    public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuContactSupplier;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuRateApp;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuSetting;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuShareApp;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuTicket;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuUpdate;
    @NonNull
    public final vn.pelrevex.common.views.account.AccountProfileCardView profileView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView sectionBusiness;
    @NonNull
    public final com.google.android.material.card.MaterialCardView sectionSupport;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;
    @NonNull
    public final android.widget.TextView tvVersionName;
    @Bindable
    protected boolean mIsLoading;

    /**
     * Arguments are positional. Several share the MenuItemView type, so passing two of them in
     * swapped order would compile but bind the wrong views.
     */
    protected FragmentAccountUltimateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.button.MaterialButton btnSignOut
        , androidx.constraintlayout.widget.ConstraintLayout contextView, vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuContactSupplier, vn.pelrevex.feature.share.views.menu.MenuItemView menuRateApp
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuSetting, vn.pelrevex.feature.share.views.menu.MenuItemView menuShareApp
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuTicket, vn.pelrevex.feature.share.views.menu.MenuItemView menuUpdate
        , vn.pelrevex.common.views.account.AccountProfileCardView profileView, com.google.android.material.card.MaterialCardView sectionBusiness
        , com.google.android.material.card.MaterialCardView sectionSupport, com.google.android.material.appbar.MaterialToolbar topAppBar
        , android.widget.TextView tvVersionName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSignOut = btnSignOut;
        this.contextView = contextView;
        this.loadingIndicator = loadingIndicator;
        this.menuContactSupplier = menuContactSupplier;
        this.menuRateApp = menuRateApp;
        this.menuSetting = menuSetting;
        this.menuShareApp = menuShareApp;
        this.menuTicket = menuTicket;
        this.menuUpdate = menuUpdate;
        this.profileView = profileView;
        this.sectionBusiness = sectionBusiness;
        this.sectionSupport = sectionSupport;
        this.topAppBar = topAppBar;
        this.tvVersionName = tvVersionName;
    }
    /**
     * A subclass decides how a change to the loading flag reaches the views, typically by marking
     * a dirty bit and requesting a rebind.
     */
    public abstract void setIsLoading(boolean IsLoading);
    /**
     * Returns the value most recently stored in mIsLoading, which is false before any call to
     * setIsLoading.
     */
    public boolean getIsLoading() {
        return mIsLoading;
    }
    @NonNull
    public static FragmentAccountUltimateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent, which stays null unless one is set
        // globally.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountUltimateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_account_ultimate. attachToRoot decides whether the new view is added
        // to root or only takes layout parameters from it.
        return ViewDataBinding.<FragmentAccountUltimateBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_account_ultimate, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountUltimateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountUltimateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the view is created detached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<FragmentAccountUltimateBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_account_ultimate, null, false, component);
    }
    @NonNull
    public static FragmentAccountUltimateBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from fragment_account_ultimate, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountUltimateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout ID ties the binding to fragment_account_ultimate, and the cast assumes the
        // view came from that layout.
        return (FragmentAccountUltimateBinding)bind(component, view, vn.pelrevex.feature.account.R.layout.fragment_account_ultimate);
    }
}
