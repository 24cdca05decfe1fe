/*
 * Inflates R.layout.view_item_simple_picker and keeps typed references to its icon, detail text
 * and divider, plus the root card, which doubles as contentView. Every inflate path ends in bind.
 * bind casts the root, checks the three children in order and either builds the holder or throws
 * naming the first id not found.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class ViewItemSimplePickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView itemDetail;

  @NonNull
  public final MaterialDivider separator;

  private ViewItemSimplePickerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentView, @NonNull ImageView icon,
      @NonNull MaterialTextView itemDetail, @NonNull MaterialDivider separator) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.icon = icon;
    this.itemDetail = itemDetail;
    this.separator = separator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSimplePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSimplePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card, not the parent, comes back for bind; attaching happens
    // below instead.
    View root = inflater.inflate(R.layout.view_item_simple_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSimplePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that isn't a MaterialCardView fails with
      // ClassCastException before the missing-id checks.
      MaterialCardView contentView = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      return new ViewItemSimplePickerBinding((MaterialCardView) rootView, contentView, icon,
          itemDetail, separator);
    }
    // id is the last one tried, e.g. R.id.separator when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
