/*
 * Binds the bottom_sheet_map_device_professional layout, a merge inflated into
 * MapDeviceProfessionalBottomSheet: the device's live info view above the action list. inflate
 * attaches the views to the parent, which becomes the root; bind throws with the resource name of
 * the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.views.common.DeviceTrackingBasicInfoView;

public final class BottomSheetMapDeviceProfessionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final DeviceTrackingBasicInfoView deviceRealTimeInfoView;

  private BottomSheetMapDeviceProfessionalBinding(@NonNull View rootView,
      @NonNull RecyclerView actionList,
      @NonNull DeviceTrackingBasicInfoView deviceRealTimeInfoView) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.deviceRealTimeInfoView = deviceRealTimeInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapDeviceProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_sheet_map_device_professional, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetMapDeviceProfessionalBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    missingId: {
      id = R.id.actionList;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.deviceRealTimeInfoView;
      DeviceTrackingBasicInfoView deviceRealTimeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRealTimeInfoView == null) {
        break missingId;
      }

      return new BottomSheetMapDeviceProfessionalBinding(rootView, actionList,
          deviceRealTimeInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
