/*
 * Inflates R.layout.view_item_storage, a card holding an icon and a status text, and binds both
 * children by id. inflate always inflates detached and then attaches if asked, so bind always gets
 * the card as root. A missing child ends in NullPointerException naming its resource.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import vn.pelrevex.feature.share.R;

public final class ViewItemStorageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView sensorStatus;

  private ViewItemStorageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull TextView sensorStatus) {
    this.rootView = rootView;
    this.icon = icon;
    this.sensorStatus = sensorStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated card as the return value for bind.
    View root = inflater.inflate(R.layout.view_item_storage, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStorageBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the block is left with id set to the view that wasn't found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sensorStatus;
      TextView sensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (sensorStatus == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ViewItemStorageBinding((MaterialCardView) rootView, icon, sensorStatus);
    }
    // E.g. without sensorStatus the message names R.id.sensorStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
