/*
 * Binds the user creation form to a single variable, isLoading, which hides or shows the loading
 * indicator. The constructor collects the layout's 16 views into slots, passes fourteen of them
 * plus the indicator to the base class, keeps the root, and calls invalidateAll. setIsLoading and
 * invalidateAll set bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * consumes those bits in one pass. The form inputs carry no binding expressions, so only the
 * indicator is ever updated here.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.common.base.adapters.BindingAdaptersKt;
import vn.pelrevex.feature.account.R;

public class FragmentBusinessUserAddBindingImpl extends FragmentBusinessUserAddBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 and 1 hold the root and the loading indicator, which need no id entry. The ids take
    // slots 2 to 15, which is why mapBindings receives 16.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.topAppBar, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.parentAccount, 5);
    sViewsWithIds.put(R.id.username, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.password, 8);
    sViewsWithIds.put(R.id.passwordRepeat, 9);
    sViewsWithIds.put(R.id.timeZone, 10);
    sViewsWithIds.put(R.id.role, 11);
    sViewsWithIds.put(R.id.phone, 12);
    sViewsWithIds.put(R.id.address, 13);
    sViewsWithIds.put(R.id.description, 14);
    sViewsWithIds.put(R.id.btnSave, 15);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentBusinessUserAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentBusinessUserAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor, which is ordered by field name: address is slot 13
    // and username slot 6, while the scroll view sits at slot 4 between the toolbar and the form
    // inputs.
    super(bindingComponent, root, 0
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[13]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[14]
        , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[1]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[7]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[5]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[8]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[9]
        , (vn.pelrevex.feature.share.form.FormInputTextPhoneView) bindings[12]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[11]
        , (android.widget.ScrollView) bindings[4]
        , (vn.pelrevex.feature.share.form.FormInputTextSelectSingleView) bindings[10]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        , (vn.pelrevex.feature.share.form.FormInputTextView) bindings[6]
    );
    // Removes the layout tags from the indicator and root after both are captured in fields.
    this.loadingIndicator.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links this binding to the root so it can later be found from the view.
    setRootTag(root);
    // Guarantees one binding pass after construction, so the indicator starts gone while isLoading
    // is still false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full-refresh bit replaces any prior flags. That is enough here, because
      // executeBindings tests both bits together.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag means a pass has not yet consumed the latest change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for every other id. The unboxing cast throws on null and on non-Boolean
    // values.
    if (vn.pelrevex.feature.account.BR.isLoading == variableId) {
      setIsLoading((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLoading(boolean IsLoading) {
    // The field is written before the dirty bit so that a pass already scheduled picks up this
    // value.
    this.mIsLoading = IsLoading;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(vn.pelrevex.feature.account.BR.isLoading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked block prevents a change made during the pass from being
    // cleared unseen.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean IsLoading = mIsLoading;
    boolean isLoadingLoadingIndicatorViewIsGoneBoolean = false;

    // For example, setIsLoading(true) leaves flags 0x1; 0x1 & 0x3 = 1, so gone becomes false and
    // the indicator is shown.
    if ((dirtyFlags & 0x3L) != 0) {
      // the indicator is gone while nothing is loading
      isLoadingLoadingIndicatorViewIsGoneBoolean = !IsLoading;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.bindIsGone(this.loadingIndicator, isLoadingLoadingIndicatorViewIsGoneBoolean);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
  flag mapping end*/
}
