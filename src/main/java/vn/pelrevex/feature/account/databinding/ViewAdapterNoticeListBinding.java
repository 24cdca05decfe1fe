/*
 * Holds typed references to the views of the view_adapter_notice_list layout (one notice row:
 * title and content). It has no bindable variables.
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
 * Base binding for one notice row. It holds three view references and no bindable values, so
 * filling the text views is left to the caller.
 */
public abstract class ViewAdapterNoticeListBinding extends ViewDataBinding {
  /**
   * The root of the row; its type here is a LinearLayout rather than a card.
   */
  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.TextView noticeContent;

  @NonNull
  public final android.widget.TextView noticeTitle;

  /**
   * Stores each found view in its field; the Impl subclass passes 0 observable fields.
   */
  protected ViewAdapterNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout contentView
      , android.widget.TextView noticeContent
      , android.widget.TextView noticeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
  }

  /**
   * Default-component inflate; when attachToRoot is false the parent only supplies layout params.
   */
  @NonNull
  public static ViewAdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates view_adapter_notice_list and returns its binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterNoticeListBinding>inflateInternal(inflater, R.layout.view_adapter_notice_list, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root gets no parent layout params.
   */
  @NonNull
  public static ViewAdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterNoticeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterNoticeListBinding>inflateInternal(inflater, R.layout.view_adapter_notice_list, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  @NonNull
  public static ViewAdapterNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the view to come from view_adapter_notice_list.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterNoticeListBinding)bind(component, view, R.layout.view_adapter_notice_list);
  }
}
