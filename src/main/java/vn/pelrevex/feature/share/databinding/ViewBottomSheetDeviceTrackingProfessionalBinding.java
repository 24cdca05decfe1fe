/*
 * Binds the view_bottom_sheet_device_tracking_professional layout, a merge inflated into
 * DeviceTrackingProfessionalBottomSheetView: a card whose handle row (with its see-detail text)
 * expands the sheet, then the basic info, today's distance, sensor, driver and last-photo sections,
 * each but the first two behind its own divider. Unlike the advanced layout it has no action list
 * and no storage section. inflate attaches the views to the parent, which becomes the root; bind
 * throws with the resource name of the first view it cannot find.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import vn.pelrevex.feature.share.R;
import vn.pelrevex.feature.share.views.common.DeviceTrackingBasicInfoView;
import vn.pelrevex.feature.share.views.common.DeviceTrackingLastPhotoView;
import vn.pelrevex.feature.share.views.common.DeviceTrackingRfidInfoView;
import vn.pelrevex.feature.share.views.common.DeviceTrackingSensorInfoVerticalView;
import vn.pelrevex.feature.share.views.common.DeviceTrackingTodayDistanceView;

public final class ViewBottomSheetDeviceTrackingProfessionalBinding implements ViewBinding {
  /**
   * The root is the parent given to inflate, or whatever view was given to bind. It is not a view
   * of the layout itself, because the layout is a merge; any children it held before inflation are
   * not covered by this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DeviceTrackingBasicInfoView basicInfoView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final DeviceTrackingRfidInfoView driverInfoView;

  /**
   * Dividers are bound like any other view, so a missing divider makes bind throw just as a
   * missing section does.
   */
  @NonNull
  public final MaterialDivider driverInfoViewDivider;

  /**
   * The row that holds handlerViewText. That field keeps the spelling of its id, which bind looks
   * up as R.id.handlerViewText.
   */
  @NonNull
  public final LinearLayout handleView;

  @NonNull
  public final TextView handlerViewText;

  @NonNull
  public final DeviceTrackingLastPhotoView lastPhotoView;

  @NonNull
  public final MaterialDivider lastPhotoViewDivider;

  @NonNull
  public final DeviceTrackingSensorInfoVerticalView sensorInfoView;

  @NonNull
  public final MaterialDivider sensorInfoViewDivider;

  @NonNull
  public final DeviceTrackingTodayDistanceView todayDistanceView;

  /**
   * Stores the views that bind has already found and checked. It does no lookup or null check of
   * its own, so every argument must come from bind's successful path.
   */
  private ViewBottomSheetDeviceTrackingProfessionalBinding(@NonNull View rootView,
      @NonNull DeviceTrackingBasicInfoView basicInfoView, @NonNull MaterialCardView contentView,
      @NonNull DeviceTrackingRfidInfoView driverInfoView,
      @NonNull MaterialDivider driverInfoViewDivider, @NonNull LinearLayout handleView,
      @NonNull TextView handlerViewText, @NonNull DeviceTrackingLastPhotoView lastPhotoView,
      @NonNull MaterialDivider lastPhotoViewDivider,
      @NonNull DeviceTrackingSensorInfoVerticalView sensorInfoView,
      @NonNull MaterialDivider sensorInfoViewDivider,
      @NonNull DeviceTrackingTodayDistanceView todayDistanceView) {
    this.rootView = rootView;
    this.basicInfoView = basicInfoView;
    this.contentView = contentView;
    this.driverInfoView = driverInfoView;
    this.driverInfoViewDivider = driverInfoViewDivider;
    this.handleView = handleView;
    this.handlerViewText = handlerViewText;
    this.lastPhotoView = lastPhotoView;
    this.lastPhotoViewDivider = lastPhotoViewDivider;
    this.sensorInfoView = sensorInfoView;
    this.sensorInfoViewDivider = sensorInfoViewDivider;
    this.todayDistanceView = todayDistanceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed in, not a view created by this layout, because the merge has no
    // element of its own.
    return rootView;
  }

  /**
   * There is no attachToRoot flag. A merge layout can only be inflated into an existing parent, so
   * the result is always attached.
   */
  @NonNull
  public static ViewBottomSheetDeviceTrackingProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its views go straight into parent, which then serves as the root.
    if (parent == null) {
      // This check runs even though the parameter is marked @NonNull. The annotation does not stop
      // a null at run time, and LayoutInflater cannot inflate a merge layout without a root.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null. The merged children are
    // appended after any views parent already holds.
    inflater.inflate(R.layout.view_bottom_sheet_device_tracking_professional, parent);
    // Binding the parent, not an inflated child, is what makes the parent the root.
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetDeviceTrackingProfessionalBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the error when it is missing.
    int id;
    // Labeled block: each break skips the return and lands on the throw below. At that point id
    // still names the lookup that failed.
    missingId: {
      // Lookups run in constructor-argument order. If both basicInfoView and todayDistanceView are
      // absent, the message names basicInfoView, because its check runs first.
      id = R.id.basicInfoView;
      // findChildViewById searches among the descendants of rootView. If a view with this id has
      // another class, the assignment fails with a ClassCastException before the null check is
      // reached.
      DeviceTrackingBasicInfoView basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.contentView;
      MaterialCardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.driverInfoView;
      DeviceTrackingRfidInfoView driverInfoView = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoView == null) {
        break missingId;
      }

      id = R.id.driverInfoViewDivider;
      MaterialDivider driverInfoViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoViewDivider == null) {
        break missingId;
      }

      id = R.id.handleView;
      LinearLayout handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.handlerViewText;
      TextView handlerViewText = ViewBindings.findChildViewById(rootView, id);
      if (handlerViewText == null) {
        break missingId;
      }

      id = R.id.lastPhotoView;
      DeviceTrackingLastPhotoView lastPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (lastPhotoView == null) {
        break missingId;
      }

      id = R.id.lastPhotoViewDivider;
      MaterialDivider lastPhotoViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastPhotoViewDivider == null) {
        break missingId;
      }

      id = R.id.sensorInfoView;
      DeviceTrackingSensorInfoVerticalView sensorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoView == null) {
        break missingId;
      }

      id = R.id.sensorInfoViewDivider;
      MaterialDivider sensorInfoViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (sensorInfoViewDivider == null) {
        break missingId;
      }

      id = R.id.todayDistanceView;
      DeviceTrackingTodayDistanceView todayDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (todayDistanceView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found their views.
      return new ViewBottomSheetDeviceTrackingProfessionalBinding(rootView, basicInfoView,
          contentView, driverInfoView, driverInfoViewDivider, handleView, handlerViewText,
          lastPhotoView, lastPhotoViewDivider, sensorInfoView, sensorInfoViewDivider,
          todayDistanceView);
    }
    // getResourceName gives the full package:id/name form. For todayDistanceView, for example, the
    // message ends in id/todayDistanceView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
