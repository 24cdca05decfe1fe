/*
 * Binds the fragment_landmark_detail layout: mapBindings finds the root by its layout tag and the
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

public class FragmentLandmarkDetailBindingImpl extends FragmentLandmarkDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot 0 is the root, found by its layout tag, so the ids fill slots 1 to 5.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.map, 3);
    sViewsWithIds.put(R.id.mapLayerView, 4);
    sViewsWithIds.put(R.id.mapZoomView, 5);
  }

  /**
   * 6 is the size of the bindings array, one slot for each index from 0 through 5.
   */
  public FragmentLandmarkDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentLandmarkDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (vn.pelrevex.common.views.map.MapControlLayerView) bindings[4]
        , (vn.pelrevex.common.views.map.MapControlZoomView) bindings[5]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    // Only the root carries a binding tag, so only its tag is cleared before setRootTag links this
    // binding to it.
    this.contextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag. It marks a pending pass that has nothing to apply.
      mDirtyFlags = 0x1L;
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

  /**
   * No variables exist, so every id is rejected with false and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so the pass only clears the flags, which makes
   * hasPendingBindings false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set until invalidateAll in the constructor replaces the value with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
