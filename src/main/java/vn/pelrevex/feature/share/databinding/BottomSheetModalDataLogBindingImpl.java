/*
 * Binds bottom_sheet_modal_data_log: maps its views into slots (the root by its layout tag, bound
 * views by their binding_N tags, the others by id), and rebinds on each setter: address is shown in
 * the TextView; isLoading shows or hides loadingIndicator. It only stores hasItems, which no view
 * reads.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class BottomSheetModalDataLogBindingImpl extends BottomSheetModalDataLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array that mapBindings fills. Slots
        // 3 to 5 hold views found by id rather than by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.mapView, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public BottomSheetModalDataLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 are the tagged bound views, and 3 to 5 come from
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetModalDataLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is watched, so no field ever drives
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            );
        // The tags only served mapBindings in locating views, so they are cleared once the views
        // are held in fields.
        this.bottomSheetLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingIndicator.setTag(null);
        // Stores this binding on the root so that a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the text and the indicator
        // state even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone hits both masks in executeBindings (0x9 and
                // 0xa), so every view is rewritten, and it also replaces the all-ones initial
                // value.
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
        if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.hasItems == variableId) {
            setHasItems((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike setIsLoading, this sends no property-change notification, so only the view
        // rebinds.
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setHasItems(boolean HasItems) {
        // Sets no dirty flag and requests no rebind, so this call on its own never starts
        // executeBindings.
        this.mHasItems = HasItems;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String address = mAddress;
        boolean isLoading = mIsLoading;
        boolean isLoadingNot = false;

        // 0xa is isLoading (0x2) plus full invalidation (0x8). Example: setIsLoading(true) leaves
        // flags at 0x2. Since 0x2 & 0xa is nonzero, the indicator is updated with false, while 0x2
        // & 0x9 is zero and the text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

                isLoadingNot = !(isLoading);
        }
        // 0x9 is address (0x1) plus full invalidation. A null address goes straight to setText,
        // which TextView shows as empty text.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setText(address);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The indicator receives the negation of isLoading, not isLoading itself.
            BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): hasItems
        flag 3 (0x8L): null
    flag mapping end*/
}
