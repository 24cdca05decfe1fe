/*
 * Inflates R.layout.view_item_simple_multi_picker and keeps typed references to its checkbox,
 * detail text and divider. It also keeps the card, which serves as both the root and contentView.
 * inflate always inflates detached, adds the view to the parent itself when asked, then hands the
 * root to bind. bind looks up the children in a fixed order and throws with the resource name of
 * the first one missing.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class ViewItemSimpleMultiPickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final MaterialTextView itemDetail;

  @NonNull
  public final MaterialDivider separator;

  private ViewItemSimpleMultiPickerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialCardView contentView,
      @NonNull MaterialTextView itemDetail, @NonNull MaterialDivider separator) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.itemDetail = itemDetail;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSimpleMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSimpleMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent, so bind receives
    // the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.view_item_simple_multi_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSimpleMultiPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, for
    // the message after it.
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself is the content card, so it is not looked up; a root of another type fails
      // here with ClassCastException.
      MaterialCardView contentView = (MaterialCardView) rootView;

      id = R.id.itemDetail;
      MaterialTextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewItemSimpleMultiPickerBinding((MaterialCardView) rootView, checkBox,
          contentView, itemDetail, separator);
    }
    // E.g. if itemDetail is absent, id is R.id.itemDetail and getResourceName puts its full name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
