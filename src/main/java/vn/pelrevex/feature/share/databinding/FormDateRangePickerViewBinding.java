/*
 * Binds the form_date_range_picker_view layout, a merge inflated into FormDateRangePickerView: the
 * start and end date buttons and the search button. inflate attaches the views to the parent, which
 * becomes the root; bind throws with the resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.feature.share.R;

public final class FormDateRangePickerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnEndDate;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialButton btnStartDate;

  private FormDateRangePickerViewBinding(@NonNull View rootView, @NonNull MaterialButton btnEndDate,
      @NonNull MaterialButton btnSearch, @NonNull MaterialButton btnStartDate) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnSearch = btnSearch;
    this.btnStartDate = btnStartDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDateRangePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_date_range_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormDateRangePickerViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.btnEndDate;
      MaterialButton btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      MaterialButton btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      return new FormDateRangePickerViewBinding(rootView, btnEndDate, btnSearch, btnStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
