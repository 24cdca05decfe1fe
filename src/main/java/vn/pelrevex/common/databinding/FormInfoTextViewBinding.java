/*
 * Ties the views of a copyable info row (its content view, title, value and copy icon) to typed
 * fields. inflate merges the layout into the given parent and binds that parent, so getRoot
 * returns the parent rather than a view of the layout. bind looks up the four ids below the parent
 * in order and throws naming the first absent one.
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

import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

/**
 * Binding for form_info_text_view, a <merge> whose views join the parent passed to inflate: a
 * title over a value, with a copy icon at the end.
 */
public final class FormInfoTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final ImageView copyIcon;

  private FormInfoTextViewBinding(@NonNull View rootView, @NonNull ConstraintLayout contentView, @NonNull MaterialTextView titleText, @NonNull MaterialTextView valueText, @NonNull ImageView copyIcon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.copyIcon = copyIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInfoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate attaches the merged views to parent; they end up
    // as its children, which is why parent is what bind searches.
    inflater.inflate(R.layout.form_info_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInfoTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; any null left the block earlier
      // through break.
      return new FormInfoTextViewBinding(rootView, contentView, titleText, valueText, copyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first missing id, for instance one
    // ending in id/valueText when the value text was absent but the content view and title were
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
