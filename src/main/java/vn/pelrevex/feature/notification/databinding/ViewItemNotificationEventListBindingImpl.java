/*
 * Binds view_item_notification_event_list: the root by its layout tag and the other views by id; it
 * has no variables, so a rebind changes nothing.
 */
package vn.pelrevex.feature.notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.notification.BR;
import vn.pelrevex.feature.notification.R;

/**
 * Maps the event type row's views onto the base fields; no variable feeds the views, so any text
 * or switch state comes from outside the binding.
 */
public class ViewItemNotificationEventListBindingImpl extends ViewItemNotificationEventListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The name text is slot 1 and the switch slot 2; slot 0 is the root row.
    sViewsWithIds.put(R.id.tvEventName, 1);
    sViewsWithIds.put(R.id.switchApp, 2);
  }

  public ViewItemNotificationEventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the name and the switch.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewItemNotificationEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slots while the arguments follow the constructor, so switchApp takes
    // bindings[2] and tvEventName takes bindings[1]. Swapping them would fail the SwitchMaterial
    // cast, because slot 1 holds the name text.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the mapping tag, then setRootTag tags the root with this binding, both before the
    // first invalidate.
    this.eventView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variable ids apply to this row, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
