/*
 * Ties the views of a row with a trailing button to typed fields. inflate merges the layout's
 * views into the given parent and binds that parent, so the parent is the root. bind looks for the
 * content view, title, description and button below it, in that order. It either returns them all
 * or throws naming the first one missing.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

/**
 * Binding for form_text_button_view, a <merge> whose views join the parent passed to inflate: a
 * row with a title, an optional description and a button at its end.
 */
public final class FormTextButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialButton button;

  /**
   * Private, so the only way in is bind, which passes it a view for every field.
   */
  private FormTextButtonViewBinding(@NonNull View rootView, @NonNull ConstraintLayout contentView, @NonNull MaterialTextView title, @NonNull MaterialTextView description, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.title = title;
    this.description = description;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTextButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      // Thrown before inflating, since a merge layout has nowhere to put its views without a
      // parent.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_text_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormTextButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Every id is stored in id before its lookup. A null result breaks out of the block with id
    // still holding that value and skips the later lookups, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FormTextButtonViewBinding(rootView, contentView, title, description, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
