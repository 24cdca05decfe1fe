/*
 * Binds a select-style form field: a card holding a title, an asterisk, a value text and a
 * disclosure icon. It is inflated into a given parent that becomes the root. inflate attaches the
 * children to parent and binds parent. bind fetches the five views in order and throws
 * NullPointerException naming the first id it cannot find.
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

public final class FormInputSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView asterisk;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView disclosureIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Private: instances come only from bind, after all five views were found.
   */
  private FormInputSelectViewBinding(@NonNull View rootView, @NonNull MaterialTextView asterisk,
      @NonNull MaterialCardView contentView, @NonNull ImageView disclosureIcon,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.contentView = contentView;
    this.disclosureIcon = disclosureIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated, since the
    // layout is attached into parent and parent is returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_input_select_view, parent);
    // Binds parent, not a fresh child, so lookups search everything parent holds, including these
    // new children.
    return bind(parent);
  }

  @NonNull
  public static FormInputSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, a layout
    // without valueText passes the first four checks and reports R.id.valueText.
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

      id = R.id.disclosureIcon;
      ImageView disclosureIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new FormInputSelectViewBinding(rootView, asterisk, contentView, disclosureIcon,
          titleText, valueText);
    }
    // getResourceName converts the failing numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
