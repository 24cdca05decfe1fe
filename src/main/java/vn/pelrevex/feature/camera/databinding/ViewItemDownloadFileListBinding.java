/*
 * Holds typed references to the views of the view_item_download_file_list layout and its bindable
 * variables clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewItemDownloadFileListBindingImpl stores the value and schedules a rebind.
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
 * Base type that inflate and bind return for view_item_download_file_list. It keeps the view
 * references and the last variable values, and ViewItemDownloadFileListBindingImpl carries out the
 * rebinds.
 */
public abstract class ViewItemDownloadFileListBinding extends ViewDataBinding {
  /**
   * The layout's root card. The implementation attaches both the click and the long-click listener
   * here.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * The rebind pass never writes to this view or to the other DocumentTextInfoView fields.
   * Anything they show is set outside executeBindings.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileDate;

  /**
   * Plain TextView reached by id. Like the info views, it is not written by the binding.
   */
  @NonNull
  public final android.widget.TextView fileName;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView status;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView timeRange;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName;

  /**
   * Protected so the implementation's setters can store into it. getClickListener returns whatever
   * was set last, even before the rebind runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Holds the card's long-click listener and is applied on the same pass as the click listener.
   */
  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * Read back through getViewModel. Storing it does not change any view in this layout.
   */
  @Bindable
  protected vn.pelrevex.domain.models.scheduleDownload.DownloadFile mViewModel;

  /**
   * The parameters arrive in this fixed order. The implementation fills them from binding slots 0,
   * 3, 1, 5, 4 and 2 in that sequence.
   */
  protected ViewItemDownloadFileListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileDate
      , android.widget.TextView fileName
      , vn.pelrevex.feature.share.views.DocumentTextInfoView status
      , vn.pelrevex.feature.share.views.DocumentTextInfoView timeRange
      , vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName) {
    // Passes the observable-field count on to ViewDataBinding. The implementation gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.status = status;
    this.timeRange = timeRange;
    this.vehicleName = vehicleName;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation stores the listener and schedules a rebind, which puts it on the card.
   */
  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * The implementation only stores this value.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.scheduleDownload.DownloadFile viewModel);

  @Nullable
  public vn.pelrevex.domain.models.scheduleDownload.DownloadFile getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemDownloadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDownloadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against root. The result is attached only when attachToRoot is true.
    return ViewDataBinding.<ViewItemDownloadFileListBinding>inflateInternal(inflater, R.layout.view_item_download_file_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDownloadFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDownloadFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-less form, but with an explicit component.
    return ViewDataBinding.<ViewItemDownloadFileListBinding>inflateInternal(inflater, R.layout.view_item_download_file_list, null, false, component);
  }

  @NonNull
  public static ViewItemDownloadFileListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, for example a reused list item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDownloadFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding, so the cast to this type holds.
    return (ViewItemDownloadFileListBinding)bind(component, view, R.layout.view_item_download_file_list);
  }
}
