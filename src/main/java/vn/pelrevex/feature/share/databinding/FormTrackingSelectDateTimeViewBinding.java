/*
 * Binds form_input_text_number_view's sibling layout for picking a date and time,
 * form_tracking_select_date_time_view, which has no text input or clear button. It holds a title,
 * an asterisk, a card, separate date and time value labels, and a disclosure icon instead. inflate
 * attaches the layout into a parent and binds that parent. bind requires all six children, looks
 * them up in a fixed order, and throws on the first one missing, naming its ID. getRoot returns
 * the view that was searched.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class FormTrackingSelectDateTimeViewBinding implements ViewBinding {
  /**
   * Holds the view searched by bind, which is the parent when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView asterisk;

  @NonNull
  public final MaterialCardView contentView;

  /**
   * Date and time are shown in two separate labels, so callers must update both to change the
   * displayed moment.
   */
  @NonNull
  public final MaterialTextView dateValueText;

  @NonNull
  public final ImageView disclosureIcon;

  @NonNull
  public final MaterialTextView timeValueText;

  @NonNull
  public final MaterialTextView titleText;

  private FormTrackingSelectDateTimeViewBinding(@NonNull View rootView,
      @NonNull MaterialTextView asterisk, @NonNull MaterialCardView contentView,
      @NonNull MaterialTextView dateValueText, @NonNull ImageView disclosureIcon,
      @NonNull MaterialTextView timeValueText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.contentView = contentView;
    this.dateValueText = dateValueText;
    this.disclosureIcon = disclosureIcon;
    this.timeValueText = timeValueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTrackingSelectDateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops a null parent early, because the layout is inflated into it and it is then bound as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout into parent; bind then searches parent, so the inflater's return value
    // is not used.
    inflater.inflate(R.layout.form_tracking_select_date_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormTrackingSelectDateTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so the break leaves the ID of the first missing child; e.g. if
    // disclosureIcon is absent, the lookups for timeValueText and titleText are skipped.
    missingId: {
      id = R.id.asterisk;
      MaterialTextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateValueText;
      MaterialTextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }

      id = R.id.disclosureIcon;
      ImageView disclosureIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.timeValueText;
      MaterialTextView timeValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeValueText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all six children were found, so the binding never holds a null view.
      return new FormTrackingSelectDateTimeViewBinding(rootView, asterisk, contentView,
          dateValueText, disclosureIcon, timeValueText, titleText);
    }
    // Resolves the failing ID to a resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
