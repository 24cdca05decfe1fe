/*
 * Binds the fragment_contact_supplier layout: mapBindings finds the root by its layout tag, the
 * bound views by their binding_N tags and the others by id. On each pass, isLoading shows the
 * loading indicator.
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

public class FragmentContactSupplierBindingImpl extends FragmentContactSupplierBinding {

  /**
   * No <include> layouts are used, so mapBindings builds no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 and 1 are filled by tag, so the
   * id slots run from 2 to 19.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.topAppBar, 3);
    sViewsWithIds.put(R.id.nameTextView, 4);
    sViewsWithIds.put(R.id.addressTextView, 5);
    sViewsWithIds.put(R.id.emailCardView, 6);
    sViewsWithIds.put(R.id.btnEmail, 7);
    sViewsWithIds.put(R.id.hotlineCardView, 8);
    sViewsWithIds.put(R.id.textHotline, 9);
    sViewsWithIds.put(R.id.btnHotline, 10);
    sViewsWithIds.put(R.id.technicalCardView, 11);
    sViewsWithIds.put(R.id.textTechnical, 12);
    sViewsWithIds.put(R.id.btnTechnical, 13);
    sViewsWithIds.put(R.id.customerCareCardView, 14);
    sViewsWithIds.put(R.id.textCustomerCare, 15);
    sViewsWithIds.put(R.id.btnCustomerCare, 16);
    sViewsWithIds.put(R.id.contactOverZalo, 17);
    sViewsWithIds.put(R.id.btnContactZalo, 18);
    sViewsWithIds.put(R.id.btnTicketContactMe, 19);
  }

  @NonNull
  private final vn.pelrevex.common.views.LoadingIndicatorView mboundView1;

  /**
   * The 20 is the size of the bindings array, one slot for each index from 0 through 19. A new
   * view in the layout needs a larger size and a slot of its own.
   */
  public FragmentContactSupplierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  /**
   * Each slot is cast to the type of the matching superclass parameter, so the argument order must
   * follow that constructor exactly, or construction fails with ClassCastException. The 0 means no
   * observable fields are watched, which is why onFieldChange has nothing to report.
   */
  private FragmentContactSupplierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (com.google.android.material.button.MaterialButton) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
    // The lookup is done, so the tags it matched on are cleared. setRootTag links this binding to
    // its root view, and invalidateAll queues the first pass, so mIsLoading is applied even if
    // setIsLoading is never called.
    this.contextView.setTag(null);
    this.mboundView1 = (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. Bit 0x2 alone means refresh everything, and because
      // executeBindings tests 0x3, it forces the indicator update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This is true from construction until the first pass, because the field starts with every
      // bit set. After a pass it stays false until a setter or invalidateAll sets a bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The cast unboxes, so a null or non-Boolean value throws instead of returning false. Any
    // other id returns false and changes nothing.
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
    this.mIsLoading = IsLoading;
    // Bit 0x1 marks isLoading as changed. requestRebind then schedules executeBindings rather than
    // running it here.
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
    // The flags are copied and zeroed under the lock, so a setter that runs during the pass sets a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = mIsLoading;
    // For example, after setIsLoading(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // bindIsGone receives false for the indicator. After setIsLoading(false) it receives true.
    if ((dirtyFlags & 0x3L) != 0) {
      vn.pelrevex.common.base.adapters.BindingAdaptersKt.bindIsGone(this.mboundView1, !isLoading);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
    flag mapping end*/
}
