/*
 * Holds typed references to the views of the form_input_text_number_view layout, so callers can
 * reach them without looking each one up again. inflate adds the layout's views to the given
 * parent and then hands that same parent to bind. bind searches under the view it is given for six
 * required children by ID, in a fixed order, and stops at the first one it cannot find. The
 * missing view's resource name goes into the NullPointerException message. Once built, the fields
 * never change, and getRoot returns the view that was searched.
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

public final class FormInputTextNumberViewBinding implements ViewBinding {
  /**
   * Holds the view that bind searched; when the binding comes from inflate, this is the parent
   * passed in, not a view created from the layout.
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

  private FormInputTextNumberViewBinding(@NonNull View rootView, @NonNull MaterialTextView asterisk,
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
  public static FormInputTextNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Keeps the non-null contract for Java callers who ignore the annotation, since the layout
    // must be attached to a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // and the return value is dropped.
    inflater.inflate(R.layout.form_input_text_number_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInputTextNumberViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path while id still holds the ID
    // that was not found; for example, if contentView is missing, id is R.id.contentView when
    // control reaches the throw.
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

      // Reached only when all six lookups succeeded, so every non-null field gets a real view.
      return new FormInputTextNumberViewBinding(rootView, asterisk, btnClear, contentView,
          textInput, textInputLayout, titleText);
    }
    // Turns the numeric ID into its resource name so the error says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
