/*
 * Holds typed references to the views of the view_adapter_photo_history_grid layout (grid row of the photo history
 * list) and its bindable variables clickListener and viewModel. Each setter is abstract;
 * ViewAdapterPhotoHistoryGridBindingImpl stores the value and schedules a rebind.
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
 * ViewAdapterPhotoHistoryGridBindingImpl fills the three view fields from its bindings array; they
 * are set once and never reassigned.
 */
public abstract class ViewAdapterPhotoHistoryGridBinding extends ViewDataBinding {
  /**
   * The Impl takes this from slot 0, so the card is the layout's root view.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView photoTime;

  /**
   * Last listener given to setClickListener. It is null until then, which leaves the card without
   * a click listener after the first pass.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Null until setViewModel is called. getViewModel returns whatever was stored last.
   */
  @Bindable
  protected vn.pelrevex.domain.models.photo.Photo mViewModel;

  /**
   * ViewAdapterPhotoHistoryGridBindingImpl passes 0 for _localFieldCount because it observes no
   * fields. It also supplies the views already cast from their slots.
   */
  protected ViewAdapterPhotoHistoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.ImageView photo
      , android.widget.TextView photoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.photo = photo;
    this.photoTime = photoTime;
  }

  /**
   * Null is allowed. The Impl then passes null to the card's setOnClickListener on the next pass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Null is allowed. The value can be read back at once through getViewModel.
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
  public static ViewAdapterPhotoHistoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoHistoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_adapter_photo_history_grid and returns the binding
    // created for it, with the component passed as given.
    return ViewDataBinding.<ViewAdapterPhotoHistoryGridBinding>inflateInternal(inflater, R.layout.view_adapter_photo_history_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterPhotoHistoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // row is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoHistoryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterPhotoHistoryGridBinding>inflateInternal(inflater, R.layout.view_adapter_photo_history_grid, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from view_adapter_photo_history_grid, using
   * the default component.
   */
  @NonNull
  public static ViewAdapterPhotoHistoryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoHistoryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id. The cast depends on that
    // class being this type.
    return (ViewAdapterPhotoHistoryGridBinding)bind(component, view, R.layout.view_adapter_photo_history_grid);
  }
}
