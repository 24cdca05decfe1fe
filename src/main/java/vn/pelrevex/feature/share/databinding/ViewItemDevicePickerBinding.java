/*
 * Binds the single-select device list item layout, a MaterialCardView root with deviceIcon,
 * deviceName, deviceImei, userName and separator children, to typed fields. Callers either inflate
 * it, optionally attaching it to a parent, or bind a root that already exists. In both cases bind
 * resolves the children in order, builds the binding only when all are present, and otherwise
 * throws a NullPointerException naming the first missing id. contentView is the root view itself,
 * not a child that is looked up.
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

public final class ViewItemDevicePickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final MaterialTextView deviceImei;

  @NonNull
  public final MaterialTextView deviceName;

  @NonNull
  public final MaterialDivider separator;

  @NonNull
  public final MaterialTextView userName;

  /**
   * Called only from bind after all lookups passed; stores the references as given.
   */
  private ViewItemDevicePickerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contentView, @NonNull ImageView deviceIcon,
      @NonNull MaterialTextView deviceImei, @NonNull MaterialTextView deviceName,
      @NonNull MaterialDivider separator, @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deviceIcon = deviceIcon;
    this.deviceImei = deviceImei;
    this.deviceName = deviceName;
    this.separator = separator;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item root itself, not parent. The
    // optional addView then attaches it, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_device_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDevicePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as contentView; there is no id to check.
      MaterialCardView contentView = (MaterialCardView) rootView;

      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceImei;
      MaterialTextView deviceImei = ViewBindings.findChildViewById(rootView, id);
      if (deviceImei == null) {
        break missingId;
      }

      id = R.id.deviceName;
      MaterialTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.userName;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ViewItemDevicePickerBinding((MaterialCardView) rootView, contentView, deviceIcon,
          deviceImei, deviceName, separator, userName);
    }
    // id holds whichever lookup just failed; for example, a missing separator gives a message
    // ending in id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
