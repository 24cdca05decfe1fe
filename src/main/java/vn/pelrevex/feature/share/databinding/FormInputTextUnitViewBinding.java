/*
 * Binds the views of form_input_text_unit_view, a text input that carries a divider and a unit
 * label in addition to the usual title, asterisk, clear button and card. inflate attaches the
 * layout into the caller's parent and then binds that parent. bind looks for eight required
 * children in turn and throws on the first one it cannot find, naming that ID. The constructor
 * only stores what bind found, so a binding always holds a full set of non-null views. getRoot
 * returns the view that was searched.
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class FormInputTextUnitViewBinding implements ViewBinding {
  /**
   * Set to the view bind searched; with inflate this is the parent, which may also hold unrelated
   * children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView asterisk;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final MaterialCardView contentView;

  /**
   * Required like the others, so a layout variant without this divider cannot be bound by this
   * class.
   */
  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Also required; bind throws if the layout lacks a unitText child.
   */
  @NonNull
  public final MaterialTextView unitText;

  private FormInputTextUnitViewBinding(@NonNull View rootView, @NonNull MaterialTextView asterisk,
      @NonNull ImageView btnClear, @NonNull MaterialCardView contentView,
      @NonNull MaterialDivider separator, @NonNull TextInputEditText textInput,
      @NonNull TextInputLayout textInputLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView unitText) {
    this.rootView = rootView;
    this.asterisk = asterisk;
    this.btnClear = btnClear;
    this.contentView = contentView;
    this.separator = separator;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInputTextUnitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail here with the message "parent" rather than later inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent, so the binding's root is parent and the view the
    // inflater returns is ignored.
    inflater.inflate(R.layout.form_input_text_unit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInputTextUnitViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order, and the first null jumps out with id still holding that
    // view's ID; for example, with separator missing, the lookups for textInput, textInputLayout,
    // titleText and unitText never run.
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

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.unitText;
      MaterialTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the constructor receives only non-null views.
      return new FormInputTextUnitViewBinding(rootView, asterisk, btnClear, contentView, separator,
          textInput, textInputLayout, titleText, unitText);
    }
    // The resource name of the failed ID makes the exception identify the missing child, not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
