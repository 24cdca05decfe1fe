/*
 * Gives typed access to the views of the bottom_sheet_download_task_detail layout and to two bound
 * flags, hasItems and isLoading. Callers get an instance in one of two ways: an inflate overload,
 * which inflates the layout, or bind, which attaches to a view already inflated from it. Both
 * routes go through the data binding library, which builds the concrete subclass. The constructor
 * only stores the view references it is handed. The abstract setters leave it to that subclass how
 * a flag change reaches the views, and the getters read the protected fields it writes.
 */
package vn.pelrevex.feature.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.camera.R;
import vn.pelrevex.feature.share.form.FormInputSwitchView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class BottomSheetDownloadTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FormInputTextSelectSingleView date;

  @NonNull
  public final FormInputTextView description;

  @NonNull
  public final FormInputTextSelectSingleView device;

  @NonNull
  public final FormInputSwitchView isPushNotification;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final FormInputTextView name;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextSelectSingleView timeEnd;

  @NonNull
  public final FormInputTextSelectSingleView timeStart;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Written by the subclass's setHasItems and read back through getHasItems; a boolean field
   * starts false, so the getter returns false until a setter runs.
   */
  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * The three leading arguments go straight to the library base class. The views that follow
   * arrive already looked up and cast, in alphabetical order of their field names. Each is stored
   * once in a final field, so the references cannot change after construction.
   */
  protected BottomSheetDownloadTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomSheetLayout,
      ConstraintLayout contextView, FormInputTextSelectSingleView date,
      FormInputTextView description, FormInputTextSelectSingleView device,
      FormInputSwitchView isPushNotification, LoadingIndicatorView loadingIndicator,
      FormInputTextView name, ScrollView scrollView, FormInputTextSelectSingleView timeEnd,
      FormInputTextSelectSingleView timeStart, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.contextView = contextView;
    this.date = date;
    this.description = description;
    this.device = device;
    this.isPushNotification = isPushNotification;
    this.loadingIndicator = loadingIndicator;
    this.name = name;
    this.scrollView = scrollView;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.topAppBar = topAppBar;
  }

  public boolean getHasItems() {
    return mHasItems;
  }

  public boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Abstract so the subclass decides whether storing a new value also marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setHasItems(boolean hasItems);

  public abstract void setIsLoading(boolean isLoading);

  @NonNull
  public static BottomSheetDownloadTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDownloadTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<BottomSheetDownloadTaskDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_download_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDownloadTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDownloadTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and has no
    // parent layout params.
    return ViewDataBinding.<BottomSheetDownloadTaskDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_download_task_detail, null, false, component);
  }

  public static BottomSheetDownloadTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDownloadTaskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library is asked for the binding of bottom_sheet_download_task_detail, which is why the
    // result can be cast to this type.
    return (BottomSheetDownloadTaskDetailBinding)bind(component, view, R.layout.bottom_sheet_download_task_detail);
  }
}
