/*
 * Binds the view_adapter_ticket_comment_other layout: mapBindings finds the root by its layout tag,
 * the bound views by their binding_N tags and the others by id. On each pass, clickListener goes to
 * the clickable view. viewModel is only stored for the code that reads it back.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.BR;
import vn.pelrevex.feature.account.R;

public class ViewAdapterTicketCommentOtherBindingImpl extends ViewAdapterTicketCommentOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 0 (root) and 1 (card) come from binding tags. The four views found by id fill slots 2
    // to 5, which gives an array size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarImage, 2);
    sViewsWithIds.put(R.id.nameText, 3);
    sViewsWithIds.put(R.id.messageText, 4);
    sViewsWithIds.put(R.id.dateTimeText, 5);
  }

  /**
   * The root LinearLayout, kept so its lookup tag can be cleared.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewAdapterTicketCommentOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the six views into an array indexed as above before delegating.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewAdapterTicketCommentOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order is avatar, card, date, message, name, which maps to slots 2, 1, 5, 4 and 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tags on the two views that mapBindings found by tag.
    this.mboundView0.setTag(null);
    this.contentView.setTag(null);
    // Records this binding on the root, so bind can find it on the same view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets flag 2 (0x4) only. The 0x5 mask in executeBindings catches it, so the first pass
      // applies the listener even when it is null.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any flag is set and not yet consumed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than clickListener and viewModel.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.ticket.TicketComment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // Sets flag 0, so 0x1 & 0x5 makes the next pass set the listener. Observers are notified
    // before the rebind is requested.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.ticket.TicketComment ViewModel) {
    // Only stores the value. No flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the flags under the lock, so bits set by a setter during the pass are kept
    // for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Worked example: after setClickListener, the flags are 0x1, and 0x1 & 0x5 = 0x1, so the card
    // gets the listener. Flag 0x2 alone gives 0, and the card is left unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null listener replaces any listener that was set on the card before.
      this.contentView.setOnClickListener(clickListener);
    }
  }

  /**
   * Every bit is set when the object is created, until the constructor's invalidateAll sets the
   * field to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
