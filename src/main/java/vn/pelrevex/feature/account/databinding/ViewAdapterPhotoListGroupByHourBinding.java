/*
 * Holds typed references to the views of the view_adapter_photo_list_group_by_hour layout (one
 * hour of the photo report: its time range and its photos). It has no bindable variables.
 */
package vn.pelrevex.feature.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import vn.pelrevex.feature.account.R;

/**
 * Abstract holder for one hour group: a time label over a nested list of photos. With no
 * variables, callers fill tvTime and rvPhotos directly through these fields.
 */
public abstract class ViewAdapterPhotoListGroupByHourBinding extends ViewDataBinding {
  /**
   * Layout root. The Impl takes it from slot 0, where mapBindings puts the view matched by its
   * layout tag rather than by id.
   */
  @NonNull
  public final android.widget.LinearLayout contentView;

  /**
   * Nested list for the hour's photos. Nothing in this binding sets its adapter or layout manager,
   * so the caller must.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPhotos;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * The Impl passes 0 for _localFieldCount, since the layout observes no fields.
   */
  protected ViewAdapterPhotoListGroupByHourBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout contentView
      , androidx.recyclerview.widget.RecyclerView rvPhotos
      , android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.rvPhotos = rvPhotos;
    this.tvTime = tvTime;
  }

  /**
   * Pass the parent with attachToRoot false when inflating a RecyclerView item, so the root gets
   * layout params from that parent without being added to it.
   */
  @NonNull
  public static ViewAdapterPhotoListGroupByHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoListGroupByHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterPhotoListGroupByHourBinding>inflateInternal(inflater, R.layout.view_adapter_photo_list_group_by_hour, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAdapterPhotoListGroupByHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoListGroupByHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout_* attributes on the root are dropped.
    return ViewDataBinding.<ViewAdapterPhotoListGroupByHourBinding>inflateInternal(inflater, R.layout.view_adapter_photo_list_group_by_hour, null, false, component);
  }

  @NonNull
  public static ViewAdapterPhotoListGroupByHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterPhotoListGroupByHourBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The cast relies on the mapper building this layout's
    // binding for the id.
    return (ViewAdapterPhotoListGroupByHourBinding)bind(component, view, R.layout.view_adapter_photo_list_group_by_hour);
  }
}
