/*
 * Holds typed references to the views of R.layout.view_item_photo_detail_list, one thumbnail of a
 * list of camera photos of the photo detail. Its variables are the Photo shown and the click
 * listener of the thumbnail.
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

import vn.pelrevex.domain.models.photo.Photo;
import vn.pelrevex.feature.share.R;

/**
 * Base for the thumbnail binding: it keeps the photo view and both bindable variables, and leaves
 * the setter behaviour to the concrete subclass.
 */
public abstract class ViewItemPhotoDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photo;

  /**
   * Protected so the subclass setters write it, while the getters only read it back.
   */
  @Bindable
  protected OnClickListener mClickListener;

  @Bindable
  protected Photo mViewModel;

  /**
   * photo is the ImageView the subclass extracts from its mapped slots; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ViewItemPhotoDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable Photo viewModel);

  @Nullable
  public Photo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemPhotoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPhotoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_item_photo_detail_list through DataBindingUtil; when attachToRoot is
    // true the inflated view is added to root.
    return ViewDataBinding.<ViewItemPhotoDetailListBinding>inflateInternal(inflater, R.layout.view_item_photo_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPhotoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPhotoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller places the returned root view itself.
    return ViewDataBinding.<ViewItemPhotoDetailListBinding>inflateInternal(inflater, R.layout.view_item_photo_detail_list, null, false, component);
  }

  public static ViewItemPhotoDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPhotoDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binder which binding class to build; the cast narrows the
    // ViewDataBinding it returns.
    return (ViewItemPhotoDetailListBinding)bind(component, view, R.layout.view_item_photo_detail_list);
  }
}
