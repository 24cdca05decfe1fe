/*
 * Binds the view_form_dialog_date_time_range_picker layout, which has the same five view ids as
 * ViewFormDialogDateTimePickerBinding plus btnTimeTo and titleTimeTo. inflate needs a parent,
 * attaches the layout to it and binds against it, so getRoot returns that parent. bind resolves
 * seven children in a fixed order and either returns them all or throws on the first missing one.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.R;

/**
 * Fields are set once in the private constructor and are non-null, because bind builds an instance
 * only after all seven lookups succeed.
 */
public final class ViewFormDialogDateTimeRangePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final MaterialButton btnTimeFrom;

  @NonNull
  public final MaterialButton btnTimeTo;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleTimeFrom;

  @NonNull
  public final TextView titleTimeTo;

  @NonNull
  public final TextView tvLogin;

  private ViewFormDialogDateTimeRangePickerBinding(@NonNull View rootView,
      @NonNull MaterialButton btnDate, @NonNull MaterialButton btnTimeFrom,
      @NonNull MaterialButton btnTimeTo, @NonNull TextView titleDate,
      @NonNull TextView titleTimeFrom, @NonNull TextView titleTimeTo, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTimeFrom = btnTimeFrom;
    this.btnTimeTo = btnTimeTo;
    this.titleDate = titleDate;
    this.titleTimeFrom = titleTimeFrom;
    this.titleTimeTo = titleTimeTo;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormDialogDateTimeRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with an NPE named "parent", before inflation, when a caller ignores the @NonNull
    // contract.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root attaches the content to parent; the returned view is not kept because
    // parent serves as the binding root.
    inflater.inflate(R.layout.view_form_dialog_date_time_range_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormDialogDateTimeRangePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDate;
      MaterialButton btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnTimeFrom;
      MaterialButton btnTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeFrom == null) {
        break missingId;
      }

      // btnTimeTo and titleTimeTo are the two lookups this binding adds over the single-time
      // picker.
      id = R.id.btnTimeTo;
      MaterialButton btnTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeTo == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleTimeFrom;
      TextView titleTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeFrom == null) {
        break missingId;
      }

      id = R.id.titleTimeTo;
      TextView titleTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (titleTimeTo == null) {
        break missingId;
      }

      // Looked up by R.id.tv_login even though the field is named tvLogin.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ViewFormDialogDateTimeRangePickerBinding(rootView, btnDate, btnTimeFrom, btnTimeTo,
          titleDate, titleTimeFrom, titleTimeTo, tvLogin);
    }
    // Only a break leads here, so id is the first absent view in lookup order; if btnTimeTo alone
    // were absent, the message would name btnTimeTo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
