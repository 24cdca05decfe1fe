/*
 * Holds typed references to the views of the view_item_device_notice_service layout and its
 * bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewItemDeviceNoticeServiceBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.android.R;

/**
 * Seven view references are assigned once in the constructor, in the alphabetical parameter order
 * used there rather than the slot order of the bindings array.
 */
public abstract class ViewItemDeviceNoticeServiceBinding extends ViewDataBinding {
  /**
   * checkBox and the other id-mapped views are handed in by the Impl; executeBindings writes only
   * to contentView, the root.
   */
  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.TextView expiredDate;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView servicePackage;

  @NonNull
  public final android.widget.TextView status;

  /**
   * The last listener given to setClickListener, or null before any call.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The stored DeviceDetail; the getter hands back the same reference that was set.
   */
  @Bindable
  protected vn.pelrevex.domain.models.device.DeviceDetail mViewModel;

  /**
   * Parameters follow field-name order, and several are plain TextViews, so a caller that swaps
   * two of them still compiles but fills the wrong fields.
   */
  protected ViewItemDeviceNoticeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.checkbox.MaterialCheckBox checkBox
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView expiredDate
      , android.widget.ImageView icon
      , android.widget.TextView name
      , android.widget.TextView servicePackage
      , android.widget.TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.expiredDate = expiredDate;
    this.icon = icon;
    this.name = name;
    this.servicePackage = servicePackage;
    this.status = status;
  }

  /**
   * Implemented to store the listener and mark bit 0x1 dirty; contentView receives it on the next
   * binding pass, not during this call.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented as a plain store: the call sets no dirty bit and requests no binding pass.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.device.DeviceDetail viewModel);

  @Nullable
  public vn.pelrevex.domain.models.device.DeviceDetail getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component, which is null unless one was
   * installed.
   */
  @NonNull
  public static ViewItemDeviceNoticeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_item_device_notice_service; with attachToRoot true the inflated tree is added to
   * root.
   */
  @NonNull
  @Deprecated
  public static ViewItemDeviceNoticeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDeviceNoticeServiceBinding>inflateInternal(inflater, R.layout.view_item_device_notice_service, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller adds the root view to a container later.
   */
  @NonNull
  public static ViewItemDeviceNoticeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceNoticeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDeviceNoticeServiceBinding>inflateInternal(inflater, R.layout.view_item_device_notice_service, null, false, component);
  }

  /**
   * For a view that is already inflated; the result is cast to this type, so the view must come
   * from this same layout.
   */
  @NonNull
  public static ViewItemDeviceNoticeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDeviceNoticeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemDeviceNoticeServiceBinding)bind(component, view, R.layout.view_item_device_notice_service);
  }
}
