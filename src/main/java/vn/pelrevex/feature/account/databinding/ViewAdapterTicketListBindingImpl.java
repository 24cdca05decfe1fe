/*
 * Binds the view_adapter_ticket_list layout: mapBindings finds the root by its layout tag and the
 * other views by id. The layout has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

public class ViewAdapterTicketListBindingImpl extends ViewAdapterTicketListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root card. The three text views fill slots 1 to 3 by id, which gives an array
    // size of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ticketTitle, 1);
    sViewsWithIds.put(R.id.ticketContent, 2);
    sViewsWithIds.put(R.id.ticketInfo, 3);
  }

  public ViewAdapterTicketListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the four views into an array indexed as above before delegating.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewAdapterTicketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order is content, card, info, title, which maps to slots 2, 0, 3 and 1. The root card
    // is passed as ticketContentView, so no separate root field is kept.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The card is the root, so clearing its tag removes the tag mapBindings used to find the root.
    this.ticketContentView.setTag(null);
    // Records this binding on the root, so bind can find it on the same view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 0 exists here. Setting it marks a pass as pending, and requestRebind schedules
      // that pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables in this layout, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags and does nothing else. Without this, hasPendingBindings would stay true.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set when the object is created, until the constructor's invalidateAll sets the
   * field to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
