/*
 * Binds the fragment_photo_list layout: mapBindings finds the root by its layout tag and the
 * other views by id. The layout has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Concrete binding with no variables. Its only work is mapping views into the base fields, and
 * every binding pass is a no-op apart from clearing the flag.
 */
public class FragmentPhotoListBindingImpl extends FragmentPhotoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // With no tag-bound views, every view except the root is found by id, using slots 1 to 7. For
    // example, R.id.emptyView maps to bindings[6].
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.deviceSelectView, 3);
    sViewsWithIds.put(R.id.dateTimePicker, 4);
    sViewsWithIds.put(R.id.itemList, 5);
    sViewsWithIds.put(R.id.emptyView, 6);
    sViewsWithIds.put(R.id.loadingIndicator, 7);
  }

  public FragmentPhotoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and seven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentPhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor parameters, so the slots run 1, 0, 4, 3, 6, 5, 7, 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.common.views.datetime.DateTimePickerView) bindings[4]
        , (vn.pelrevex.feature.share.form.FormDeviceSelectView) bindings[3]
        , (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[7]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    // Only the root carries a lookup tag to clear, since no child view is bound by tag.
    this.contextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 means only "a pass is pending". There is nothing to refresh when the
      // pass runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true after construction or invalidateAll until executeBindings resets the flags to
      // 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for every variable id, because the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Just resets the flags. There are no expressions to evaluate, so the pass updates no view.
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones until the constructor's invalidateAll sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
