/*
 * Binds the fragment_business_user_reset_password layout: mapBindings finds the root by its
 * layout tag, the bound views by their binding_N tags and the others by id. On each pass,
 * isLoading shows the loading indicator.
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
 * Implements the abstract binding for this layout: the base class holds the view fields and
 * mIsLoading, and this class keeps the dirty bits that decide when the loading indicator is
 * updated.
 */
public class FragmentBusinessUserResetPasswordBindingImpl extends FragmentBusinessUserResetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view found by id to its slot in the bindings array. Slot 0 is the root and slot 1
    // the loading indicator, both found by tag, so mapBindings is asked for an array of 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.topAppBar, 3);
    sViewsWithIds.put(R.id.targetAccount, 4);
    sViewsWithIds.put(R.id.newPassword, 5);
    sViewsWithIds.put(R.id.btnReset, 6);
  }

  /**
   * Root ConstraintLayout from slot 0, kept only so its layout tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentBusinessUserResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBusinessUserResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order; several views share a type, so
    // a swapped slot would still compile. Passing 0 local fields means no observable objects are
    // tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[5]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[4]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.loadingIndicator.setTag(null);
    // Stores this binding on the root view so later lookups on that view return it.
    setRootTag(root);
    // Replaces the initial all-ones flags with the invalidate bit and schedules the first pass, so
    // the indicator gets a state even if setIsLoading is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.isLoading == variableId) {
      // The cast unboxes, so a null variable throws NullPointerException; any other id returns
      // false so the caller knows it was not handled.
      setIsLoading((boolean) variable);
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
      // Setting bit 0 under the lock pairs with the snapshot in executeBindings, so a change made
      // during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoading);
    // Schedules a pass rather than running one, so several setter calls before the next frame
    // share a single pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step; anything set afterwards starts a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = mIsLoading;
    // Mask 0x3 covers both the isLoading bit and the invalidate bit. Example: after
    // setIsLoading(true) the flags are 0x1, 0x1 & 0x3 is non-zero, and bindIsGone receives false.
    if ((dirtyFlags & 0x3L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, !isLoading);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
    flag mapping end*/
}
