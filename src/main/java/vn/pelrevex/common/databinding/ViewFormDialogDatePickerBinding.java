/*
 * Binds the two date buttons of a merge layout to fields. inflate adds the layout's views straight
 * into the given parent and then binds that parent, so getRoot returns the parent itself rather
 * than a view from the layout. bind looks up each button by id in turn and stops at the first one
 * it cannot find, naming it in the exception.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.R;

/**
 * Binding for view_form_dialog_date_picker, a <merge> whose views join the parent passed to
 * inflate: the start and end date buttons.
 */
public final class ViewFormDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnDateFrom;

  @NonNull
  public final MaterialButton btnDateTo;

  private ViewFormDialogDatePickerBinding(@NonNull View rootView, @NonNull MaterialButton btnDateFrom, @NonNull MaterialButton btnDateTo) {
    this.rootView = rootView;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_form_dialog_date_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFormDialogDatePickerBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after leaving the labelled block it names the view that was
    // not found. For example, if btnDateFrom is found but btnDateTo is not, the message carries
    // btnDateTo's resource name.
    int id;
    missingId: {
      id = R.id.btnDateFrom;
      MaterialButton btnDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFrom == null) {
        break missingId;
      }

      id = R.id.btnDateTo;
      MaterialButton btnDateTo = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTo == null) {
        break missingId;
      }

      return new ViewFormDialogDatePickerBinding(rootView, btnDateFrom, btnDateTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
