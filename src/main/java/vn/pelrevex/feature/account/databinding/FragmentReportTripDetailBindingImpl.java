/*
 * Binds the fragment_report_trip_detail layout: mapBindings finds the root by its layout tag, the
 * bound views by their binding_N tags and the others by id. On each pass, isLoading shows the
 * loading indicator; hasItems hides the empty view; formData shows its selected device in
 * deviceSelectView. formData has no id in BR (the module lists none for it), so it is set only
 * through its setter, not setVariable.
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

/**
 * Uses one dirty bit per variable (0x1 hasItems, 0x2 isLoading, 0x4 formData) plus 0x8 to redo
 * everything. Each setter stores its value, marks its bit under the lock and schedules a rebind.
 * executeBindings then consumes the bits and updates only the matching views. The constructor
 * finishes view lookup and tag clearing before invalidateAll, since the first pass reads the bound
 * fields. chartList and dateTimePicker are left for callers to fill.
 */
public class FragmentReportTripDetailBindingImpl extends FragmentReportTripDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Holds slots 3 to 8, found by view id. The constructor reads them back by index; for example,
   * slot 7 becomes swipeRefreshLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.topAppBar, 4);
    sViewsWithIds.put(R.id.deviceSelectView, 5);
    sViewsWithIds.put(R.id.dateTimePicker, 6);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.chartList, 8);
  }

  /**
   * Slot 1, updated only from hasItems.
   */
  @NonNull
  private final vn.pelrevex.common.views.CommonLayoutEmptyView mboundView1;
  /**
   * Slot 2, updated only from isLoading.
   */
  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView2;

  public FragmentReportTripDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 covers slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentReportTripDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.common.views.datetime.DateTimePickerView) bindings[6]
        , (vn.pelrevex.feature.share.form.FormDeviceSelectView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
        );
    // The tags are cleared from the root and bound views after mapBindings has used them.
    // setRootTag then ties the binding to root.
    this.contextView.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Queues the first pass, so each view is set even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment. The 0x8 bit alone matches every mask, so earlier bits would add
      // nothing.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the full-refresh bit, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.hasItems == variableId) {
      setHasItems((boolean) variable);
    }
    else if (BR.isLoading == variableId) {
      setIsLoading((boolean) variable);
    }
    else {
      // Ids other than hasItems and isLoading are refused with false and leave state unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHasItems(boolean HasItems) {
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told at once; the views catch up only when the rebind runs.
    notifyPropertyChanged(BR.hasItems);
    super.requestRebind();
  }
  @Override
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }
  @Override
  public void setFormData(@Nullable vn.pelrevex.common.models.reports.BaseReportFormData FormData) {
    this.mFormData = FormData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Unlike the boolean setters, no property-change notice is sent, so only the rebind reflects
    // the new value.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is never a registered field whose change could arrive
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared in one locked step, so a setter that runs mid-pass sets a
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasItems = mHasItems;
    boolean isLoading = mIsLoading;
    vn.pelrevex.common.models.reports.BaseReportFormData formData = mFormData;
    // The mask 0xa is isLoading or full refresh. Example: setIsLoading(true) and setFormData(d)
    // before one pass leave 0x6. Then 0x6 & 0xa = 2 gives the indicator bindIsGone(false), and 0x6
    // & 0x9 = 0 skips the empty view.
    if ((dirtyFlags & 0xaL) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView2, !isLoading);
    }
    // The mask 0x9 is hasItems or full refresh; the empty view receives hasItems unchanged.
    if ((dirtyFlags & 0x9L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, hasItems);
    }
    // In the same example, 0x6 & 0xc = 4, so the device branch runs.
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null formData or no single device, nothing is passed and deviceSelectView keeps its
      // earlier device.
      if (formData != null && formData.getSingleDevice() != null) {
        this.deviceSelectView.updateDevice(formData.getSingleDevice());
      }
    }
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows the flags to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): formData
      flag 3 (0x8L): null
    flag mapping end*/
}
