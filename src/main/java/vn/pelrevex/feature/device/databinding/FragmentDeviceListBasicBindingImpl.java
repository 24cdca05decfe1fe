/*
 * Binds the fragment_device_list_basic layout: mapBindings finds the root by its layout tag, the
 * bound views by their binding_N tags and the others by id. On each pass, isLoading shows the
 * loading indicator; hasItems hides the empty view.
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
 * Only hasItems and isLoading drive views here; the eight views passed to the superclass are
 * handed over once.
 */
public class FragmentDeviceListBasicBindingImpl extends FragmentDeviceListBasicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null: the layout has no included binding layouts.
    sIncludes = null;
    // Slots 3 to 9 are found by id. Slot 0 is the root and slots 1 and 2 are the tagged views,
    // which makes the 10 slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.topAppBar, 4);
    sViewsWithIds.put(R.id.etSearchTextLayout, 5);
    sViewsWithIds.put(R.id.etSearchText, 6);
    sViewsWithIds.put(R.id.filterList, 7);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
    sViewsWithIds.put(R.id.itemList, 9);
  }

  /**
   * Set from slots 1 and 2 before invalidateAll, because the first pass passes both views to
   * bindIsGone.
   */
  @NonNull
  private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView1;
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView2;

  public FragmentDeviceListBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceListBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's alphabetical parameter order, so slots 7 and 9, both
    // RecyclerViews, must stay in their places to reach filterList and itemList.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
        );
    // Clears the tags used to find the root and slots 1 and 2; setRootTag then records this
    // binding on root.
    this.contextView.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Called last, once both private views exist. The flags become 0x4, so the first pass applies
    // the default false values: bindIsGone(false) for the empty view and bindIsGone(true) for the
    // indicator.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x4 discards earlier bits; the bit falls in both masks, so both views are
      // refreshed.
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
    boolean variableSet = true;
    // Unboxing via the (boolean) cast throws NullPointerException on null; ids other than these
    // two return false.
    if (BR.hasItems == variableId) {
      setHasItems((boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasItems(boolean HasItems) {
    // The field is set before bit 0x1, so a pass that sees the bit reads the new value.
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasItems);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Listeners on BR.isLoading are told now; the indicator changes only when the requested pass
    // runs.
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed under one lock, so a setter call during the pass leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasItems = mHasItems;
    boolean isLoading = mIsLoading;
    // 0x6 combines isLoading (0x2) with full rebind (0x4). Example: after setHasItems alone the
    // flags are 0x1, this test gives 0 and is skipped, and 0x1 & 0x5 = 1 updates the empty view.
    if ((dirtyFlags & 0x6L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, !isLoading);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, hasItems);
    }
  }

  /**
   * Starts all ones, then the constructor's invalidateAll sets it to 0x4 before any pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): null
    flag mapping end*/
}
