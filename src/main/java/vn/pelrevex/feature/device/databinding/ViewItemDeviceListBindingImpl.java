/*
 * Binds the view_item_device_list layout: mapBindings finds the root by its layout tag,
 * the bound views by their binding_N tags and the others by id. On each pass, clickListener goes to
 * the clickable view; longClickListener goes to the clickable view. viewModel is only stored for
 * the code that reads it back.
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
 * Listener changes flow through mDirtyFlags. Each setter sets its bit and asks for a rebind, and
 * executeBindings clears the flags and applies a listener when its bit or bit 3 is set.
 */
public class ViewItemDeviceListBindingImpl extends ViewItemDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers 1 to 12 for mapBindings, keyed by view id. Slot 0 is the root, found by its tag,
   * and the private constructor reads each view back by these same indices.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.status, 3);
    sViewsWithIds.put(R.id.statusDuration, 4);
    sViewsWithIds.put(R.id.ivClosure, 5);
    sViewsWithIds.put(R.id.iconAddress, 6);
    sViewsWithIds.put(R.id.tvAddress, 7);
    sViewsWithIds.put(R.id.sensorList, 8);
    sViewsWithIds.put(R.id.driverInfo, 9);
    sViewsWithIds.put(R.id.driverIcon, 10);
    sViewsWithIds.put(R.id.driverName, 11);
    sViewsWithIds.put(R.id.divider, 12);
  }

  public ViewItemDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root plus the twelve id views, indices 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ViewItemDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (com.google.android.material.divider.MaterialDivider) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // mapBindings has already used the root's tag to find it, and clearing it leaves the tag free.
    this.contentView.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 is the full-rebind bit. Assigning it instead of ORing is enough because both masks
      // in executeBindings include it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no child bindings here, so the flags alone decide.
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
    else if (BR.longClickListener == variableId) {
      setLongClickListener((android.view.View.OnLongClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.device.Device) variable);
    }
    else {
      // False tells a caller setting variables by id that this layout has no such variable.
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
    // requestRebind schedules the pass instead of running it, so several setter calls in a row can
    // share one pass.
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
  public void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device ViewModel) {
    // Only the field changes. With no bit, notification or rebind, the row's views stay as they
    // are.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since with a local field count of 0 nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared inside the lock, so a setter that runs mid-pass sets a bit for the next pass
      // rather than being lost.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    android.view.View.OnLongClickListener longClickListener = mLongClickListener;
    // 0x9 is bit 0 | bit 3. After invalidateAll the flags are 0x8, and both 0x8 & 0x9 and 0x8 &
    // 0xa are non-zero, so both listeners are applied.
    if ((dirtyFlags & 0x9L) != 0) {
      this.contentView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.contentView.setOnLongClickListener(longClickListener);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): longClickListener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
