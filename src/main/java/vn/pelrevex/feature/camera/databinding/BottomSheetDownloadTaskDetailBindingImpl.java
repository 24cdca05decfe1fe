/*
 * Concrete binding for the download task bottom sheet: it maps the inflated views into the base
 * class fields, tracks changed values in a bit mask, and on each rebind shows or hides the loading
 * indicator from isLoading. invalidateAll and setIsLoading set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask under the same lock and applies only the
 * work those bits ask for. hasItems is stored, but no binding reads it.
 */
package vn.pelrevex.feature.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.camera.BR;
import vn.pelrevex.feature.camera.R;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public class BottomSheetDownloadTaskDetailBindingImpl extends BottomSheetDownloadTaskDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root layout and the
    // loading indicator, are not listed because the library finds them through their binding tags
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.topAppBar, 3);
    sViewsWithIds.put(R.id.contextView, 4);
    sViewsWithIds.put(R.id.scrollView, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.device, 7);
    sViewsWithIds.put(R.id.isPushNotification, 8);
    sViewsWithIds.put(R.id.description, 9);
    sViewsWithIds.put(R.id.date, 10);
    sViewsWithIds.put(R.id.timeStart, 11);
    sViewsWithIds.put(R.id.timeEnd, 12);
  }

  public BottomSheetDownloadTaskDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the size of the bindings array, one slot for each index 0 to 12 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private BottomSheetDownloadTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[10]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[9]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[7]
        , (vn.pelrevex.feature.share.form.FormInputSwitchView) bindings[8]
        , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[6]
        , (android.widget.ScrollView) bindings[5]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[12]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[11]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    // Clears the tags the library used to locate these two views, now that mapping is done.
    this.bottomSheetLayout.setTag(null);
    this.loadingIndicator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so 0x4 means refresh everything. executeBindings tests the mask
        // 0x6, which covers this bit and the isLoading bit 0x2.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, from invalidateAll or a setter, counts as pending until executeBindings
      // clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, telling the caller the variable does not belong to this layout.
    // The boolean cast unboxes, so a null value throws NullPointerException.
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
    // Unlike setIsLoading, this sets no dirty bit and requests no rebind; nothing in
    // executeBindings reads hasItems.
    this.mHasItems = HasItems;
  }

  @Override
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized(this) {
      // Bit 0x2 marks isLoading as changed; the lock keeps this update from racing the
      // snapshot-and-clear in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and there is never a field
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock. A change that arrives during binding then sets a fresh
    // bit and gets its own pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = false;

      // read isLoading
      isLoading = mIsLoading;
    // Example: setIsLoading(true) leaves the flags at 0x2, and 0x2 & 0x6 is 0x2, so isLoading
    // becomes false and the indicator is bound as not gone.
    if ((dirtyFlags & 0x6L) != 0) {

      // read !isLoading
      isLoading = !isLoading;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // the indicator is gone while not loading
      BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoading);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
