/*
 * Binds the date_range_picker_view layout, a merge inflated into DateRangePickerView: the text of
 * the chosen range and the search button. inflate attaches the views to the parent, which becomes
 * the root; bind throws with the resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.feature.share.R;

public final class DateRangePickerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final TextView dateRangeContent;

  private DateRangePickerViewBinding(@NonNull View rootView, @NonNull MaterialButton btnSearch,
      @NonNull TextView dateRangeContent) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dateRangeContent = dateRangeContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.date_range_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DateRangePickerViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dateRangeContent;
      TextView dateRangeContent = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeContent == null) {
        break missingId;
      }

      return new DateRangePickerViewBinding(rootView, btnSearch, dateRangeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
