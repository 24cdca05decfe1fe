/*
 * Keeps the device list screen's search card, empty view, item list and loading indicator in step
 * with three booleans, using a four-bit dirty mask. Each setter stores its value, sets its own
 * bit, notifies listeners and requests a rebind. executeBindings takes and clears the mask under
 * the lock, then calls bindIsGone for each view whose bit, or the all-views bit 0x8 set by
 * invalidateAll, is present. hasItems is passed both as it is and negated, so emptyView and
 * itemList receive opposite values in the same pass.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.device.BR;
import vn.pelrevex.feature.device.R;

public class FragmentDeviceListGalaxyBindingImpl extends FragmentDeviceListGalaxyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 12 are located by view id. Slots 0 to 4 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.topAppBar, 6);
        sViewsWithIds.put(R.id.contextView, 7);
        sViewsWithIds.put(R.id.headerView, 8);
        sViewsWithIds.put(R.id.filterList, 9);
        sViewsWithIds.put(R.id.etSearchTextLayout, 10);
        sViewsWithIds.put(R.id.etSearchText, 11);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 12);
    }
    /**
     * Root layout from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceListGalaxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceListGalaxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction fails with
        // ClassCastException. The 0 tells the base class there are no observable local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Clears the tags on slots 1 to 4 and 0, the views found by tag rather than through
        // sViewsWithIds.
        this.emptyView.setTag(null);
        this.itemList.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set. Every mask in executeBindings contains 0x8, so the first pass
        // sets all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x8 alone already covers every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x8 included, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown BR ids return false and change nothing. Passing null for a known id throws
        // NullPointerException when it is cast to boolean.
        boolean variableSet = true;
        if (BR.isSearching == variableId) {
            setIsSearching((boolean) variable);
        }
        else if (BR.hasItems == variableId) {
            setHasItems((boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setters OR in their bit, so calls made before one pass are applied together in it.
     * isSearching affects only searchView.
     */
    public void setIsSearching(boolean IsSearching) {
        this.mIsSearching = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSearching);
        super.requestRebind();
    }
    /**
     * hasItems is the one value that affects two views, emptyView and itemList.
     */
    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasItems);
        super.requestRebind();
    }
    /**
     * isLoading affects only loadingIndicator.
     */
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, matching the zero observable local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter called during this pass marks
        // the fresh mask for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSearching = mIsSearching;
        boolean hasItems = mHasItems;
        boolean isLoading = mIsLoading;
        // 0xa is hasItems' bit 0x2 or 0x8. Example: setHasItems(true) sets 0x2, so emptyView
        // receives true and itemList receives false.
        if ((dirtyFlags & 0xaL) != 0) {
            java.lang.Boolean hasItemsJavaLangObjectNull = null;
        // read hasItems
        hasItemsJavaLangObjectNull = hasItems;
            java.lang.Boolean hasItemsJavaLangObjectNullNotHasItems = null;
        // read !(hasItems)
        hasItemsJavaLangObjectNullNotHasItems = !(hasItemsJavaLangObjectNull);


            if ((dirtyFlags & 0xaL) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.emptyView, hasItems);
                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.itemList, hasItemsJavaLangObjectNullNotHasItems);
            }
        }
        // 0xc is isLoading's bit 0x4 or 0x8. loadingIndicator receives !isLoading.
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.Boolean isLoadingJavaLangObjectNull = null;
        // read isLoading
        isLoadingJavaLangObjectNull = isLoading;
            java.lang.Boolean isLoadingJavaLangObjectNullNotIsLoading = null;
        // read !(isLoading)
        isLoadingJavaLangObjectNullNotIsLoading = !(isLoadingJavaLangObjectNull);


            if ((dirtyFlags & 0xcL) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingJavaLangObjectNullNotIsLoading);
            }
        }
        // 0x9 is isSearching's bit 0x1 or 0x8. searchView receives the negation, so isSearching
        // true passes false for the card.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.Boolean isSearchingJavaLangObjectNull = null;
        // read isSearching
        isSearchingJavaLangObjectNull = isSearching;
            java.lang.Boolean isSearchingJavaLangObjectNullNotIsSearching = null;
        // read !(isSearching)
        isSearchingJavaLangObjectNullNotIsSearching = !(isSearchingJavaLangObjectNull);


            if ((dirtyFlags & 0x9L) != 0) {

                    vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.searchView, isSearchingJavaLangObjectNullNotIsSearching);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSearching
        flag 1 (0x2L): hasItems
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
