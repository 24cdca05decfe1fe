/*
 * Drives three views of a distributor tracking fragment from two booleans. hasItems goes to
 * bindIsGone on the empty-state view, and the negation of isLoading goes to bindIsGone on the
 * loading indicator. Each setter sets its own dirty bit and requests a rebind. executeBindings
 * then applies only the parts whose bit, or the invalidate-all bit, is set. The other views are
 * mapped by id and passed to the superclass with no binding logic.
 */
package vn.pelrevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

public class FragmentDistributorTrackingBindingImpl extends FragmentDistributorTrackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 3 through 13. Slots 0 to 2 hold the root, the empty view and the
        // loading indicator, which this class keeps as its own fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.topAppBar, 4);
        sViewsWithIds.put(R.id.accountView, 5);
        sViewsWithIds.put(R.id.accountTitle, 6);
        sViewsWithIds.put(R.id.accountName, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.searchView, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.itemList, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.filterList, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives hasItems through bindIsGone on every pass whose flags include 0x1 or 0x4.
     */
    @NonNull
    private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView1;
    /**
     * Receives the negation of isLoading on passes whose flags include 0x2 or 0x4.
     */
    @NonNull
    private final vn.pelrevex.common.views.LoadingIndicatorView mboundView2;

    public FragmentDistributorTrackingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 through 13, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDistributorTrackingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.divider.MaterialDivider) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (vn.pelrevex.feature.share.views.searchView.CommonSearchView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Slots 0 to 2 are read after super because the superclass constructor takes only the
        // id-mapped views; their tags are cleared once mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the variable-less bit 0x4, which both masks in executeBindings
                // include, so the next pass rebinds both views.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 20 select hasItems and isLoading. Unboxing the cast throws on null, and any
        // other id returns false.
        if (4 == variableId) {
            setHasItems((boolean) variable);
        }
        else if (20 == variableId) {
            setIsLoading((boolean) variable);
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
            // Bit 0x1 makes the next pass rebind the empty view only, because the indicator's mask
            // 0x6 excludes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically, so a setter racing with this pass marks a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read on every pass but used only when their masks match.
        boolean hasItems = mHasItems;
        boolean isLoading = mIsLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;

        // With isLoading true the indicator is passed false, and with false it is passed true. The
        // default false is used only when the mask misses, and then nothing reads it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isLoading
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = !isLoading;
        }
        // Mask 0x5 means hasItems changed or everything was invalidated. Example:
        // setHasItems(true) alone leaves flags 0x1. Then 0x1 & 0x5 is nonzero, so the empty view
        // is passed true, while 0x1 & 0x6 is zero, so the indicator keeps its last state.
        if ((dirtyFlags & 0x5L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, hasItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasItems
        flag 1 (0x2L): isLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
