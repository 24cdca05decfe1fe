/*
 * Binds the fragment_device_history_routes layout: mapBindings finds the root by its layout tag,
 * the bound views by their binding_N tags and the others by id. On each pass, isLoading shows the
 * loading indicator; hasItems hides the empty view.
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
 * Only the empty view and the loading indicator are driven by variables here; the thirteen views
 * passed to the superclass, the root included, are handed over once and not touched again by this
 * class.
 */
public class FragmentDeviceHistoryRoutesBindingImpl extends FragmentDeviceHistoryRoutesBinding {

  /**
   * Null because this layout includes no other binding layouts, so mapBindings has no included
   * bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slots 3 to 14 come from
    // here, slot 0 is the root and slots 1 and 2 are the two tagged views, so each slot below the
    // count 15 passed to mapBindings has exactly one source.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.topAppBar, 4);
    sViewsWithIds.put(R.id.dateTimePickerView, 5);
    sViewsWithIds.put(R.id.map, 6);
    sViewsWithIds.put(R.id.mapLayerView, 7);
    sViewsWithIds.put(R.id.mapZoomView, 8);
    sViewsWithIds.put(R.id.backButtonView, 9);
    sViewsWithIds.put(R.id.playbackControlView, 10);
    sViewsWithIds.put(R.id.btnFitBound, 11);
    sViewsWithIds.put(R.id.deviceName, 12);
    sViewsWithIds.put(R.id.summaryView, 13);
    sViewsWithIds.put(R.id.routeList, 14);
  }

  /**
   * Both fields are final and set from slots 1 and 2 in the constructor, before invalidateAll,
   * because the first pass calls bindIsGone on each of them.
   */
  @NonNull
  private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView1;
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView2;

  /**
   * mapBindings walks the view tree under root once and returns an array of 15 entries, one per
   * slot 0 to 14, which the private constructor then casts.
   */
  public FragmentDeviceHistoryRoutesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must match the view's class in the layout, or it throws ClassCastException. The 0
   * passed to the superclass is the number of observable fields tracked, which is why
   * onFieldChange has nothing to handle.
   */
  private FragmentDeviceHistoryRoutesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (vn.pelrevex.common.views.map.MapControlBackButtonView) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.common.views.datetime.DateTimePickerView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[7]
        , (vn.pelrevex.common.views.map.MapControlZoomView) bindings[8]
        , (vn.pelrevex.common.views.replay.MapControlPlaybackView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (vn.pelrevex.common.views.replay.PlaybackSummaryView) bindings[13]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
        );
    // Clears the tags that mapBindings used to find the root and the two bound views, which leaves
    // those tags free for other code; setRootTag then records this binding on root.
    this.contextView.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Runs last so that both private views are set before any pass reads them; it replaces the
    // all-ones starting value of mDirtyFlags with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so only bit 0x4 remains. That bit is in both masks in
      // executeBindings, so the next pass updates both views.
      mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings for a later frame. Setter calls made before that pass runs share
    // it, with their bits merged in mDirtyFlags.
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
    // Matches on the BR id. The (boolean) cast unboxes, so a null value throws
    // NullPointerException and a non-Boolean throws ClassCastException. Any other id returns false
    // and changes nothing.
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
  public void setIsLoading(boolean IsLoading) {
    // The field is written before its bit is set, so a pass that sees bit 0x1 also reads the new
    // value.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners on BR.isLoading hear of the change at once; the views change only when
    // the requested pass runs.
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }
  @Override
  public void setHasItems(boolean HasItems) {
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hasItems);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are tracked and so no field change can mark this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked block means a setter called during this pass
      // sets fresh bits for the next pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = mIsLoading;
    boolean hasItems = mHasItems;
    // Mask 0x5 is the isLoading bit plus the full-rebind bit. Example: after only setHasItems the
    // flags are 0x2, and 0x2 & 0x5 is 0, so this call is skipped. The 0x6 test below gives 2, so
    // the empty view is updated. With isLoading true, bindIsGone receives false.
    if ((dirtyFlags & 0x5L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, !isLoading);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // hasItems is passed unchanged, whereas isLoading above is negated before it reaches
      // bindIsGone.
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, hasItems);
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): hasItems
      flag 2 (0x4L): null
    flag mapping end*/
}
