/*
 * Binds the view_item_record_file_list layout: mapBindings finds the root by its layout tag and the
 * other views by id. On each pass the texts show viewModel's file name, channel and time range,
 * and clickListener goes to the card.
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

public class ViewItemRecordFileListBindingImpl extends ViewItemRecordFileListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the tagged root, so
    // R.id.btnDownload lands in bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fileName, 1);
    sViewsWithIds.put(R.id.channelName, 2);
    sViewsWithIds.put(R.id.timeRange, 3);
    sViewsWithIds.put(R.id.btnDownload, 4);
  }

  public ViewItemRecordFileListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root card plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewItemRecordFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is watched, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag mapBindings used to find the root, then setRootTag links the root view to
    // this binding.
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 2 (0x4) lies in both masks executeBindings tests, 0x5 and 0x6, so one invalidate
      // reapplies the listener and all three texts.
      mDirtyFlags = 0x4L;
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
    // Unknown ids leave variableSet false, so a caller setting variables by id learns this layout
    // lacks them.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.feature.camera.model.RecordFileCommon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    // Setting the bit under the lock pairs with executeBindings reading and clearing it there, so
    // a change made during a pass keeps its bit for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable vn.pelrevex.feature.camera.model.RecordFileCommon ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // Flags are copied and cleared in one locked step; the views are then updated from the fields
    // read just after.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    vn.pelrevex.feature.camera.model.RecordFileCommon viewModel = mViewModel;
    // 0x5 is the listener bit or the full-invalidate bit; a setViewModel alone (0x2) leaves the
    // card's listener as it was.
    if ((dirtyFlags & 0x5L) != 0) {
      this.contentView.setOnClickListener(clickListener);
    }
    // With a null viewModel all three texts are set to null, which empties them on a recycled row.
    if ((dirtyFlags & 0x6L) != 0) {
      this.fileName.setText(viewModel != null ? viewModel.getFileName() : null);
      this.channelName.setText(viewModel != null ? viewModel.getChannelNameDisplay() : null);
      this.timeRange.setText(viewModel != null ? viewModel.getTimeRangeString() : null);
    }
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
