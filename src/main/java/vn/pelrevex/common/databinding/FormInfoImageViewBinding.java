/*
 * Ties the title text and the image of an info row to typed fields. inflate merges the layout's
 * views into the given parent and binds that parent, which becomes the root. bind returns a
 * binding only when both views are found below it by id, and otherwise throws naming the missing
 * one.
 */
package vn.pelrevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.common.R;

/**
 * Binding for form_info_image_view, a <merge> whose views join the parent passed to inflate: a
 * title with an image at its end.
 */
public final class FormInfoImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Private, so each instance comes out of bind with both views found.
   */
  private FormInfoImageViewBinding(@NonNull View rootView, @NonNull MaterialTextView titleText, @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInfoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views are added to parent, and parent is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_info_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormInfoImageViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call with id still naming
    // the view not found; with the title missing, the image is never looked up.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      return new FormInfoImageViewBinding(rootView, titleText, imageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
