/*
 * Holds typed references to the views of the view_adapter_document_list layout and its bindable
 * variables clickListener, longClickListener and viewModel. Each setter is abstract;
 * ViewAdapterDocumentListBindingImpl stores the value and schedules a rebind.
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
 * Base binding for one document row. The constructor fills the view fields once; the Impl setters
 * assign the three protected bindable fields, and the getters here read them back.
 */
public abstract class ViewAdapterDocumentListBinding extends ViewDataBinding {
  /**
   * The row's root card; ViewAdapterDocumentListBindingImpl takes it from slot 0 of its mapped
   * views and attaches both listeners to it.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView contentView;

  @NonNull
  public final android.widget.TextView documentName;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView documentType;

  @NonNull
  public final android.widget.ImageView documentTypeIcon;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView expiredDate;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView issuedDate;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName;

  /**
   * The last listener passed to setClickListener. It is null until one is set, and
   * getClickListener returns it unchanged.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  /**
   * Holds the Document last passed to setViewModel; in this class only getViewModel reads it.
   */
  @Bindable
  protected vn.pelrevex.domain.models.document.Document mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class watches;
   * ViewAdapterDocumentListBindingImpl passes 0. Each view argument is stored in the field of the
   * same name without checks.
   */
  protected ViewAdapterDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.card.MaterialCardView contentView
      , android.widget.TextView documentName
      , vn.pelrevex.feature.share.views.DocumentTextInfoView documentType
      , android.widget.ImageView documentTypeIcon
      , vn.pelrevex.feature.share.views.DocumentTextInfoView expiredDate
      , vn.pelrevex.feature.share.views.DocumentTextInfoView issuedDate
      , vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.documentName = documentName;
    this.documentType = documentType;
    this.documentTypeIcon = documentTypeIcon;
    this.expiredDate = expiredDate;
    this.issuedDate = issuedDate;
    this.vehicleName = vehicleName;
  }

  /**
   * Left abstract so the subclass decides whether assigning the listener also marks the binding
   * dirty and schedules a pass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  /**
   * Returns the stored value, which may be null; reading it starts no binding pass.
   */
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  @Nullable
  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  /**
   * In ViewAdapterDocumentListBindingImpl this only assigns the field, so a new Document does not
   * by itself cause any view update.
   */
  public abstract void setViewModel(@Nullable vn.pelrevex.domain.models.document.Document viewModel);

  @Nullable
  public vn.pelrevex.domain.models.document.Document getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params and the row is not added to it.
   */
  @NonNull
  public static ViewAdapterDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to inflateInternal, which inflates the layout and returns the binding
   * made for it, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDocumentListBinding>inflateInternal(inflater, R.layout.view_adapter_document_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the row root has no parent layout params until a
   * container adds it.
   */
  @NonNull
  public static ViewAdapterDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAdapterDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAdapterDocumentListBinding>inflateInternal(inflater, R.layout.view_adapter_document_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_adapter_document_list, using the default component.
   */
  @NonNull
  public static ViewAdapterDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by this layout's id; the cast assumes the view really came from this
   * layout.
   */
  @NonNull
  @Deprecated
  public static ViewAdapterDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdapterDocumentListBinding)bind(component, view, R.layout.view_adapter_document_list);
  }
}
