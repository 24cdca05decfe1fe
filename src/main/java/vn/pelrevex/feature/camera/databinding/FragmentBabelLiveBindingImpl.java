/*
 * Binds the fragment_babel_live layout: mapBindings finds the root by its layout tag, the bound
 * views by their binding_N tags and the others by id. On each pass, isLoading shows the loading
 * indicator; hasItems hides the empty view; address is written to the address line. address has no
 * id in BR (the module lists none for it), so it is set only through its setter, not setVariable.
 */
package vn.pelrevex.feature.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.BR;
import vn.pelrevex.feature.camera.R;

/**
 * Drives three views of the live screen from the bindable values: the loading indicator from
 * isLoading, the empty view from hasItems and a TextView from address. Each setter stores its
 * value, ORs its own bit (0x1, 0x2 or 0x4) into mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock. It then repeats each view update whose own bit, or
 * the all-views bit 0x8, is set. setVariable routes only hasItems and isLoading, so address must
 * be set by calling setAddress.
 */
public class FragmentBabelLiveBindingImpl extends FragmentBabelLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 12 go to the views with ids. Slots 0 to 3 are taken by the root and the three
    // bound views.
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.topAppBar, 5);
    sViewsWithIds.put(R.id.mapView, 6);
    sViewsWithIds.put(R.id.map, 7);
    sViewsWithIds.put(R.id.mapLayerView, 8);
    sViewsWithIds.put(R.id.backButtonView, 9);
    sViewsWithIds.put(R.id.videoGroup, 10);
    sViewsWithIds.put(R.id.controllerView, 11);
    sViewsWithIds.put(R.id.fullScreenControlView, 12);
  }

  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView2;
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView3;

  public FragmentBabelLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0, the bound TextView, empty view and indicator at 1 to 3, and nine id
    // views at 4 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentBabelLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (vn.pelrevex.common.views.map.MapControlBackButtonView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.feature.camera.views.MediaLiveControllerView) bindings[11]
        , (vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView) bindings[12]
        , (androidx.fragment.app.FragmentContainerView) bindings[7]
        , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[8]
        , (android.widget.FrameLayout) bindings[6]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
        , (vn.pelrevex.feature.camera.views.babelLive.BabelLiveGroupView) bindings[10]
        );
    // The lookup tags on the root and the bound views are cleared once mapBindings has placed them
    // in their slots.
    this.contextView.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets only 0x8, which every mask in executeBindings contains, so the first pass writes all
    // three views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit above the three variable bits. An assignment is enough because it already
      // covers every branch.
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
    // Passing an address value by id reaches the else branch and returns false, the same as an
    // unknown id. A null or non-Boolean value for the two known ids throws when it is unboxed.
    if (BR.hasItems == variableId) {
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
  public void setHasItems(boolean HasItems) {
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasItems);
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
  public void setAddress(@Nullable java.lang.String Address) {
    // The value is stored before the bit is set. A pass that has already cleared the flags is
    // followed by another pass because of the bit set below.
    this.mAddress = Address;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // No notifyPropertyChanged here, so property-change listeners hear nothing about address. The
    // TextView still updates on the next pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the binding tracks 0 local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setter running during this pass sets its bit after the clear below, so its change is
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasItems = mHasItems;
    boolean isLoading = mIsLoading;
    java.lang.String address = mAddress;
    // 0xa is isLoading (0x2) plus 0x8. The indicator gets !isLoading, so loading true passes false
    // to bindIsGone.
    if ((dirtyFlags & 0xaL) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView3, !isLoading);
    }
    // 0x9 is hasItems (0x1) plus 0x8. The empty view gets hasItems unnegated.
    if ((dirtyFlags & 0x9L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, hasItems);
    }
    // 0xc is address (0x4) plus 0x8. For example, setAddress alone leaves the flags at 0x4, which
    // matches only this mask, so the indicator and empty view are left as they are.
    if ((dirtyFlags & 0xcL) != 0) {
      // A null address goes to setText unchanged, and TextView shows it as empty text.
      this.mboundView1.setText(address);
    }
  }

  /**
   * All ones until the constructor's invalidateAll sets 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): address
      flag 3 (0x8L): null
    flag mapping end*/
}
