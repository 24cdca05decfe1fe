/*
 * Binds the fragment_exo_playback layout: mapBindings finds the root by its layout tag, the bound
 * views by their binding_N tags and the others by id. On each pass, isLoading shows the loading
 * indicator; hasItems hides the empty view; isBabel shows the Babel player in place of the
 * ExoPlayer one.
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
 * Concrete binding for fragment_exo_playback. Three variables each own a dirty bit and a fourth
 * bit means full rebind; executeBindings uses masks to touch only the views tied to changed
 * variables.
 */
public class FragmentExoPlaybackBindingImpl extends FragmentExoPlaybackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts.
    sIncludes = null;
    // Slots 0 to 4 are the root, the two player views, the empty view and the loading indicator,
    // so the id-only views start at 5 and end at 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 5);
    sViewsWithIds.put(R.id.topAppBar, 6);
    sViewsWithIds.put(R.id.dateTimePickerView, 7);
    sViewsWithIds.put(R.id.recordListLayout, 8);
    sViewsWithIds.put(R.id.channelFilter, 9);
    sViewsWithIds.put(R.id.itemList, 10);
  }

  @NonNull
  private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView3;
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView4;

  public FragmentExoPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots, 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentExoPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields; babelView and playbackView come from tagged slots 2 and 1, unlike the
    // other public fields, which are found by id.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (vn.pelrevex.feature.camera.views.babelPlayback.BabelPlaybackView) bindings[2]
        , (vn.pelrevex.feature.camera.views.channelFilter.ChannelFilterView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.common.views.datetime.DateTimePickerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (vn.pelrevex.feature.camera.views.exoPlayback.ExoPlaybackView) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
        );
    // Clears the binding tags on the root and the four bound views after mapBindings has read
    // them.
    this.contextView.setTag(null);
    this.playbackView.setTag(null);
    this.babelView.setTag(null);
    this.mboundView3 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[4];
    this.mboundView4.setTag(null);
    // Records this binding on the root so it can be found again from that view.
    setRootTag(root);
    // Starts with only bit 0x8 set, so the first pass applies all three variables from their false
    // defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit here is 0x8, not 0x4 as in the two-variable bindings, because 0x4
      // belongs to isBabel.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit counts as pending, including 0x8; there are no child bindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Dispatches the three BR ids to their setters; any other id returns false. The cast unboxes, so
   * null throws.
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
    else if (BR.isBabel == variableId) {
      setIsBabel((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasItems(boolean HasItems) {
    // Written before bit 0x1 is raised, so the pass reads the new value.
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasItems);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(boolean IsLoading) {
    // Bit 0x2 is tested only by mask 0xa.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }
  @Override
  public void setIsBabel(boolean IsBabel) {
    // Bit 0x4 is tested only by mask 0xc, so toggling isBabel leaves the empty view and the
    // indicator unchanged.
    this.mIsBabel = IsBabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isBabel);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setter racing with this pass raises a bit
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasItems = mHasItems;
    boolean isLoading = mIsLoading;
    boolean isBabel = mIsBabel;
    // 0xa = isLoading (0x2) | full rebind (0x8). Flags 0x4 from setIsBabel alone give 0x4 & 0xa =
    // 0, so the indicator is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView4, !isLoading);
    }
    // 0x9 = hasItems (0x1) | full rebind (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView3, hasItems);
    }
    // 0xc = isBabel (0x4) | full rebind (0x8). For isBabel true, babelView gets !true = false and
    // playbackView gets true, so the two calls always receive opposite values.
    if ((dirtyFlags & 0xcL) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.babelView, !isBabel);
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.playbackView, isBabel);
    }
  }

  /**
   * Starts all ones until the constructor's invalidateAll sets it to 0x8; a further variable would
   * need bit 0x10 and a mask that tests it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): isBabel
      flag 3 (0x8L): null
    flag mapping end*/
}
