/*
 * Binds the fragment_device_tracking_basic layout: mapBindings finds the root by its layout tag,
 * the bound views by their binding_N tags and the others by id. On each pass, isLoading shows the
 * loading indicator.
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
 * Fills the fields of FragmentDeviceTrackingBasicBinding from an inflated
 * fragment_device_tracking_basic tree and keeps isLoading matched to the loading indicator in slot
 * 1. Two dirty bits drive the work: setIsLoading sets 0x1, invalidateAll sets 0x2, and both
 * request a rebind. executeBindings takes and clears the bits under the lock. If either bit was
 * set, it passes the negation of isLoading to bindIsGone together with the indicator.
 */
public class FragmentDeviceTrackingBasicBindingImpl extends FragmentDeviceTrackingBasicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 11 are found by id; slot 0, the root, and slot 1, the loading indicator, are
    // found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.topAppBar, 3);
    sViewsWithIds.put(R.id.map, 4);
    sViewsWithIds.put(R.id.mapOverlay, 5);
    sViewsWithIds.put(R.id.warningBox, 6);
    sViewsWithIds.put(R.id.mapLayerView, 7);
    sViewsWithIds.put(R.id.mapNavigationView, 8);
    sViewsWithIds.put(R.id.mapControlUserView, 9);
    sViewsWithIds.put(R.id.defenceView, 10);
    sViewsWithIds.put(R.id.bottomSheet, 11);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView1;

  public FragmentDeviceTrackingBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots, one past the highest slot, 11, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceTrackingBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable object is tracked, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceBasicBottomSheet) bindings[11]
        , (vn.pelrevex.common.views.map.MapControlDefenceView) bindings[10]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (vn.pelrevex.common.views.map.MapControlUserView) bindings[9]
        , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[7]
        , (vn.pelrevex.common.views.map.MapControlNavigationView) bindings[8]
        , (vn.pelrevex.common.animation.MapOverlayLayout) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        , (vn.pelrevex.common.views.WarningCardView) bindings[6]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag mapBindings used to find the view; the indicator's tag is cleared the same
    // way just below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs after every field is set, so the first pass binds the initial isLoading of false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the pending bits rather than ORing them in; 0x2 alone still triggers the update
      // because executeBindings tests the mask 0x3.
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
    if (BR.isLoading == variableId) {
      // The cast unboxes, so a null variable throws NullPointerException and a non-Boolean throws
      // ClassCastException.
      setIsLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(boolean IsLoading) {
    // Stored before the dirty bit is set, so a pass that sees the bit reads this value.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for isLoading are told now; the indicator changes only in the scheduled
    // pass.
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
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter racing with this pass sets a fresh bit for
      // the next pass instead of having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = mIsLoading;
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: after invalidateAll the bits are 0x2, and 0x2 & 0x3 is nonzero, so with isLoading
      // false bindIsGone gets the indicator and true.
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, !isLoading);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
    flag mapping end*/
}
