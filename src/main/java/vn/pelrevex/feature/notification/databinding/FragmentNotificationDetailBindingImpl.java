/*
 * Binds fragment_notification_detail: maps its views into slots (the root by its layout tag, the
 * loading indicator by its binding_1 tag, the others by id); isLoading shows or hides
 * loadingIndicator.
 */
package vn.pelrevex.feature.notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.notification.BR;
import vn.pelrevex.feature.notification.R;

/**
 * Finds the detail layout's views and turns the isLoading flag into the loading indicator's
 * visibility. mapBindings fills six slots: the root in 0, the indicator in 1 and four id-mapped
 * views in 2 to 5, and the private constructor casts them into the base fields. setIsLoading sets
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and
 * clears the flags under the lock; if either bit is set, it calls bindIsGone on the indicator with
 * the negated flag.
 */
public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 belongs to the loading indicator, which has no entry in this table, so these views
    // start at 2. Each number must match the index cast in the private constructor.
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.tvMessage, 3);
    sViewsWithIds.put(R.id.tvAddress, 4);
    sViewsWithIds.put(R.id.mapView, 5);
  }

  public FragmentNotificationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root, the indicator and the four views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentNotificationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.contextView.setTag(null);
    this.loadingIndicator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 drops any pending 0x1, which loses nothing because executeBindings tests
      // both bits with one mask.
      mDirtyFlags = 0x2L;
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
    // Only BR.isLoading is accepted. The cast unboxes, so a null value throws NullPointerException
    // and a non-Boolean throws ClassCastException.
    if (BR.isLoading == variableId) {
      setIsLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(boolean IsLoading) {
    // The value is stored before the flag is set, so any rebind that sees the flag reads the new
    // value.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mIsLoading is read after the flags are cleared, so a value set in between is shown now and
    // its own rebind repeats the same call.
    boolean isLoading = mIsLoading;
    // Worked case: setIsLoading(true) sets 0x1, so 0x1 & 0x3 is nonzero and bindIsGone gets false.
    // After setIsLoading(false) it gets true. A rebind with no flag set skips the call.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.bindIsGone(this.loadingIndicator, !isLoading);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
  flag mapping end*/
}
