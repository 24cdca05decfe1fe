/*
 * Ties the views of a check box row to typed fields. inflate adds the layout's views into the
 * given parent and binds that parent, so the parent is the root. bind finds the content view,
 * title, description, disclosure icon and check box below it by id, in that order, and throws
 * naming the first that is absent.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

/**
 * Binding for form_checkbox_view, a <merge> whose views join the parent passed to inflate: a row
 * with a title, an optional description, a disclosure icon and a check box.
 */
public final class FormCheckboxViewBinding implements ViewBinding {
  /**
   * The view the layout was merged into; it is also what getRoot returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Required by bind like the others, so this view must be in the hierarchy even when a row has no
   * description to show.
   */
  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView disclosureIcon;

  @NonNull
  public final MaterialCheckBox checkBox;

  private FormCheckboxViewBinding(@NonNull View rootView, @NonNull ConstraintLayout contentView, @NonNull MaterialTextView title, @NonNull MaterialTextView description, @NonNull ImageView disclosureIcon, @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.title = title;
    this.description = description;
    this.disclosureIcon = disclosureIcon;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      // Thrown before inflating, since a merge layout needs a parent to hold its views.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_checkbox_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormCheckboxViewBinding bind(@NonNull View rootView) {
    // Lookups go through ViewBindings.findChildViewById, which searches the descendants of
    // rootView but not rootView itself, so the ids must be on views beneath it.
    int id;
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

      id = R.id.disclosureIcon;
      ImageView disclosureIcon = ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new FormCheckboxViewBinding(rootView, contentView, title, description, disclosureIcon, checkBox);
    }
    // getResourceName turns the stored id into its full resource name, such as one ending in
    // id/checkBox when the check box was the first missing, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
