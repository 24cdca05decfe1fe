/*
 * Holds typed references to the views of the bottom_sheet_download_file_detail layout and its
 * bindable variables hasItems and isLoading. Each setter is abstract;
 * BottomSheetDownloadFileDetailBindingImpl stores the value and schedules a rebind.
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
 * Gives screen code typed, non-null handles on twelve views of bottom_sheet_download_file_detail
 * and keeps the two booleans hasItems and isLoading that the layout reads. The twelve views are
 * the root LinearLayout bottomSheetLayout and eleven views found by id, including the app bar,
 * toolbar, download button and the DocumentTextInfoView rows. Callers get a binding from the
 * static inflate or bind methods. These pass the layout id to the data binding library, and
 * BottomSheetDownloadFileDetailBindingImpl's constructor fills the fields. Getters read the
 * protected fields directly. Writes go through the abstract setters, so the subclass can mark a
 * dirty bit and schedule a pass of executeBindings.
 */
public abstract class BottomSheetDownloadFileDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.LinearLayout bottomSheetLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnDownload;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView channelName;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileCreatedDate;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileDownloadUrl;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileDuration;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileName;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileTimeFrom;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView fileTimeTo;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar topAppBar;

  @NonNull
  public final vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName;

  /**
   * Backs getHasItems. In the shown code only the subclass setter writes it. A direct write here
   * would set no dirty bit, so no rebind would follow.
   */
  @Bindable
  protected boolean mHasItems;

  /**
   * Backs getIsLoading. Like mHasItems, it is changed through setIsLoading so that the loading
   * indicator is refreshed.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Receives views the subclass has already looked up and cast. _localFieldCount is the number of
   * observable fields the binding tracks; the subclass passes 0. The parameters follow the
   * alphabetical order of the fields, and the subclass must pass its bindings[] slots in the same
   * order.
   */
  protected BottomSheetDownloadFileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.LinearLayout bottomSheetLayout
      , com.google.android.material.button.MaterialButton btnDownload
      , vn.pelrevex.feature.share.views.DocumentTextInfoView channelName
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileCreatedDate
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileDownloadUrl
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileDuration
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileName
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileTimeFrom
      , vn.pelrevex.feature.share.views.DocumentTextInfoView fileTimeTo
      , com.google.android.material.appbar.MaterialToolbar topAppBar
      , vn.pelrevex.feature.share.views.DocumentTextInfoView vehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnDownload = btnDownload;
    this.channelName = channelName;
    this.fileCreatedDate = fileCreatedDate;
    this.fileDownloadUrl = fileDownloadUrl;
    this.fileDuration = fileDuration;
    this.fileName = fileName;
    this.fileTimeFrom = fileTimeFrom;
    this.fileTimeTo = fileTimeTo;
    this.topAppBar = topAppBar;
    this.vehicleName = vehicleName;
  }

  /**
   * The subclass stores the flag, ORs bit 0x1 into its dirty flags and requests a rebind. The
   * empty view reflects the new value only after the next executeBindings.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  /**
   * The subclass uses bit 0x2 for this value, so changing it does not touch the empty view.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses the app-wide default DataBindingComponent. With attachToRoot false, the LayoutInflater
   * uses root only for layout params and the caller must add the view itself.
   */
  @NonNull
  public static BottomSheetDownloadFileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers pass their own component. The non-deprecated overload above routes here with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetDownloadFileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDownloadFileDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_download_file_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout params until
   * it is added to a container.
   */
  @NonNull
  public static BottomSheetDownloadFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDownloadFileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDownloadFileDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_download_file_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. It goes through
   * the default component in the overload below.
   */
  @NonNull
  public static BottomSheetDownloadFileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDownloadFileDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // view.
    return (BottomSheetDownloadFileDetailBinding)bind(component, view, R.layout.bottom_sheet_download_file_detail);
  }
}
