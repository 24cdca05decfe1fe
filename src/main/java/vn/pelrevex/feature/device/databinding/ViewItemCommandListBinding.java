/*
 * Holds typed references to the views of the view_item_command_list layout (one sent command: the text
 * sent and when, the device's answer and when, and its state) and its bindable variable viewModel.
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
 * Abstract binding for one command row; it holds the root and five text views plus one variable,
 * and leaves setViewModel to ViewItemCommandListBindingImpl.
 */
public abstract class ViewItemCommandListBinding extends ViewDataBinding {
  /**
   * Like every view here, no bound expression writes it, so its text comes from code holding this
   * reference.
   */
  @NonNull
  public final android.widget.TextView commandStatus;

  /**
   * The root is a LinearLayout, not a card, so it has no checked state to bind.
   */
  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.TextView responseContent;

  @NonNull
  public final android.widget.TextView responseTime;

  @NonNull
  public final android.widget.TextView sentContent;

  @NonNull
  public final android.widget.TextView sentTime;

  /**
   * Read back through getViewModel; no view update uses it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.command.Command mViewModel;

  /**
   * Views are passed in alphabetical order; the subclass takes each one from the slot its id map
   * assigns.
   */
  protected ViewItemCommandListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView commandStatus
      , android.widget.LinearLayout contentView
      , android.widget.TextView responseContent
      , android.widget.TextView responseTime
      , android.widget.TextView sentContent
      , android.widget.TextView sentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commandStatus = commandStatus;
    this.contentView = contentView;
    this.responseContent = responseContent;
    this.responseTime = responseTime;
    this.sentContent = sentContent;
    this.sentTime = sentTime;
  }

  /**
   * Accepts null; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.command.Command viewModel);

  @Nullable
  public vn.pelrevex.domain.models.command.Command getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemCommandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCommandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_item_command_list via DataBindingUtil and returns its binding.
    return ViewDataBinding.<ViewItemCommandListBinding>inflateInternal(inflater, R.layout.view_item_command_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemCommandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCommandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root's layout_ attributes give no layout parameters until a container adds
    // it.
    return ViewDataBinding.<ViewItemCommandListBinding>inflateInternal(inflater, R.layout.view_item_command_list, null, false, component);
  }

  @NonNull
  public static ViewItemCommandListBinding bind(@NonNull View view) {
    // Expects the root of an already inflated view_item_command_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCommandListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library registering this class for the layout id.
    return (ViewItemCommandListBinding)bind(component, view, R.layout.view_item_command_list);
  }
}
