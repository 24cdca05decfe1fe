/*
 * Holds typed references to the views of the view_item_record_file_list layout (one recorded clip
 * of the playback list) and its bindable variables clickListener and viewModel. Each setter is
 * abstract; ViewItemRecordFileListBindingImpl stores the value and schedules a rebind.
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
 * Only the view fields and the two bindable variables live here; inflate and bind return the
 * instance the data binding runtime builds for this layout id, and the setters' work is left to a
 * subclass.
 */
public abstract class ViewItemRecordFileListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnDownload;

  @NonNull
  public final android.widget.TextView channelName;

  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.TextView fileName;

  @NonNull
  public final android.widget.TextView timeRange;

  /**
   * Protected so the subclass setter can store the listener; it stays null until setClickListener
   * runs, and getClickListener returns it as stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The clip shown by this row; null until setViewModel runs.
   */
  @Bindable
  protected vn.pelrevex.feature.camera.model.RecordFileCommon mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding watches; the
   * views must already be found and cast by the caller, since each field is final and set only
   * here.
   */
  protected ViewItemRecordFileListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.button.MaterialButton btnDownload
      , android.widget.TextView channelName
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView fileName
      , android.widget.TextView timeRange
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.channelName = channelName;
    this.contentView = contentView;
    this.fileName = fileName;
    this.timeRange = timeRange;
  }

  /**
   * Setting a variable does not touch the views at once; the subclass marks it dirty and the
   * change shows on the next binding pass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(@Nullable vn.pelrevex.feature.camera.model.RecordFileCommon viewModel);

  @Nullable
  public vn.pelrevex.feature.camera.model.RecordFileCommon getViewModel() {
    return mViewModel;
  }

  /**
   * In a list adapter pass the parent with attachToRoot false, so the row's layout params come
   * from the parent while the list adds the row itself.
   */
  @NonNull
  public static ViewItemRecordFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemRecordFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<ViewItemRecordFileListBinding>inflateInternal(inflater, R.layout.view_item_record_file_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout params are not resolved against one.
   */
  @NonNull
  public static ViewItemRecordFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemRecordFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemRecordFileListBinding>inflateInternal(inflater, R.layout.view_item_record_file_list, null, false, component);
  }

  @NonNull
  public static ViewItemRecordFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemRecordFileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemRecordFileListBinding)bind(component, view, R.layout.view_item_record_file_list);
  }
}
