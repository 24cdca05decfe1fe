/*
 * Gives typed access to the views of the form_input_text_phone_view layout. inflate attaches that
 * layout to a parent and then binds the parent itself. bind must find all six required children
 * (asterisk, clear button, card, edit text, its layout, and title) under the root. A missing child
 * stops the lookup at once, and the error names the first ID that was absent. The views are fixed
 * at construction, and getRoot returns the searched view.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class FormInputTextPhoneViewBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate it is the caller's parent rather than
   * a fresh root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView asterisk;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView titleText;

  private FormInputTextPhoneViewBinding(@NonNull View rootView, @NonNull MaterialTextView asterisk,
      @NonNull ImageView btnClear, @NonNull MaterialCardView contentView,
      @NonNull TextInputEditText textInput, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.btnClear = btnClear;
    this.contentView = contentView;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputTextPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named message when parent is null, because the layout can only be bound
    // once it is attached somewhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached directly into parent, parent is the root handed to bind, and
    // the inflater's return value is not needed.
    inflater.inflate(R.layout.form_input_text_phone_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInputTextPhoneViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before it searches, so breaking out of this block leaves id pointing
    // at the child that failed, e.g. R.id.textInput if only that view is absent.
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

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached after every lookup returned a view, so none of the fields can be null.
      return new FormInputTextPhoneViewBinding(rootView, asterisk, btnClear, contentView, textInput,
          textInputLayout, titleText);
    }
    // getResourceName gives the readable package:type/name form of the ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
