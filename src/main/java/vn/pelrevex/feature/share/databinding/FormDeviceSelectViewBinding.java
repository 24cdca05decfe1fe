/*
 * Binds the form_device_select_view layout, a merge inflated into FormDeviceSelectView: the icon of
 * the chosen device and the button that shows its name and opens the device picker. inflate
 * attaches the views to the parent, which becomes the root; bind throws with the resource name of
 * the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import vn.pelrevex.feature.share.R;

public final class FormDeviceSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final ImageView deviceIcon;

  private FormDeviceSelectViewBinding(@NonNull View rootView, @NonNull MaterialButton btnSelect,
      @NonNull ImageView deviceIcon) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.deviceIcon = deviceIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDeviceSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.form_device_select_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FormDeviceSelectViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      return new FormDeviceSelectViewBinding(rootView, btnSelect, deviceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
