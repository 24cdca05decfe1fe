/*
 * Holds typed references to the views of R.layout.view_adapter_common_filter_item, one chip of a
 * filter row (CommonFilterListAdapter): the checkable card, the filter's name and its count. Its
 * variables are the FilterableItem shown and the click listener of the chip.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.domain.common.FilterableItem;
import vn.pelrevex.feature.share.R;

/**
 * Base type that callers hold; ViewAdapterCommonFilterItemBindingImpl fills the three views from
 * its slots and implements both setters.
 */
public abstract class ViewAdapterCommonFilterItemBinding extends ViewDataBinding {
  /**
   * contentView is the item's root view (slot 0 in the Impl), and it is the view that receives the
   * click listener.
   */
  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView filterName;

  /**
   * Set by setClickListener before the rebind that installs it on contentView; null until the
   * first call.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Holds the FilterableItem last passed to setViewModel, null until then; the Impl never copies
   * it into a view.
   */
  @Bindable
  protected FilterableItem mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount because neither variable is observed for field changes.
   */
  protected ViewAdapterCommonFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView contentView, TextView filterCount,
      TextView filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.filterCount = filterCount;
    this.filterName = filterName;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * In the Impl this only assigns mViewModel, with no rebind, so getViewModel returns the new item
   * at once.
   */
  public abstract void setViewModel(@Nullable FilterableItem viewModel);

  @Nullable
  public FilterableItem getViewModel() {
    return mViewModel;
  }

  /**
   * When a parent is given with attachToRoot false, the row takes layout params from that parent
   * but is not added to it.
   */
  @NonNull
  public static ViewAdapterCommonFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterCommonFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterCommonFilterItemBinding>inflateInternal(inflater, R.layout.view_adapter_common_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterCommonFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent and never attaches, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterCommonFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterCommonFilterItemBinding>inflateInternal(inflater, R.layout.view_adapter_common_filter_item, null, false, component);
  }

  /**
   * view must be the root of an inflated view_adapter_common_filter_item, and the result is cast
   * to this type.
   */
  public static ViewAdapterCommonFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdapterCommonFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterCommonFilterItemBinding)bind(component, view, R.layout.view_adapter_common_filter_item);
  }
}
