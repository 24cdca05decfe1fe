/*
 * Holds typed references to the views of the view_adapter_photo_list layout (one photo as a full
 * width row with its camera channel) and its bindable variables clickListener,
 * longClickListener and viewModel.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Abstract holder for one photo row. The views located by the Impl constructor are exposed as
 * final fields. The three variables live in protected fields whose setters the Impl supplies.
 */
public abstract class ViewAdapterPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cameraName;

  /**
   * Root card of the row. The Impl's executeBindings attaches both listeners here, not to the
   * photo or the text views.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView photoTime;

  /**
   * Written by setClickListener in the Impl. The getter returns it as soon as it is set, even
   * before the pending pass has put it on contentView.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * Held so code with the binding can read it back through getViewModel. No view is filled from
   * this Photo here.
   */
  @Bindable
  protected vn.pelrevex.domain.models.photo.Photo mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the Impl passes
   * 0. The four views arrive in the order of this parameter list, not in slot order.
   */
  protected ViewAdapterPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView cameraName
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView photo
      , android.widget.TextView photoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraName = cameraName;
    this.contentView = contentView;
    this.photo = photo;
    this.photoTime = photoTime;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.photo.Photo viewModel);

  @Nullable
  public vn.pelrevex.domain.models.photo.Photo getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the row's root and the view is
   * not added to it. This is the usual call from a RecyclerView adapter.
   */
  @NonNull
  public static ViewAdapterPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<ViewAdapterPhotoListBinding>inflateInternal(inflater, R.layout.view_adapter_photo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root are ignored. The caller must set
    // layout params if it adds the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterPhotoListBinding>inflateInternal(inflater, R.layout.view_adapter_photo_list, null, false, component);
  }

  @NonNull
  public static ViewAdapterPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated view_adapter_photo_list, still carrying its
    // layout tag. The cast relies on the mapper building this layout's binding for that id.
    return (ViewAdapterPhotoListBinding)bind(component, view, R.layout.view_adapter_photo_list);
  }
}
