/*
 * Binds the fragment_device_tracking_professional layout: mapBindings finds the root by its layout
 * tag, the bound views by their binding_N tags and the others by id.
 */
package vn.pelrevex.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.device.BR;
import vn.pelrevex.feature.device.R;

/**
 * Fills the fields of FragmentDeviceTrackingProfessionalBinding from an inflated
 * fragment_device_tracking_professional tree. It has no bindable variable, so no binding pass
 * changes a view. The constructor collects 11 slots, passes slots 1 to 10 to the parent, keeps
 * slot 0 as mboundView0 and calls invalidateAll. mDirtyFlags still goes through the usual cycle:
 * invalidateAll sets bit 0x1, executeBindings clears it, and hasPendingBindings reports whether
 * that bit is set.
 */
public class FragmentDeviceTrackingProfessionalBindingImpl extends FragmentDeviceTrackingProfessionalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 10 are found by id; slot 0, the root, is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.map, 3);
    sViewsWithIds.put(R.id.mapOverlay, 4);
    sViewsWithIds.put(R.id.warningBox, 5);
    sViewsWithIds.put(R.id.mapLayerView, 6);
    sViewsWithIds.put(R.id.mapNavigationView, 7);
    sViewsWithIds.put(R.id.mapControlUserView, 8);
    sViewsWithIds.put(R.id.actionList, 9);
    sViewsWithIds.put(R.id.bottomSheet, 10);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentDeviceTrackingProfessionalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots, one past the highest slot, 10, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceTrackingProfessionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (vn.pelrevex.feature.share.views.common.DeviceActionListView) bindings[9]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (vn.pelrevex.feature.share.bottomSheet.persistent.DeviceTrackingProfessionalBottomSheetView) bindings[10]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (vn.pelrevex.common.views.map.MapControlUserView) bindings[8]
        , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[6]
        , (vn.pelrevex.common.views.map.MapControlNavigationView) bindings[7]
        , (vn.pelrevex.common.animation.MapOverlayLayout) bindings[4]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (vn.pelrevex.common.views.WarningCardView) bindings[5]
        );
    // The root is kept only so its tag can be cleared; nothing else here reads it.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This single bit stands for a full rebind, and it is the only bit this class uses.
      mDirtyFlags = 0x1L;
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
    // No variable id is accepted, so every call returns false and the value is dropped.
    variableSet = false;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable fields were registered with the parent, so this callback has nothing to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the bits is the pass's only effect; hasPendingBindings then returns false until
      // the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
