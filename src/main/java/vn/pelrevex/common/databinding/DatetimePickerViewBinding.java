/*
 * Ties the four buttons of a date-time picker row to typed fields. inflate adds the layout's views
 * into the given parent and hands that parent to bind, which looks each button up by id below it.
 * A binding is built only once all four are found; otherwise bind throws with the name of the
 * first missing id. The parent thus doubles as the binding's root.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.common.R;

/**
 * Binding for datetime_picker_view, a <merge> whose views join the parent passed to inflate: the
 * date-time range button between previous and next buttons, and a search button.
 */
public final class DatetimePickerViewBinding implements ViewBinding {
  /**
   * The parent the views were merged into, not a view of the layout itself; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final MaterialButton btnDateTime;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * Private, so instances come from bind, after each lookup has returned a view.
   */
  private DatetimePickerViewBinding(@NonNull View rootView, @NonNull ImageButton btnPrevious, @NonNull MaterialButton btnDateTime, @NonNull ImageButton btnNext, @NonNull ImageButton btnSearch) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.btnDateTime = btnDateTime;
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      // Thrown before inflating, since a merge layout has no parent of its own to inflate into.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.datetime_picker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DatetimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // and the code after the block can report it.
    missingId: {
      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnDateTime;
      MaterialButton btnDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTime == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      return new DatetimePickerViewBinding(rootView, btnPrevious, btnDateTime, btnNext, btnSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
