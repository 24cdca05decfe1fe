/*
 * Holds typed references to the views of the view_item_download_task_list layout and its bindable
 * variables clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewItemDownloadTaskListBindingImpl stores the value and schedules a rebind.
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
 * Base type that inflate and bind return for view_item_download_task_list. It holds the view
 * references and the last value of each variable, and ViewItemDownloadTaskListBindingImpl carries
 * out the view updates.
 */
public abstract class ViewItemDownloadTaskListBinding extends ViewDataBinding {
  /**
   * The root card. Both listeners are applied to it on rebind.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  /**
   * The rebind pass never writes to this view or to the other DocumentTextInfoView fields. Their
   * content is set outside executeBindings.
   */
  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView taskDate;

  /**
   * TextView reached by id. The binding does not write to it.
   */
  @NonNull
  public final android.widget.TextView taskName;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView description;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView timeRange;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName;

  /**
   * Protected so the implementation's setter can write it. The getter returns the last value set,
   * whether or not a rebind has run yet.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Long-click listener for the root card. It stays null until set.
   */
  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * Read back through getViewModel. No view in this layout is updated from it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.scheduleDownload.DownloadTask mViewModel;

  /**
   * Fixed parameter order. The implementation fills them from binding slots 0, 3, 1, 5, 4 and 2,
   * so taskDate comes from slot 3 and description from slot 5.
   */
  protected ViewItemDownloadTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , vn.pelrevex.feature.share.views.DocumentTextInfoView taskDate
      , android.widget.TextView taskName
      , vn.pelrevex.feature.share.views.DocumentTextInfoView description
      , vn.pelrevex.feature.share.views.DocumentTextInfoView timeRange
      , vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName) {
    // Hands the observable-field count to ViewDataBinding. The implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.taskDate = taskDate;
    this.taskName = taskName;
    this.description = description;
    this.timeRange = timeRange;
    this.vehicleName = vehicleName;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation stores the listener and schedules a rebind that puts it on the card.
   */
  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * The implementation only stores this value.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.scheduleDownload.DownloadTask viewModel);

  @Nullable
  public vn.pelrevex.domain.models.scheduleDownload.DownloadTask getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewItemDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against root. The new view is attached only when attachToRoot is true.
    return ViewDataBinding.<ViewItemDownloadTaskListBinding>inflateInternal(inflater, R.layout.view_item_download_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDownloadTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-less form, but with an explicit component.
    return ViewDataBinding.<ViewItemDownloadTaskListBinding>inflateInternal(inflater, R.layout.view_item_download_task_list, null, false, component);
  }

  @NonNull
  public static ViewItemDownloadTaskListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, such as a reused list row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDownloadTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated binding, so the cast to this type holds.
    return (ViewItemDownloadTaskListBinding)bind(component, view, R.layout.view_item_download_task_list);
  }
}
