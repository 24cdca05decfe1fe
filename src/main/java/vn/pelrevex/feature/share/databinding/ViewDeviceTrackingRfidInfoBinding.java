/*
 * Binds the view_device_tracking_rfid_info layout, a merge inflated into
 * DeviceTrackingRfidInfoView: six info rows for the driver's name, licence, phone, continuous
 * driving time, driving time today and number of drives over four hours. inflate attaches the views
 * to the parent, which becomes the root; bind throws with the resource name of the first view it
 * cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.views.common.ItemInfoView;

public final class ViewDeviceTrackingRfidInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemInfoView itemDrivingContinuous;

  @NonNull
  public final ItemInfoView itemDrivingOver4H;

  @NonNull
  public final ItemInfoView itemDrivingToday;

  @NonNull
  public final ItemInfoView itemLicense;

  @NonNull
  public final ItemInfoView itemName;

  @NonNull
  public final ItemInfoView itemPhone;

  private ViewDeviceTrackingRfidInfoBinding(@NonNull View rootView,
      @NonNull ItemInfoView itemDrivingContinuous, @NonNull ItemInfoView itemDrivingOver4H,
      @NonNull ItemInfoView itemDrivingToday, @NonNull ItemInfoView itemLicense,
      @NonNull ItemInfoView itemName, @NonNull ItemInfoView itemPhone) {
    this.rootView = rootView;
    this.itemDrivingContinuous = itemDrivingContinuous;
    this.itemDrivingOver4H = itemDrivingOver4H;
    this.itemDrivingToday = itemDrivingToday;
    this.itemLicense = itemLicense;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTrackingRfidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_device_tracking_rfid_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceTrackingRfidInfoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.itemDrivingContinuous;
      ItemInfoView itemDrivingContinuous = ViewBindings.findChildViewById(rootView, id);
      if (itemDrivingContinuous == null) {
        break missingId;
      }

      id = R.id.itemDrivingOver4H;
      ItemInfoView itemDrivingOver4H = ViewBindings.findChildViewById(rootView, id);
      if (itemDrivingOver4H == null) {
        break missingId;
      }

      id = R.id.itemDrivingToday;
      ItemInfoView itemDrivingToday = ViewBindings.findChildViewById(rootView, id);
      if (itemDrivingToday == null) {
        break missingId;
      }

      id = R.id.itemLicense;
      ItemInfoView itemLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemLicense == null) {
        break missingId;
      }

      id = R.id.itemName;
      ItemInfoView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      ItemInfoView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      return new ViewDeviceTrackingRfidInfoBinding(rootView, itemDrivingContinuous,
          itemDrivingOver4H, itemDrivingToday, itemLicense, itemName, itemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
