/*
 * Holds typed references to the views of R.layout.view_photo_detail_page, one page of the photo
 * detail sheet: the photo and its camera and time. Its variable is the Photo shown.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.domain.models.photo.Photo;
import vn.pelrevex.feature.share.R;

public abstract class ViewPhotoDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView photoInfo;

  @Bindable
  protected Photo mViewModel;

  /**
   * The views come already looked up by the subclass, and _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ViewPhotoDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photo, TextView photoInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.photoInfo = photoInfo;
  }

  /**
   * Abstract, so what setting a Photo does to the views depends entirely on the subclass.
   */
  public abstract void setViewModel(@Nullable Photo viewModel);

  @Nullable
  public Photo getViewModel() {
    return mViewModel;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * layout is added to it.
   */
  @NonNull
  public static ViewPhotoDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhotoDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPhotoDetailPageBinding>inflateInternal(inflater, R.layout.view_photo_detail_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout parameters yet.
   */
  @NonNull
  public static ViewPhotoDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPhotoDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPhotoDetailPageBinding>inflateInternal(inflater, R.layout.view_photo_detail_page, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the cast in the overload below relies on the
   * library returning the binding for that layout id.
   */
  public static ViewPhotoDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPhotoDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPhotoDetailPageBinding)bind(component, view, R.layout.view_photo_detail_page);
  }
}
