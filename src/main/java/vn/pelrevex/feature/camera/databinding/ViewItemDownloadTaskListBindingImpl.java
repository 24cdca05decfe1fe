/*
 * Binds the view_item_download_task_list layout: mapBindings finds the root by its layout tag, the
 * bound views by their binding_N tags and the others by id. On each pass, clickListener goes to the
 * clickable view; longClickListener goes to the clickable view. viewModel is only stored for the
 * code that reads it back.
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
 * Fills this binding from an inflated view_item_download_task_list. Listener changes set dirty
 * bits under this object's lock, and executeBindings reapplies only the listeners whose bits are
 * set.
 */
public class ViewItemDownloadTaskListBindingImpl extends ViewItemDownloadTaskListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 belongs to the root card, so these five ids take slots 1 to 5 and mapBindings below
    // is sized 6.
    sViewsWithIds.put(R.id.taskName, 1);
    sViewsWithIds.put(R.id.vehicleName, 2);
    sViewsWithIds.put(R.id.taskDate, 3);
    sViewsWithIds.put(R.id.timeRange, 4);
    sViewsWithIds.put(R.id.description, 5);
  }

  public ViewItemDownloadTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One walk of the tree fills the six slots. The private constructor then casts them to their
    // view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewItemDownloadTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's order: the root from 0, taskDate from 3, taskName
    // from 1, description from 5, timeRange from 4 and vehicleName from 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (vn.pelrevex.feature.share.views.DocumentTextInfoView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (vn.pelrevex.feature.share.views.DocumentTextInfoView) bindings[5]
        , (vn.pelrevex.feature.share.views.DocumentTextInfoView) bindings[4]
        , (vn.pelrevex.feature.share.views.DocumentTextInfoView) bindings[2]
        );
    // Clears the tag that mapBindings matched. setRootTag then stores this binding on the root.
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns flag 3 alone. Both listener checks include it, so the first pass sets both
      // listeners, even null ones.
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
      // A value of the wrong type fails this cast with ClassCastException.
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.longClickListener == variableId) {
      setLongClickListener((android.view.View.OnLongClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.scheduleDownload.DownloadTask) variable);
    }
    else {
      // The id is not declared by this layout. Nothing is stored and false is returned.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Sets flag 0 under the lock that executeBindings uses, so the bit cannot be cleared before
      // a pass reads it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
    this.mLongClickListener = LongClickListener;
    synchronized(this) {
      // Sets flag 1, notifies property-change callbacks and then schedules the rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.longClickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.scheduleDownload.DownloadTask ViewModel) {
    // Sets no dirty bit and sends no notice, so flag 2 stays clear and no pass follows from this
    // call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this can never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and clears the flags in one locked step. Later setter calls start a fresh set of
      // bits.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnLongClickListener longClickListener = mLongClickListener;
    // 0x9 is flag 0 or 3, and 0xa is flag 1 or 3. After setClickListener alone the flags are 0x1:
    // 0x1 & 0x9 = 0x1 and 0x1 & 0xa = 0, so only the click listener is applied again.
    if ((dirtyFlags & 0x9L) != 0) {
      // A non-null listener also makes the card clickable, as View.setOnClickListener does.
      this.contentView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.contentView.setOnLongClickListener(longClickListener);
    }
  }

  /**
   * The initializer sets every bit, but the constructor's invalidateAll replaces them with 0x8
   * before the first pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): longClickListener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
