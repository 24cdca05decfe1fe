/*
 * Holds typed references to the views of the view_item_command_template_list layout and its
 * bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewItemCommandTemplateListBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.device.R;

/**
 * Abstract binding for one command template row; its static factories inflate or bind
 * view_item_command_template_list and return this type.
 */
public abstract class ViewItemCommandTemplateListBinding extends ViewDataBinding {
  /**
   * Root card of the row.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * Nothing in this class sets the image of this view.
   */
  @NonNull
  public final android.widget.ImageView ivShowDetail;

  /**
   * No member here writes this name text.
   */
  @NonNull
  public final android.widget.TextView tvCommandName;

  /**
   * Last value given to the subclass setter, returned by getClickListener.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Returned by getViewModel; null until a value is set.
   */
  @Bindable
  protected vn.pelrevex.domain.models.devicetype.DeviceTypeCommand mViewModel;

  /**
   * Keeps views already found in the inflated tree; _localFieldCount is the number of observable
   * fields the binding will track.
   */
  protected ViewItemCommandTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView ivShowDetail
      , android.widget.TextView tvCommandName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ivShowDetail = ivShowDetail;
    this.tvCommandName = tvCommandName;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.devicetype.DeviceTypeCommand viewModel);

  @Nullable
  public vn.pelrevex.domain.models.devicetype.DeviceTypeCommand getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemCommandTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default DataBindingComponent; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCommandTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_item_command_template_list through DataBindingUtil and returns
    // its binding.
    return ViewDataBinding.<ViewItemCommandTemplateListBinding>inflateInternal(inflater, R.layout.view_item_command_template_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemCommandTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCommandTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes give no layout parameters until a container
    // adds it.
    return ViewDataBinding.<ViewItemCommandTemplateListBinding>inflateInternal(inflater, R.layout.view_item_command_template_list, null, false, component);
  }

  @NonNull
  public static ViewItemCommandTemplateListBinding bind(@NonNull View view) {
    // For a view already inflated from view_item_command_template_list; it is expected to be that
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCommandTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a
    // ViewItemCommandTemplateListBinding.
    return (ViewItemCommandTemplateListBinding)bind(component, view, R.layout.view_item_command_template_list);
  }
}
