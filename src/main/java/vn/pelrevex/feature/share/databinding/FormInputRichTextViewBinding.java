/*
 * Wraps the views of a text form input: an asterisk, a title, a clear button, an end icon and a
 * text field inside a card. The layout is inflated directly into a supplied parent, which then
 * serves as the root. bind checks each required child in turn and throws with the resource name of
 * the first missing view.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class FormInputRichTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView asterisk;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private FormInputRichTextViewBinding(@NonNull View rootView, @NonNull MaterialTextView asterisk,
      @NonNull ImageView btnClear, @NonNull MaterialCardView contentView,
      @NonNull ImageView endIcon, @NonNull ConstraintLayout headerView,
      @NonNull TextInputEditText textInput, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.btnClear = btnClear;
    this.contentView = contentView;
    this.endIcon = endIcon;
    this.headerView = headerView;
    this.textInput = textInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputRichTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the root. A null
    // parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new children live in parent.
    // bind then searches parent, which may also hold other views.
    inflater.inflate(R.layout.form_input_rich_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInputRichTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first missing id in declaration order and leaves that id for the error message
    // below.
    missingId: {
      id = R.id.asterisk;
      MaterialTextView asterisk = ViewBindings.findChildViewById(rootView, id);
      if (asterisk == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FormInputRichTextViewBinding(rootView, asterisk, btnClear, contentView, endIcon,
          headerView, textInput, titleText);
    }
    // getResourceName gives the readable name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
