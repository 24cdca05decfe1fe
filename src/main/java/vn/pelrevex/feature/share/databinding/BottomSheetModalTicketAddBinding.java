/*
 * Declares the ticket-add bottom sheet's typed view fields, two bindable flags and the static
 * factories that inflate or attach its layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with bottom_sheet_modal_ticket_add, which return the
 * concrete binding for that layout. That binding calls the protected constructor with the views it
 * located. hasItems and isLoading are stored here but written through abstract setters, so view
 * updates happen in the subclass's rebind.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.views.LoadingIndicatorView;
import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.form.FormInputRichTextView;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;
import vn.pelrevex.feature.share.form.FormInputTextView;

public abstract class BottomSheetModalTicketAddBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final FormInputRichTextView content;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FormInputTextSelectSingleView department;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormInputTextView title;

  @NonNull
  public final MaterialToolbar topAppBar;

  @Bindable
  protected boolean mHasItems;

  @Bindable
  protected boolean mIsLoading;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views are assigned
   * once and stay final.
   */
  protected BottomSheetModalTicketAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout bottomSheetLayout, MaterialButton btnSave,
      FormInputRichTextView content, ConstraintLayout contextView,
      FormInputTextSelectSingleView department, LoadingIndicatorView loadingIndicator,
      ScrollView scrollView, FormInputTextView title, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnSave = btnSave;
    this.content = content;
    this.contextView = contextView;
    this.department = department;
    this.loadingIndicator = loadingIndicator;
    this.scrollView = scrollView;
    this.title = title;
    this.topAppBar = topAppBar;
  }

  /**
   * Abstract so the subclass decides which change bits and rebinds a set triggers; the getters
   * only return the stored field.
   */
  public abstract void setHasItems(boolean hasItems);

  public boolean getHasItems() {
    return mHasItems;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static BottomSheetModalTicketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTicketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<BottomSheetModalTicketAddBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_ticket_add, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetModalTicketAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetModalTicketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<BottomSheetModalTicketAddBinding>inflateInternal(inflater, R.layout.bottom_sheet_modal_ticket_add, null, false, component);
  }

  public static BottomSheetModalTicketAddBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetModalTicketAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of bottom_sheet_modal_ticket_add.
    return (BottomSheetModalTicketAddBinding)bind(component, view, R.layout.bottom_sheet_modal_ticket_add);
  }
}
