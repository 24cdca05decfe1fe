/*
 * Binds the view_item_device_list_galaxy layout: mapBindings finds the root by its layout tag,
 * the bound views by their binding_N tags and the others by id. On each pass, clickListener goes to
 * the clickable view; longClickListener goes to the clickable view. isOverSpeed and viewModel are
 * only stored for the code that reads it back.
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
 * Slot 0 of the mapped views is the root card, and both listeners land on it. Slots 1 to 9 hold
 * views found by id and are only typed here.
 */
public class ViewItemDeviceListGalaxyBindingImpl extends ViewItemDeviceListGalaxyBinding {

  /**
   * There are no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-to-slot table for mapBindings. Slot 0 is kept for the root, so the nine ids fill slots 1
    // to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.status, 3);
    sViewsWithIds.put(R.id.statusDuration, 4);
    sViewsWithIds.put(R.id.iconAddress, 5);
    sViewsWithIds.put(R.id.tvAddress, 6);
    sViewsWithIds.put(R.id.sentGovLayout, 7);
    sViewsWithIds.put(R.id.sentGovStatus, 8);
    sViewsWithIds.put(R.id.sensorList, 9);
  }

  public ViewItemDeviceListGalaxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 covers slot 0 for the root plus the nine ids in sViewsWithIds; it must grow
    // with that table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewItemDeviceListGalaxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order: iconAddress is
    // slot 5 but the third view, and name is slot 2 but the fourth. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the layout tag mapBindings used to find the root, and setRootTag then records this
    // binding on the root view. invalidateAll comes last so the first pass applies both listeners.
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // This replaces every pending bit with flag 4 alone. Both masks in executeBindings include
    // 0x10, so the next pass re-applies the click and long-click listeners whatever changed
    // before.
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while any bit is set. No setter here sets 0x4 or 0x8, so isOverSpeed and
      // viewModel never make a pass pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by generated BR id. An id outside these four returns false, telling the caller
    // this layout has no such variable. A value of the wrong type fails in the cast.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.longClickListener == variableId) {
      setLongClickListener((android.view.View.OnLongClickListener) variable);
    }
    else if (BR.isOverSpeed == variableId) {
      setIsOverSpeed((boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.device.Device) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // The value is stored before its bit is set, so a pass that sees 0x1 reads the new listener.
    // notifyPropertyChanged then tells observers of clickListener, and requestRebind schedules
    // executeBindings.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
    this.mLongClickListener = LongClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.longClickListener);
    super.requestRebind();
  }
  @Override
  public void setIsOverSpeed(boolean IsOverSpeed) {
    this.mIsOverSpeed = IsOverSpeed;
  }
  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and cleared in one locked step. A setter that runs after this point
      // sets its bit again and is picked up by the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnLongClickListener longClickListener = mLongClickListener;
    // 0x11 is flag 0 (clickListener) plus flag 4 (invalidate). After setClickListener alone, the
    // flags are 0x1, so this runs while the long-click check (0x1 & 0x12 = 0) skips; after
    // invalidateAll (0x10) both run.
    if ((dirtyFlags & 0x11L) != 0) {
      this.contentView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.contentView.setOnLongClickListener(longClickListener);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 before the first
   * pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): longClickListener
      flag 2 (0x4L): isOverSpeed
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
