/*
 * Holds typed references to the views of R.layout.view_adapter_device_tracking_camera_photo, one
 * thumbnail of the tracking sheet's last camera photos. Its variables are the TrackingPhoto shown
 * and the click listener of the thumbnail.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.photo.TrackingPhoto;
import vn.pelrevex.feature.share.R;

/**
 * Abstract base; the static inflate and bind methods return its concrete subclass through
 * ViewDataBinding, chosen by the layout id.
 */
public abstract class ViewAdapterDeviceTrackingCameraPhotoBinding extends ViewDataBinding {
  /**
   * photo is the only view in this layout with a field.
   */
  @NonNull
  public final ImageView photo;

  /**
   * Returned by getClickListener; null until a subclass setter assigns it.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Returned by getViewModel; null until a subclass setter assigns it.
   */
  @Bindable
  protected TrackingPhoto mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches.
   */
  protected ViewAdapterDeviceTrackingCameraPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  /**
   * Abstract; the concrete subclass decides how the listener reaches the views.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract; the concrete subclass decides whether the photo triggers a rebind.
   */
  public abstract void setViewModel(@Nullable TrackingPhoto viewModel);

  @Nullable
  public TrackingPhoto getViewModel() {
    return mViewModel;
  }

  /**
   * When root is given with attachToRoot false, the thumbnail takes layout params from root but is
   * not added to it.
   */
  @NonNull
  public static ViewAdapterDeviceTrackingCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDeviceTrackingCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDeviceTrackingCameraPhotoBinding>inflateInternal(inflater, R.layout.view_adapter_device_tracking_camera_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterDeviceTrackingCameraPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent and never attaches, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterDeviceTrackingCameraPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDeviceTrackingCameraPhotoBinding>inflateInternal(inflater, R.layout.view_adapter_device_tracking_camera_photo, null, false, component);
  }

  /**
   * view must be the root of an inflated view_adapter_device_tracking_camera_photo.
   */
  public static ViewAdapterDeviceTrackingCameraPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdapterDeviceTrackingCameraPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout is of this type.
    return (ViewAdapterDeviceTrackingCameraPhotoBinding)bind(component, view, R.layout.view_adapter_device_tracking_camera_photo);
  }
}
