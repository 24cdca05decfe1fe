/*
 * Binds fragment_event_list_notification: maps its views into slots (the root by its layout tag,
 * bound views by their binding_N tags, the others by id), and rebinds on each setter: hasItems
 * shows itemList and hides the empty view; isLoading shows or hides loadingIndicator.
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
 * Keeps the two flags and one dirty bitmask in step: each setter stores its value, sets its bit
 * under the lock, notifies observers and asks for a rebind, and executeBindings later takes and
 * clears the mask and updates only the views whose bits are set. Bit 0x1 drives itemList and
 * emptyView, bit 0x2 drives loadingIndicator, and bit 0x4 from invalidateAll falls inside both
 * checks. The constructor maps, untags and then invalidates, so the first pass applies the false
 * defaults.
 */
public class FragmentEventListNotificationBindingImpl extends FragmentEventListNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // swipeRefreshLayout carries no binding tag, so mapBindings finds it by id and places it in
    // slot 4, the last of five.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
  }

  public FragmentEventListNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root 0, itemList 1, emptyView 2, loadingIndicator 3, swipeRefreshLayout 4; the
    // super call takes slot 2 before slot 1 to match the base constructor's order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentEventListNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (vn.pelrevex.common.views.CommonLayoutEmptyView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (vn.pelrevex.common.views.LoadingIndicatorView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    // Clears the lookup tags once the views are mapped, leaving each tag null for other code;
    // swipeRefreshLayout had none to clear.
    this.contextView.setTag(null);
    this.itemList.setTag(null);
    this.emptyView.setTag(null);
    this.loadingIndicator.setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding can find it again from the
    // view.
    setRootTag(root);
    // Without this first invalidation the views would keep their layout visibility until a setter
    // ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x4 alone, which both checks in executeBindings include, so
      // every bound view is refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because the mask starts with every
      // bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Lets callers set variables by BR id; the cast unboxes, so a null or non-Boolean value
    // throws, and an unknown id returns false with nothing changed.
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
    // Stores the value before marking it dirty, so the rebind that reads the mask already sees the
    // new value.
    this.mHasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.hasItems);
    // requestRebind schedules executeBindings rather than running it at once, so several setter
    // calls in a row share one pass.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding observes no fields, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so a setter that runs during this pass sets a fresh bit
      // for the next one and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasItems = mHasItems;
    boolean isLoading = mIsLoading;
    // 0x5 is hasItems or a full invalidation; example: after setIsLoading(true) alone the mask is
    // 0x2, so this block is skipped and only the indicator is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      // itemList gets the negated flag and emptyView the flag itself, so the two always receive
      // opposite values.
      BindingAdaptersKt.bindIsGone(this.itemList, !hasItems);
      BindingAdaptersKt.bindIsGone(this.emptyView, hasItems);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Receives the negated flag, so isLoading true passes false here.
      BindingAdaptersKt.bindIsGone(this.loadingIndicator, !isLoading);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): hasItems
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): null
  flag mapping end*/
}
