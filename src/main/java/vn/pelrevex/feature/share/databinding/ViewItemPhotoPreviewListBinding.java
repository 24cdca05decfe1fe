/*
 * Holds typed references to the views of R.layout.view_item_photo_preview_list, one page of the
 * photo preview sheet: the photo, its device, camera and time, and the download button. Its
 * variables are the TrackingPhoto shown and the download button's click listener.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.photo.TrackingPhoto;
import vn.pelrevex.feature.share.R;

/**
 * Base for the preview page binding, exposing btnDownload, photo and photoInfo plus the two
 * bindable variables; the concrete subclass implements the setters.
 */
public abstract class ViewItemPhotoPreviewListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView photoInfo;

  /**
   * Holds the download listener; it is protected so the subclass setter can store it before it
   * schedules a rebind.
   */
  @Bindable
  protected OnClickListener mClickListener;

  @Bindable
  protected TrackingPhoto mViewModel;

  /**
   * The three views arrive from the subclass in slot order: btnDownload, photo, then photoInfo.
   */
  protected ViewItemPhotoPreviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDownload, ImageView photo, TextView photoInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.photo = photo;
    this.photoInfo = photoInfo;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable TrackingPhoto viewModel);

  @Nullable
  public TrackingPhoto getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemPhotoPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPhotoPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout via DataBindingUtil and returns the binding for
    // view_item_photo_preview_list; with attachToRoot true the view is added to root.
    return ViewDataBinding.<ViewItemPhotoPreviewListBinding>inflateInternal(inflater, R.layout.view_item_photo_preview_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPhotoPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPhotoPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller places the returned root itself.
    return ViewDataBinding.<ViewItemPhotoPreviewListBinding>inflateInternal(inflater, R.layout.view_item_photo_preview_list, null, false, component);
  }

  public static ViewItemPhotoPreviewListBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPhotoPreviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built; the cast narrows the returned
    // ViewDataBinding.
    return (ViewItemPhotoPreviewListBinding)bind(component, view, R.layout.view_item_photo_preview_list);
  }
}
