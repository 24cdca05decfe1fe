/*
 * Binds a multi-select bottom sheet layout to three boolean variables and uses two of them to set
 * the visibility of an item list, an empty-state view and a loading indicator. Setters store a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the object lock and pushes only the values whose bits are set. invalidateAll
 * sets a bit that matches every binding mask, so the first pass after construction updates all
 * three views.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class BottomSheetModalItemMultiPickerBindingImpl extends BottomSheetModalItemMultiPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.topAppBar, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.textSearchInputLayout, 7);
        sViewsWithIds.put(R.id.textSearchInput, 8);
        sViewsWithIds.put(R.id.btnClearSearch, 9);
        sViewsWithIds.put(R.id.searchDivider, 10);
        sViewsWithIds.put(R.id.topExtraLayout, 11);
        sViewsWithIds.put(R.id.listView, 12);
        sViewsWithIds.put(R.id.bottomExtraLayout, 13);
        sViewsWithIds.put(R.id.checkAllLayout, 14);
        sViewsWithIds.put(R.id.checkBoxAll, 15);
        sViewsWithIds.put(R.id.btnSelected, 16);
    }
    // views
    @NonNull
    private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView2;

    public BottomSheetModalItemMultiPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 of the 17-entry bindings array are filled from views the layout tags for
        // binding expressions; the ids in sViewsWithIds fill slots 4 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalItemMultiPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[3]
            , (com.google.android.material.divider.MaterialDivider) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            );
        // These tags are needed only to find the views during mapping, so they are cleared once
        // the views are held in fields.
        this.bottomSheetLayout.setTag(null);
        this.itemList.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView2 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the all-bindings bit so the first executeBindings pass applies the current values,
        // false by default, to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone matches both masks in
                // executeBindings and any other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a null or non-Boolean variable fails with an exception at
        // the unboxing cast.
        if (BR.hasTextSearch == variableId) {
            setHasTextSearch((boolean) variable);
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

    @Override
    public void setHasTextSearch(boolean HasTextSearch) {
        // Only stores the value: executeBindings never reads mHasTextSearch, so no dirty bit is
        // set and no rebind is requested.
        this.mHasTextSearch = HasTextSearch;
    }
    @Override
    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0xa in executeBindings, which updates the list and the
            // empty view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasItems);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x4 is matched by mask 0xc, which updates only the loading indicator.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during binding sets its
        // bit for the next pass instead of having it wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasItems = mHasItems;
        boolean oneRemainedLess = false;
        boolean isLoading = mIsLoading;
        boolean notIsLoading = false;

        if ((dirtyFlags & 0xaL) != 0) {



                // read !hasItems
                oneRemainedLess = !hasItems;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read !isLoading
                notIsLoading = !isLoading;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The list gets !hasItems and the empty view gets hasItems, so the two always receive
            // opposite values; for example, hasItems true passes false for the list and true for
            // the empty view.
            BindingAdaptersKt.bindIsGone(this.itemList, oneRemainedLess);
            BindingAdaptersKt.bindIsGone(this.mboundView2, hasItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The indicator receives !isLoading, so after setIsLoading(true) false is passed here.
            BindingAdaptersKt.bindIsGone(this.loadingIndicator, notIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasTextSearch
        flag 1 (0x2L): hasItems
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
