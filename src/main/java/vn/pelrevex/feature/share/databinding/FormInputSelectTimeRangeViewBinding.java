/*
 * Binds a row with a container and two single-select inputs, timeFromText and timeToText. The row
 * is inflated straight into a parent that then serves as the root. bind looks up the three views
 * in order and throws NullPointerException naming the first one that is missing.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView;

public final class FormInputSelectTimeRangeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FormInputTextSelectSingleView timeFromText;

  @NonNull
  public final FormInputTextSelectSingleView timeToText;

  /**
   * Private, so only bind builds an instance, and only once all three views are found.
   */
  private FormInputSelectTimeRangeViewBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull FormInputTextSelectSingleView timeFromText,
      @NonNull FormInputTextSelectSingleView timeToText) {
    this.rootView = rootView;
    this.container = container;
    this.timeFromText = timeFromText;
    this.timeToText = timeToText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputSelectTimeRangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout is attached to parent and
    // parent is what bind searches and returns as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_input_select_time_range_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInputSelectTimeRangeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If container is found but timeFromText is absent, id holds R.id.timeFromText when the break
    // fires, so the message names that view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.timeFromText;
      FormInputTextSelectSingleView timeFromText = ViewBindings.findChildViewById(rootView, id);
      if (timeFromText == null) {
        break missingId;
      }

      id = R.id.timeToText;
      FormInputTextSelectSingleView timeToText = ViewBindings.findChildViewById(rootView, id);
      if (timeToText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new FormInputSelectTimeRangeViewBinding(rootView, container, timeFromText, timeToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
