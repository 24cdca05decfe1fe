/*
 * Binds bottom_sheet_modal_device_status_picker: maps its views into slots (the root by its layout
 * tag, bound views by their binding_N tags, the others by id), and rebinds on each setter: hasItems
 * shows itemList; hides the empty view when there are items.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

/**
 * Concrete binding. Construction maps the tree into four slots and schedules a full pass.
 * setHasItems sets bit 0x1 and requests a rebind, and executeBindings updates the list and the
 * empty view whenever bit 0x1 or the full-pass bit 0x2 is set.
 */
public class BottomSheetModalDeviceStatusPickerBindingImpl extends BottomSheetModalDeviceStatusPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the toolbar is found by id; it takes slot 3, after the three tagged slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 3);
    }
    // views
    @NonNull
    private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView2;

    /**
     * 4 slots for root, list, empty view and toolbar; the count must equal the highest slot index
     * plus one.
     */
    public BottomSheetModalDeviceStatusPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume slot 0 is the CoordinatorLayout, 1 the RecyclerView, 2 the empty view and 3
     * the MaterialToolbar.
     */
    private BottomSheetModalDeviceStatusPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Drops the mapping tags from the bound views once they are held in fields.
        this.bottomSheetLayout.setTag(null);
        this.itemList.setTag(null);
        // Kept private because only executeBindings uses the empty view.
        this.mboundView2 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to root so the library can return it for the same view.
        setRootTag(root);
        // Last step, so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.hasItems == variableId) {
            setHasItems((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasItems(boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasItems);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasItems = mHasItems;
        boolean hasItemsNot = false;

        if ((dirtyFlags & 0x3L) != 0) {

                hasItemsNot = !(hasItems);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Opposite values: the list gets the negation and the empty view gets the flag itself.
            BindingAdaptersKt.bindIsGone(this.itemList, hasItemsNot);
            BindingAdaptersKt.bindIsGone(this.mboundView2, hasItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasItems
        flag 1 (0x2L): null
    flag mapping end*/
}
