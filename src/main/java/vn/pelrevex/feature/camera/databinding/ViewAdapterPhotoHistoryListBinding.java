/*
 * Holds typed references to the views of the view_adapter_photo_history_list layout (one-column row of the photo history
 * list) and its bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewAdapterPhotoHistoryListBindingImpl stores the value and schedules a rebind.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.camera.R;

/**
 * The final view fields are assigned once, by whichever subclass supplies them, and then keep
 * pointing at that inflated row.
 */
public abstract class ViewAdapterPhotoHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cameraName;

  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView photoTime;

  /**
   * Holds the last listener given to setClickListener, or null if none has been set.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Null until setViewModel runs. getViewModel returns exactly what was stored last.
   */
  @Bindable
  protected vn.pelrevex.domain.models.photo.Photo mViewModel;

  /**
   * The subclass supplies the four views already cast and passes the local field count straight to
   * ViewDataBinding.
   */
  protected ViewAdapterPhotoHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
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

  /**
   * Null is accepted. What happens to the views is left to the implementing subclass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Null is accepted. The stored value is what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.photo.Photo viewModel);

  @Nullable
  public vn.pelrevex.domain.models.photo.Photo getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. If attachToRoot is true, the row
   * is added to root.
   */
  @NonNull
  public static ViewAdapterPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_adapter_photo_history_list and returns the binding
    // created for it, with the component forwarded unchanged.
    return ViewDataBinding.<ViewAdapterPhotoHistoryListBinding>inflateInternal(inflater, R.layout.view_adapter_photo_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and the root's layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterPhotoHistoryListBinding>inflateInternal(inflater, R.layout.view_adapter_photo_history_list, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from view_adapter_photo_history_list, using
   * the default component.
   */
  @NonNull
  public static ViewAdapterPhotoHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id. The cast relies on that
    // class being a ViewAdapterPhotoHistoryListBinding.
    return (ViewAdapterPhotoHistoryListBinding)bind(component, view, R.layout.view_adapter_photo_history_list);
  }
}
