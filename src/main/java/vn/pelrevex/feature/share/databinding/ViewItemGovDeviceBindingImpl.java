/*
 * Concrete binding for the gov device item that maps the inflated tree into the nine view fields.
 * It records which bindable values changed in the bit mask mDirtyFlags. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears the mask, then applies only the checked state to checkBox
 * and the click listener to contentView as the bits direct. The constructor ends with
 * invalidateAll, so the first pass applies both.
 */
package vn.pelrevex.feature.share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import vn.pelrevex.feature.share.BR;
import vn.pelrevex.feature.share.R;

public class ViewItemGovDeviceBindingImpl extends ViewItemGovDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives each plain id view its slot in the bindings array; slots 0 and 1 are held by
    // contentView and checkBox, the two views that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deviceName, 2);
    sViewsWithIds.put(R.id.nameSection, 3);
    sViewsWithIds.put(R.id.statusSection, 4);
    sViewsWithIds.put(R.id.devicePlate, 5);
    sViewsWithIds.put(R.id.deviceImei, 6);
    sViewsWithIds.put(R.id.reason, 7);
    sViewsWithIds.put(R.id.separator, 8);
  }

  public ViewItemGovDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 9 slots, indexes 0 to 8, which the private constructor casts
    // into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewItemGovDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match sViewsWithIds, e.g. deviceImei is put at 6 and read from
    // bindings[6]; a mismatch would cast the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (com.google.android.material.divider.MaterialDivider) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Tags on the two expression views are cleared once mapBindings has used them to place those
    // views.
    this.checkBox.setTag(null);
    this.contentView.setTag(null);
    // Stores this binding on the root so a later bind or DataBindingUtil.getBinding on the same
    // view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because bit 0x8 alone already satisfies both masks tested in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero whenever a dirty-marking setter or invalidateAll has run since the last
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an unknown id so the caller can tell the variable doesn't belong to this
    // layout.
    if (BR.longClickListener == variableId) {
      setLongClickListener((android.view.View.OnLongClickListener) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.isChecked == variableId) {
      // Unboxing cast: passing null for isChecked throws NullPointerException.
      setIsChecked((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
    this.mLongClickListener = LongClickListener;
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 marks the click listener for the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    // Schedules executeBindings rather than running it now, so several setters in a row share one
    // pass.
    super.requestRebind();
  }
  @Override
  public void setIsChecked(boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      // Bit 0x4 marks the checked state for the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isChecked);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding watches no observable fields (count 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter racing with this pass sets its
      // bit in the fresh mask and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    boolean isChecked = mIsChecked;
    // 0xc is the isChecked bit 0x4 or the invalidate-all bit 0x8; after setIsChecked(true) alone
    // the mask is 0x4, so this branch runs while the 0xa branch below is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      // The adapter calls setChecked only when the box's state differs, so re-applying the same
      // value fires no checked-change callback.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // 0xa is the click bit 0x2 or 0x8; a null listener removes any listener already on the card.
      this.contentView.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): longClickListener
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): isChecked
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
