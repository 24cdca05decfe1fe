/*
 * Binds fragment_map_galaxy: maps its views into slots (the root by its layout tag, bound views by
 * their binding_N tags, the others by id).
 */
package vn.pelrevex.feature.map.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.map.R;

/**
 * Concrete binding for fragment_map_galaxy. The constructor assigns all fourteen view fields from
 * one slot array. The other methods track a single dirty bit, because the layout has no variables
 * or observed fields.
 */
public class FragmentMapGalaxyBindingImpl extends FragmentMapGalaxyBinding {

    /**
     * Null since fragment_map_galaxy includes no bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so slots go from 1 (appBarLayout) to 14 (bottomSheet), with
        // topAppBar taking 2.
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMapGalaxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus fourteen ids, one past the highest slot, 14. A smaller count
        // would put bindings[14] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMapGalaxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments keep the superclass's parameter order rather than slot order: appBarLayout
        // from slot 1 leads, then the bottom sheet from slot 14. Each cast throws
        // ClassCastException if the layout's view under that id has another type.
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
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The plain tag on the root was read during mapping and is now cleared. setRootTag records
        // this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A freshly built binding therefore begins with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, according to the mapping at the end of the class. It is
                // written under the same lock that hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and the constructor narrows it to 0x1L. Both are
            // non-zero, so this is true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id gets false, because this layout declares no variables.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so this never flags a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is all this does. No view is written, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
