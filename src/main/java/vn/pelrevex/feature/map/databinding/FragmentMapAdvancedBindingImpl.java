/*
 * Concrete binding for fragment_map_advanced. The public constructor has mapBindings walk the
 * inflated hierarchy into a 15-slot array: slot 0 holds the root and slots 1 to 14 hold the views
 * listed in sViewsWithIds. The private constructor casts those slots into the superclass's view
 * fields. setVariable dispatches by BR id to the two boolean setters, which only store their
 * values. invalidateAll and executeBindings set and clear mDirtyFlags without writing to any view.
 */
package vn.pelrevex.feature.map.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.map.BR;
import vn.pelrevex.feature.map.R;

public class FragmentMapAdvancedBindingImpl extends FragmentMapAdvancedBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each R.id maps to a slot in the bindings array, and that number must match the index
        // cast in the private constructor. For example, R.id.bottomSheet goes to 14, then to
        // bindings[14], then to bottomSheet.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.contextView, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.mapOverlay, 5);
        sViewsWithIds.put(R.id.warningBox, 6);
        sViewsWithIds.put(R.id.mapDisplayView, 7);
        sViewsWithIds.put(R.id.mapFilterView, 8);
        sViewsWithIds.put(R.id.mapLayerView, 9);
        sViewsWithIds.put(R.id.navigationView, 10);
        sViewsWithIds.put(R.id.mapZoomView, 11);
        sViewsWithIds.put(R.id.mapControlUser, 12);
        sViewsWithIds.put(R.id.loadingIndicator, 13);
        sViewsWithIds.put(R.id.bottomSheet, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentMapAdvancedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the fourteen views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMapAdvancedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which fits with onFieldChange below reporting no changes.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceAdvancedBottomSheet) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[13]
                , (androidx.fragment.app.FragmentContainerView) bindings[4]
                , (vn.pelrevex.common.views.map.MapControlUserView) bindings[12]
                , (vn.pelrevex.common.views.map.MapControlDisplayView) bindings[7]
                , (vn.pelrevex.common.views.map.MapControlFilterView) bindings[8]
                , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[9]
                , (vn.pelrevex.common.animation.MapOverlayLayout) bindings[5]
                , (vn.pelrevex.common.views.map.MapControlZoomView) bindings[11]
                , (vn.pelrevex.common.views.map.MapControlNavigationView) bindings[10]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
                , (vn.pelrevex.common.views.WarningCardView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that getDataBinder already checked, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so only executeBindings clearing the flags to 0
            // makes this return false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(BR.isSearch, true) calls setIsSearch and returns true, while
        // BR.config returns false. Because of the (Boolean) cast, a null variable throws
        // NullPointerException on unboxing and a variable of any other type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.isSearch == variableId) {
            setIsSearch((Boolean) variable);
        } else if (BR.hasLastLogins == variableId) {
            setHasLastLogins((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSearch(boolean IsSearch) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mIsSearch = IsSearch;
    }

    @Override
    public void setHasLastLogins(boolean HasLastLogins) {
        this.mHasLastLogins = HasLastLogins;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags and binds nothing, so mIsSearch and mHasLastLogins never reach a
            // view from here.
            mDirtyFlags = 0;
        }
    }
}
