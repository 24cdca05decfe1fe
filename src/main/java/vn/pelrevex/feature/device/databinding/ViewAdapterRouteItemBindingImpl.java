/*
 * Binds the view_adapter_route_item layout: mapBindings finds the root by its layout tag and the other views by
 * id. clickListener goes to the card and isChecked checks it; the other variables are only stored for the code that reads them back.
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
 * Concrete binding: only clickListener and isChecked mark dirty bits and request rebinds, and
 * executeBindings writes just those two to contentView.
 */
public class ViewAdapterRouteItemBindingImpl extends ViewAdapterRouteItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.routeIcon, 1);
    sViewsWithIds.put(R.id.routeIndex, 2);
    sViewsWithIds.put(R.id.routeTitle, 3);
    sViewsWithIds.put(R.id.routeTime, 4);
    sViewsWithIds.put(R.id.routeAddress, 5);
    // Slots 1 to 6 go to icon, index, title, time, address and info in that order; slot 0 is the
    // tagged root.
    sViewsWithIds.put(R.id.routeInfo, 6);
  }

  public ViewAdapterRouteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewAdapterRouteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument picks its slot from sViewsWithIds, for example routeAddress is bindings[5] and
    // routeTitle bindings[3]; editing the id map without these indexes casts the wrong view or the
    // wrong type.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Drops the lookup tag and records this binding on the root.
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the highest flag and is part of both masks in executeBindings, so it forces both
      // writes.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings, after invalidateAll, setClickListener or setIsChecked.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Checks each known BR id in turn; an id not listed returns false with nothing stored.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((vn.pelrevex.domain.models.playback.DeviceRoute) variable);
    }
    else if (BR.isChecked == variableId) {
      setIsChecked(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else if (BR.isStop == variableId) {
      // A null Boolean becomes false for each of the three flag variables too.
      setIsStop(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else if (BR.isDeparture == variableId) {
      setIsDeparture(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else if (BR.isDestination == variableId) {
      setIsDestination(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1; the new listener reaches the card on the next scheduled pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.playback.DeviceRoute ViewModel) {
    // No bit, no notification, no rebind: only the field changes.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setIsChecked(boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      // Bit 0x4, tested together with 0x40.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isChecked);
    super.requestRebind();
  }
  @Override
  public void setIsStop(boolean IsStop) {
    this.mIsStop = IsStop;
  }
  @Override
  public void setIsDeparture(boolean IsDeparture) {
    this.mIsDeparture = IsDeparture;
  }
  @Override
  public void setIsDestination(boolean IsDestination) {
    this.mIsDestination = IsDestination;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear in one locked step so a setter during the writes marks its bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x41 is clickListener (0x1) or invalidateAll (0x40); after setIsChecked only, the flags are
    // 0x4, so 0x4 & 0x41 is 0 and the listener stays, while 0x4 & 0x44 is 0x4 and setChecked runs.
    if ((dirtyFlags & 0x41L) != 0) {
      this.contentView.setOnClickListener(clickListener);
    }
    boolean isChecked = mIsChecked;
    if ((dirtyFlags & 0x44L) != 0) {
      this.contentView.setChecked(isChecked);
    }
  }

  /**
   * All bits set until the constructor's invalidateAll leaves only 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): isChecked
      flag 3 (0x8L): isStop
      flag 4 (0x10L): isDeparture
      flag 5 (0x20L): isDestination
      flag 6 (0x40L): null
    flag mapping end*/
}
