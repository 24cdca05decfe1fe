/*
 * Binds the view_item_command_list layout: mapBindings finds the root by its layout tag and the other views by
 * id. viewModel is only stored for the code that reads it back.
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
 * Concrete binding whose executeBindings writes to no view; the dirty flags only track whether a
 * pass is still due.
 */
public class ViewItemCommandListBindingImpl extends ViewItemCommandListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sentTime, 1);
    sViewsWithIds.put(R.id.sentContent, 2);
    sViewsWithIds.put(R.id.responseTime, 3);
    sViewsWithIds.put(R.id.responseContent, 4);
    // Slots 1 to 5 hold sentTime, sentContent, responseTime, responseContent and commandStatus;
    // slot 0 is the tagged root LinearLayout.
    sViewsWithIds.put(R.id.commandStatus, 5);
  }

  public ViewItemCommandListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewItemCommandListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // commandStatus is bindings[5] and sentTime bindings[1]; these indexes follow sViewsWithIds
    // and change with it.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Removes the lookup tag and records this binding on the root.
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the all-expressions flag; nothing tests it, but it keeps hasPendingBindings
      // true until the first pass.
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
    // Only viewModel is known; every other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.command.Command) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.command.Command ViewModel) {
    // No flag and no rebind, so hasPendingBindings does not change.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is the whole pass, which turns hasPendingBindings false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until invalidateAll narrows them to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
