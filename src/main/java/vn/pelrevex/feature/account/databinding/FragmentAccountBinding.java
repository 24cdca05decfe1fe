/*
 * Declares the typed binding for the fragment_account layout: one public final field per
 * identified view, a @Bindable loading flag, and static factories that inflate or bind that
 * layout. A subclass passes the views to the constructor in its declared parameter order and
 * implements setIsLoading. FragmentAccountBindingImpl fills each field from its mapped slot array
 * and refreshes the loading indicator when the flag changes. Callers get an instance from inflate
 * or bind and then reach the account screen's views through these fields.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned once in the constructor from the argument a
     * subclass supplies, so the references never change for the life of the binding.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSignOut;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contextView;
    /**
     * This is the one view whose state the subclass updates during binding, driven by isLoading.
     * The other fields are only exposed to callers.
     */
    @NonNull
    public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuBusiness;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuContactSupplier;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuDocument;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuDownloadVideo;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuFence;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuLandmark;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuLocationShare;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuManagementDriver;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuNotice;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuRateApp;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuReminder;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuSetting;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuShareApp;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuStatusReport;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuTicket;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuUpdate;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuWriteDriverCard;
    @NonNull
    public final vn.pelrevex.feature.share.views.menu.MenuItemView menuWriteDriverCardByNFC;
    @NonNull
    public final vn.pelrevex.common.views.account.AccountProfileCardView profileView;
    /**
     * The three MaterialCardView sections are separate views from the menu items. Hiding or
     * showing a section is left to callers, because no binding here changes them.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView sectionBusiness;
    @NonNull
    public final com.google.android.material.card.MaterialCardView sectionManage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView sectionSupport;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;
    @NonNull
    public final android.widget.TextView tvVersionName;
    @Bindable
    protected boolean mIsLoading;

    /**
     * Parameters are positional, so a subclass must pass the views in exactly this order. Swapping
     * two MenuItemView arguments would still compile but would wire the fields to the wrong menu
     * views.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.button.MaterialButton btnSignOut
        , androidx.constraintlayout.widget.ConstraintLayout contextView, vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuBusiness, vn.pelrevex.feature.share.views.menu.MenuItemView menuContactSupplier
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuDocument, vn.pelrevex.feature.share.views.menu.MenuItemView menuDownloadVideo
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuFence, vn.pelrevex.feature.share.views.menu.MenuItemView menuLandmark
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuLocationShare, vn.pelrevex.feature.share.views.menu.MenuItemView menuManagementDriver
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuNotice, vn.pelrevex.feature.share.views.menu.MenuItemView menuRateApp
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuReminder, vn.pelrevex.feature.share.views.menu.MenuItemView menuSetting
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuShareApp, vn.pelrevex.feature.share.views.menu.MenuItemView menuStatusReport
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuTicket, vn.pelrevex.feature.share.views.menu.MenuItemView menuUpdate
        , vn.pelrevex.feature.share.views.menu.MenuItemView menuWriteDriverCard, vn.pelrevex.feature.share.views.menu.MenuItemView menuWriteDriverCardByNFC
        , vn.pelrevex.common.views.account.AccountProfileCardView profileView, com.google.android.material.card.MaterialCardView sectionBusiness
        , com.google.android.material.card.MaterialCardView sectionManage, com.google.android.material.card.MaterialCardView sectionSupport
        , com.google.android.material.appbar.MaterialToolbar topAppBar, android.widget.TextView tvVersionName
    ) {
        // _localFieldCount sizes the library's tracking of observable fields.
        // FragmentAccountBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnSignOut = btnSignOut;
        this.contextView = contextView;
        this.loadingIndicator = loadingIndicator;
        this.menuBusiness = menuBusiness;
        this.menuContactSupplier = menuContactSupplier;
        this.menuDocument = menuDocument;
        this.menuDownloadVideo = menuDownloadVideo;
        this.menuFence = menuFence;
        this.menuLandmark = menuLandmark;
        this.menuLocationShare = menuLocationShare;
        this.menuManagementDriver = menuManagementDriver;
        this.menuNotice = menuNotice;
        this.menuRateApp = menuRateApp;
        this.menuReminder = menuReminder;
        this.menuSetting = menuSetting;
        this.menuShareApp = menuShareApp;
        this.menuStatusReport = menuStatusReport;
        this.menuTicket = menuTicket;
        this.menuUpdate = menuUpdate;
        this.menuWriteDriverCard = menuWriteDriverCard;
        this.menuWriteDriverCardByNFC = menuWriteDriverCardByNFC;
        this.profileView = profileView;
        this.sectionBusiness = sectionBusiness;
        this.sectionManage = sectionManage;
        this.sectionSupport = sectionSupport;
        this.topAppBar = topAppBar;
        this.tvVersionName = tvVersionName;
    }
    /**
     * The implementation stores the value, marks the isLoading bit dirty, notifies observers of
     * BR.isLoading and requests a rebind.
     */
    public abstract void setIsLoading(boolean IsLoading);
    /**
     * Returns the last stored value, which is false before any call to setIsLoading.
     */
    public boolean getIsLoading() {
        return mIsLoading;
    }
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default DataBindingComponent, which is null unless one has
        // been set globally.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_account through inflateInternal. When attachToRoot is true the new
        // view is added to root; when it is false root only supplies layout parameters.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_account, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflation with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view is neither attached nor given layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, vn.pelrevex.feature.account.R.layout.fragment_account, null, false, component);
    }
    @NonNull
    public static FragmentAccountBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAccountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the fragment_account layout ID so that the binding created matches this layout.
        // The cast relies on the view having come from that layout.
        return (FragmentAccountBinding)bind(component, view, vn.pelrevex.feature.account.R.layout.fragment_account);
    }
}
