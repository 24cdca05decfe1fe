/*
 * Binds the fragment_exo_live layout: mapBindings finds the root by its layout tag, the bound views
 * by their binding_N tags and the others by id. On each pass, isLoading shows the loading
 * indicator; hasItems hides the empty view.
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
 * Concrete binding for fragment_exo_live; of its twelve slots, only the empty view and the loading
 * indicator are changed by binding passes, and the other views are simply exposed as fields.
 */
public class FragmentExoLiveBindingImpl extends FragmentExoLiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no includes.
    sIncludes = null;
    // The nine id-only views take slots 3 to 11; slots 0 to 2 are the root and the two bound
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.topAppBar, 4);
    sViewsWithIds.put(R.id.mapView, 5);
    sViewsWithIds.put(R.id.map, 6);
    sViewsWithIds.put(R.id.mapLayerView, 7);
    sViewsWithIds.put(R.id.backButtonView, 8);
    sViewsWithIds.put(R.id.videoGroup, 9);
    sViewsWithIds.put(R.id.controllerView, 10);
    sViewsWithIds.put(R.id.fullScreenControlView, 11);
  }

  @NonNull
  private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView1;
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView2;

  public FragmentExoLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots are needed, one more than the highest index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentExoLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields; the casts below must match the field types, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (vn.pelrevex.common.views.map.MapControlBackButtonView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.feature.camera.views.MediaLiveControllerView) bindings[10]
        , (vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView) bindings[11]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[7]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
        , (vn.pelrevex.feature.camera.views.exoLive.ExoLiveGroupView) bindings[9]
        );
    // Clears the binding tags on the root and both bound views now that they are held in fields.
    this.contextView.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2];
    this.mboundView2.setTag(null);
    // Ties this binding to the root view for later lookup through it.
    setRootTag(root);
    // Only the full-rebind bit is set, so the first pass sets both views from the false defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags with 0x4 forces both branches of executeBindings, because each mask
      // includes 0x4.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the same lock that the setters and executeBindings use.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true only for hasItems and isLoading; the cast unboxes, so a null or non-Boolean value
   * throws before any state changes.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    // Store first, then raise 0x1, so a pass that sees the bit also sees the value.
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners registered on this binding, then requests the pass.
    notifyPropertyChanged(BR.hasItems);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(boolean IsLoading) {
    // Bit 0x2 reaches only the loading indicator through mask 0x6.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so the result is always false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset together under the lock; a bit raised afterwards survives for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the fields after the lock is released; the values come from the latest setter calls.
    boolean hasItems = mHasItems;
    boolean isLoading = mIsLoading;
    // Mask 0x6 matches isLoading or a full rebind. Flags 0x1 from setHasItems alone skip this
    // branch, because 0x1 & 0x6 = 0.
    if ((dirtyFlags & 0x6L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, !isLoading);
    }
    // Mask 0x5 matches hasItems or a full rebind. For example, flags 0x4 from invalidateAll give
    // 0x4 & 0x5 = 4, so the empty view is set.
    if ((dirtyFlags & 0x5L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, hasItems);
    }
  }

  /**
   * Starts all ones before the constructor's invalidateAll narrows it to 0x4; the mapping below
   * lists what each bit stands for.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): null
    flag mapping end*/
}
