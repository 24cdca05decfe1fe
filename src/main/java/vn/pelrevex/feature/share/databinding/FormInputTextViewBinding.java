/*
 * Provides typed references to the views of the plain form_input_text_view layout. inflate places
 * that layout inside a parent and then binds the parent. bind checks, in a fixed order, that six
 * required children exist under the root, and builds the binding only when all of them are
 * present. The first absent child causes a NullPointerException that names its ID. The fields are
 * final, and getRoot returns the searched view.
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

public final class FormInputTextViewBinding implements ViewBinding {
  /**
   * The view bind searched; when the binding comes through inflate, this is the caller's parent
   * ViewGroup.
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

  private FormInputTextViewBinding(@NonNull View rootView, @NonNull MaterialTextView asterisk,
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
  public static FormInputTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the layout is attached to it and it then serves as
    // the root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so the new views are found by searching under
    // parent.
    inflater.inflate(R.layout.form_input_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInputTextViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips construction and lands on the throw, with id holding the first
    // ID whose view was not found, e.g. R.id.titleText if that is the only one absent.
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

      // Construction happens only after all six lookups returned views, which upholds the non-null
      // field contract.
      return new FormInputTextViewBinding(rootView, asterisk, btnClear, contentView, textInput,
          textInputLayout, titleText);
    }
    // Converts the failed ID to its resource name so the message points to the exact missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
