/*
 * Binds the fragment_device_info layout: mapBindings finds the root by its layout tag, the bound
 * views by their binding_N tags and the others by id. On each pass, isLoading shows the loading
 * indicator. viewModel is only stored for the code that reads it back.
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
 * Only the loading indicator is driven by a variable; the fourteen views passed to the superclass,
 * the root included, are only stored.
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null: fragment_device_info includes no other binding layouts.
    sIncludes = null;
    // Gives slots 2 to 14 by view id. Slot 0 is the root and slot 1 is the tagged loading
    // indicator, which together fill the 15 entries requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.topAppBar, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.deviceTypeName, 5);
    sViewsWithIds.put(R.id.servicePackage, 6);
    sViewsWithIds.put(R.id.activeDate, 7);
    sViewsWithIds.put(R.id.serviceDate, 8);
    sViewsWithIds.put(R.id.powerVolt, 9);
    sViewsWithIds.put(R.id.satellite, 10);
    sViewsWithIds.put(R.id.gsmSignal, 11);
    sViewsWithIds.put(R.id.ccid, 12);
    sViewsWithIds.put(R.id.firmware, 13);
    sViewsWithIds.put(R.id.pinCode, 14);
  }

  /**
   * Set from slot 1 before invalidateAll, because the first pass calls bindIsGone on it.
   */
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView1;

  public FragmentDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's alphabetical parameter order, so the slot numbers here are
    // out of sequence. A view whose class differs from its cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[7]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[5]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[13]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[14]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[9]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[10]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[8]
        , (vn.pelrevex.common.views.form.FormInfoTextView) bindings[6]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    // Clears the tags that mapBindings used to find the root and slot 1, which leaves them free;
    // setRootTag then records this binding on root.
    this.contextView.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting flags with 0x4, which matches mask 0x5. The first pass
    // therefore sets the indicator from the default false of mIsLoading, so bindIsGone receives
    // true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a pass is still owed. After executeBindings clears the flags, this returns
      // false until setIsLoading or invalidateAll runs. setViewModel leaves the flags alone, so it
      // cannot make this true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A null isLoading value throws NullPointerException on unboxing. viewModel accepts null or a
    // Device, and any other type throws ClassCastException.
    if (BR.isLoading == variableId) {
      setIsLoading((boolean) variable);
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
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable vn.pelrevex.domain.models.device.Device ViewModel) {
    // Stores the reference only, with no dirty bit, property notification or rebind afterwards, so
    // getViewModel sees the new value at once while the views stay as they are.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step lets a setIsLoading call made during this
      // pass set 0x1 again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = mIsLoading;
    // Mask 0x5 is the isLoading bit 0x1 plus the full-rebind bit 0x4. Example: setIsLoading(true)
    // leaves 0x1, the test passes, and bindIsGone receives false.
    if ((dirtyFlags & 0x5L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, !isLoading);
    }
  }

  /**
   * Bit 0x2 is assigned to viewModel, yet setViewModel leaves it clear, so executeBindings tests
   * only 0x1 and 0x4. The constructor replaces the all-ones start with 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
