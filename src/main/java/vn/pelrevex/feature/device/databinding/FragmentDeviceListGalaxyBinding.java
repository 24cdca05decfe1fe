/*
 * Declares the typed view fields, three boolean bindable values and the static factories for the
 * fragment_device_list_galaxy layout. Factories without a component fetch DataBindingUtil's
 * default component and delegate to the overload that takes one. That overload calls the base
 * class's inflateInternal or bind with this layout's id. The setters are abstract:
 * FragmentDeviceListGalaxyBindingImpl stores the value, marks a dirty bit and requests a rebind,
 * while the getters here only read the stored fields.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDeviceListGalaxyBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contextView;
    @NonNull
    public final vn.pelrevex.common.views.CommonLayoutEmptyView emptyView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etSearchText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout etSearchTextLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;
    @NonNull
    public final android.widget.LinearLayout headerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator;
    @NonNull
    public final com.google.android.material.card.MaterialCardView searchView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;
    @Bindable
    protected boolean mIsSearching;
    @Bindable
    protected boolean mHasItems;
    @Bindable
    protected boolean mIsLoading;

    /**
     * Receives views already cast by the subclass, in this parameter order, and stores each in its
     * final field. _localFieldCount passes through to the base class unchanged.
     */
    protected FragmentDeviceListGalaxyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout contextView
        , vn.pelrevex.common.views.CommonLayoutEmptyView emptyView
        , com.google.android.material.textfield.TextInputEditText etSearchText
        , com.google.android.material.textfield.TextInputLayout etSearchTextLayout
        , androidx.recyclerview.widget.RecyclerView filterList
        , android.widget.LinearLayout headerView
        , androidx.recyclerview.widget.RecyclerView itemList
        , vn.pelrevex.common.views.LoadingIndicatorView loadingIndicator
        , com.google.android.material.card.MaterialCardView searchView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.google.android.material.appbar.MaterialToolbar topAppBar
    ) {
        // The base constructor runs before any field is set, so nothing in it can see these views
        // yet.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contextView = contextView;
        this.emptyView = emptyView;
        this.etSearchText = etSearchText;
        this.etSearchTextLayout = etSearchTextLayout;
        this.filterList = filterList;
        this.headerView = headerView;
        this.itemList = itemList;
        this.loadingIndicator = loadingIndicator;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topAppBar = topAppBar;
    }
    /**
     * Abstract so the subclass can mark its own dirty bit. The getter returns the last stored
     * value even if no binding pass has run yet.
     */
    public abstract void setIsSearching(boolean isSearching);
    public boolean getIsSearching() {
        return mIsSearching;
    }
    public abstract void setHasItems(boolean hasItems);
    public boolean getHasItems() {
        return mHasItems;
    }
    public abstract void setIsLoading(boolean isLoading);
    public boolean getIsLoading() {
        return mIsLoading;
    }
    /**
     * Supplies the default component, so callers need not pass one.
     */
    @NonNull
    public static FragmentDeviceListGalaxyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceListGalaxyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through to the inflater. With attachToRoot false,
        // root only supplies layout parameters and the view is not added to it.
        return androidx.databinding.ViewDataBinding.<FragmentDeviceListGalaxyBinding>inflateInternal(inflater, vn.pelrevex.feature.device.R.layout.fragment_device_list_galaxy, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeviceListGalaxyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceListGalaxyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root to a container itself.
        return androidx.databinding.ViewDataBinding.<FragmentDeviceListGalaxyBinding>inflateInternal(inflater, vn.pelrevex.feature.device.R.layout.fragment_device_list_galaxy, null, false, component);
    }
    @NonNull
    public static FragmentDeviceListGalaxyBinding bind(@NonNull android.view.View view) {
        // Uses the default component to bind a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceListGalaxyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind call returns the general binding type, so the result is cast to this
        // layout's binding class.
        return (FragmentDeviceListGalaxyBinding)bind(component, view, vn.pelrevex.feature.device.R.layout.fragment_device_list_galaxy);
    }
}
