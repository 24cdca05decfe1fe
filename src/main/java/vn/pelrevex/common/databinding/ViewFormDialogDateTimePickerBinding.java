/*
 * Binds the view_form_dialog_date_time_picker layout to five typed fields, two MaterialButtons and
 * three TextViews. inflate places the layout into a required parent and binds against that parent,
 * so getRoot returns it. bind checks btnDate, btnTimeFrom, titleDate, titleTimeFrom and tv_login
 * in that order and throws on the first one absent.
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

public final class ViewFormDialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnDate;

  @NonNull
  public final MaterialButton btnTimeFrom;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleTimeFrom;

  @NonNull
  public final TextView tvLogin;

  private ViewFormDialogDateTimePickerBinding(@NonNull View rootView,
      @NonNull MaterialButton btnDate, @NonNull MaterialButton btnTimeFrom,
      @NonNull TextView titleDate, @NonNull TextView titleTimeFrom, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTimeFrom = btnTimeFrom;
    this.titleDate = titleDate;
    this.titleTimeFrom = titleTimeFrom;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormDialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the annotation does not stop a Java caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent and ignores the returned view, so the lookups that
    // follow run against parent.
    inflater.inflate(R.layout.view_form_dialog_date_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormDialogDateTimePickerBinding bind(@NonNull View rootView) {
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

      // The resource id here is R.id.tv_login, not tvLogin, so renaming that id in the layout
      // means changing this line.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new ViewFormDialogDateTimePickerBinding(rootView, btnDate, btnTimeFrom, titleDate,
          titleTimeFrom, tvLogin);
    }
    // id still holds the first lookup that failed; for example it is titleDate when btnDate and
    // btnTimeFrom were found but titleDate was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
