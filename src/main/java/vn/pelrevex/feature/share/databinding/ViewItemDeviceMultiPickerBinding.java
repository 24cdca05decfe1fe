/*
 * Binds the multi-select device list item layout, whose root is a MaterialCardView, to typed
 * fields for checkBox, deviceIcon, deviceName, deviceImei, userName and separator. inflate builds
 * the view tree, optionally adds it to a parent, and passes the new root to bind. bind resolves
 * each child by id in a fixed order and throws with the missing id's resource name on the first
 * absent one. contentView is not looked up: it is the root itself, so rootView and contentView
 * always refer to the same card.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import vn.pelrevex.feature.share.R;

public final class ViewItemDeviceMultiPickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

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
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ViewItemDeviceMultiPickerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull MaterialCardView contentView,
      @NonNull ImageView deviceIcon, @NonNull MaterialTextView deviceImei,
      @NonNull MaterialTextView deviceName, @NonNull MaterialDivider separator,
      @NonNull MaterialTextView userName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static ViewItemDeviceMultiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDeviceMultiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from
    // parent while leaving the adding to the step below. As a result, bind receives the item root
    // in both cases rather than the parent.
    View root = inflater.inflate(R.layout.view_item_device_multi_picker, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDeviceMultiPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root doubles as contentView, so there is no id lookup and no missing-id case for it.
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

      return new ViewItemDeviceMultiPickerBinding((MaterialCardView) rootView, checkBox,
          contentView, deviceIcon, deviceImei, deviceName, separator, userName);
    }
    // Example: if checkBox and deviceIcon are present but deviceImei is absent, id still equals
    // R.id.deviceImei when the block is left, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
