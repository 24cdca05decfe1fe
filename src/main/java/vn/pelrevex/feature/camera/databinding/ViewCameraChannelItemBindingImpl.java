/*
 * Binds the view_camera_channel_item layout: the root chip is found by its layout tag. On each
 * pass the chip shows viewModel's name, is checked by isChecked and sends taps to clickListener.
 */
package vn.pelrevex.feature.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.BR;

/**
 * Fills this binding from an inflated view_camera_channel_item. The dirty-flag word, guarded by
 * this object's lock, records which variables changed, and executeBindings applies only those.
 */
public class ViewCameraChannelItemBindingImpl extends ViewCameraChannelItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view in this layout is found by id. The chip is the only view and is located by its tag,
    // so mapBindings below is sized 1.
    sViewsWithIds = null;
  }

  public ViewCameraChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewCameraChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 holds the root chip. The 0 means no observable fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[0]
        );
    // Clears the tag that mapBindings matched. setRootTag then stores this binding on the root.
    this.chip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns flag 3 alone. All three checks in executeBindings include it, so the first pass
      // sets the listener, the checked state and the text.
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
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.isChecked == variableId) {
      // The Boolean is unboxed to call setIsChecked, so passing null for isChecked throws
      // NullPointerException.
      setIsChecked((java.lang.Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.feature.camera.views.channelFilter.CameraChannel) variable);
    }
    else {
      // The id is not declared by this layout. Nothing is stored, and false tells the caller so.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setIsChecked(boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      // Sets flag 1 under the lock and then schedules a pass. Setting the same value again still
      // causes a rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isChecked);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable vn.pelrevex.feature.camera.views.channelFilter.CameraChannel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      // Takes and clears the flags in one locked step, so a setter called during the pass is not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    boolean isChecked = mIsChecked;
    vn.pelrevex.feature.camera.views.channelFilter.CameraChannel viewModel = mViewModel;
    // 0x9 is flag 0 or 3, 0xa is flag 1 or 3, and 0xc is flag 2 or 3. After setViewModel alone the
    // flags are 0x4: 0x4 & 0xc is non-zero while the other two give 0, so only the text is
    // rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      this.chip.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.chip.setChecked(isChecked);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // A null viewModel gives null text, which clears the label instead of skipping the update.
      this.chip.setText(viewModel != null ? viewModel.getName() : null);
    }
  }

  /**
   * The initializer sets all bits, but the constructor's invalidateAll replaces them with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): isChecked
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
