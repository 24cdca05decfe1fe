/*
 * Concrete binding for fragment_login_five that finds the layout's views and keeps the loading
 * indicator in step with isLoading. The static id table sends views to slots 2 to 22 of a 23-entry
 * array that mapBindings fills. Slots 0 and 1, the root contextView and loadingIndicator, are not
 * in the table, and the constructor clears their view tags. Pending work is tracked in
 * mDirtyFlags. setIsLoading sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under the instance lock, then passes !isLoading to bindIsGone.
 */
package vn.pelrevex.feature.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.pelrevex.feature.auth.BR;
import vn.pelrevex.feature.auth.R;

public class FragmentLoginFiveBindingImpl extends FragmentLoginFiveBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its array slot. For example, R.id.btnLogin maps to 10, and the
    // constructor casts bindings[10] to MaterialButton and passes it as btnLogin.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.logoView, 2);
    sViewsWithIds.put(R.id.imgLogo, 3);
    sViewsWithIds.put(R.id.txtError, 4);
    sViewsWithIds.put(R.id.loginStack, 5);
    sViewsWithIds.put(R.id.textInputLayoutAccount, 6);
    sViewsWithIds.put(R.id.txtAccount, 7);
    sViewsWithIds.put(R.id.textInputLayoutPassword, 8);
    sViewsWithIds.put(R.id.txtPassword, 9);
    sViewsWithIds.put(R.id.btnLogin, 10);
    sViewsWithIds.put(R.id.assistantSection, 11);
    sViewsWithIds.put(R.id.btnForgot, 12);
    sViewsWithIds.put(R.id.btnScanLogin, 13);
    sViewsWithIds.put(R.id.btn_switch_account, 14);
    sViewsWithIds.put(R.id.contactView, 15);
    sViewsWithIds.put(R.id.contactPhoneView, 16);
    sViewsWithIds.put(R.id.contactZaloView, 17);
    sViewsWithIds.put(R.id.contactEmailView, 18);
    sViewsWithIds.put(R.id.contactAddressView, 19);
    sViewsWithIds.put(R.id.contactSocialView, 20);
    sViewsWithIds.put(R.id.btnFacebook, 21);
    sViewsWithIds.put(R.id.textViewVersion, 22);
  }

  public FragmentLoginFiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array length, covering slots 0 to 22, where 22 is the highest slot in the table
    // (textViewVersion).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentLoginFiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count: this binding registers no observable fields, which fits
    // onFieldChange always returning false. The casts follow the superclass argument order, for
    // example bindings[1] becomes loadingIndicator and bindings[0] becomes contextView.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (com.google.android.material.card.MaterialCardView) bindings[21]
      , (android.widget.Button) bindings[12]
      , (com.google.android.material.button.MaterialButton) bindings[10]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (com.google.android.material.button.MaterialButton) bindings[14]
      , (vn.pelrevex.feature.auth.common.ContactAddressView) bindings[19]
      , (vn.pelrevex.feature.auth.common.ContactEmailView) bindings[18]
      , (vn.pelrevex.feature.auth.common.ContactPhoneView) bindings[16]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.LinearLayout) bindings[15]
      , (vn.pelrevex.feature.auth.common.ContactZaloView) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[3]
      , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (com.google.android.material.textfield.TextInputLayout) bindings[6]
      , (com.google.android.material.textfield.TextInputLayout) bindings[8]
      , (android.widget.TextView) bindings[22]
      , (com.google.android.material.textfield.TextInputEditText) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.textfield.TextInputEditText) bindings[9]
      );
    this.contextView.setTag(null);
    this.loadingIndicator.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass sets the indicator even if setIsLoading is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing can overwrite a pending 0x1. Either bit alone passes the 0x3
        // mask in executeBindings, so the next pass is the same either way.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock used by setIsLoading, invalidateAll and executeBindings.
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
    // Only BR.isLoading is handled, and any other id returns false with no change. For isLoading,
    // the cast to boolean throws on null or on a value that is not a Boolean.
    if (BR.isLoading == variableId) {
      setIsLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLoading(boolean IsLoading) {
    // The field is written before the dirty bit is set and the rebind is requested, so the next
    // executeBindings reads the new value.
    this.mIsLoading = IsLoading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock. A set call that arrives during the
      // pass dirties them again, so the change is applied in a later pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = mIsLoading;
    boolean isLoadingEmptyView = false;

    // The 0x3 mask covers both an isLoading change and full invalidation. For example, isLoading
    // true gives isLoadingEmptyView false, so bindIsGone receives false; isLoading false passes
    // true.
    if ((dirtyFlags & 0x3L) != 0) {
      isLoadingEmptyView = !isLoading;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingEmptyView);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change ever marks this binding dirty.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
    flag mapping end*/
}
