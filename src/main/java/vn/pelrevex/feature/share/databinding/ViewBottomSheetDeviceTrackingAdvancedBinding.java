/*
 * Binds the views of the advanced device-tracking bottom sheet layout to typed public fields, so
 * callers reach each child without calling findViewById. inflate adds the layout's views straight
 * into a parent the caller gives it, then hands that parent to bind. bind looks up fourteen child
 * ids in a fixed order and builds the binding only when every one is found. The first id that is
 * absent stops the lookup and is reported by resource name in a NullPointerException, so a binding
 * instance always holds fourteen non-null views.
 */
package vn.pelrevex.feature.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import vn.pelrevex.feature.share.views.common.GrabberView;
import vn.pelrevex.feature.share.views.common.storage_view.StorageView;

public final class ViewBottomSheetDeviceTrackingAdvancedBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding comes from inflate, this is the caller's parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDivider actionListDivider;

  @NonNull
  public final MaterialDivider basicInfoDivider;

  @NonNull
  public final DeviceTrackingBasicInfoView basicInfoView;

  @NonNull
  public final MaterialCardView contentView;

  @NonNull
  public final DeviceTrackingRfidInfoView driverInfoView;

  @NonNull
  public final MaterialDivider driverInfoViewDivider;

  @NonNull
  public final GrabberView handleView;

  @NonNull
  public final DeviceTrackingLastPhotoView lastPhotoView;

  @NonNull
  public final MaterialDivider lastPhotoViewDivider;

  @NonNull
  public final DeviceTrackingSensorInfoVerticalView sensorInfoView;

  @NonNull
  public final MaterialDivider sensorInfoViewDivider;

  @NonNull
  public final MaterialDivider storageDivider;

  @NonNull
  public final StorageView storageView;

  @NonNull
  public final DeviceTrackingTodayDistanceView todayDistanceView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references and does no lookups.
   */
  private ViewBottomSheetDeviceTrackingAdvancedBinding(@NonNull View rootView,
      @NonNull MaterialDivider actionListDivider, @NonNull MaterialDivider basicInfoDivider,
      @NonNull DeviceTrackingBasicInfoView basicInfoView, @NonNull MaterialCardView contentView,
      @NonNull DeviceTrackingRfidInfoView driverInfoView,
      @NonNull MaterialDivider driverInfoViewDivider, @NonNull GrabberView handleView,
      @NonNull DeviceTrackingLastPhotoView lastPhotoView,
      @NonNull MaterialDivider lastPhotoViewDivider,
      @NonNull DeviceTrackingSensorInfoVerticalView sensorInfoView,
      @NonNull MaterialDivider sensorInfoViewDivider, @NonNull MaterialDivider storageDivider,
      @NonNull StorageView storageView,
      @NonNull DeviceTrackingTodayDistanceView todayDistanceView) {
    this.rootView = rootView;
    this.actionListDivider = actionListDivider;
    this.basicInfoDivider = basicInfoDivider;
    this.basicInfoView = basicInfoView;
    this.contentView = contentView;
    this.driverInfoView = driverInfoView;
    this.driverInfoViewDivider = driverInfoViewDivider;
    this.handleView = handleView;
    this.lastPhotoView = lastPhotoView;
    this.lastPhotoViewDivider = lastPhotoViewDivider;
    this.sensorInfoView = sensorInfoView;
    this.sensorInfoViewDivider = sensorInfoViewDivider;
    this.storageDivider = storageDivider;
    this.storageView = storageView;
    this.todayDistanceView = todayDistanceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object given to bind, so for a binding made by inflate this is the parent
    // ViewGroup.
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetDeviceTrackingAdvancedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but that is not enforced at run time, so this check is
    // still needed. A null parent fails here with the message "parent" instead of somewhere inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument overload of LayoutInflater attaches the inflated
    // content to parent. The returned view is ignored and all lookups run against parent, which is
    // why parent must not be null.
    inflater.inflate(R.layout.view_bottom_sheet_device_tracking_advanced, parent);
    return bind(parent);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches below rootView rather than
   * matching rootView itself. The order of the checks decides which id is reported when several
   * are absent: only the first one in this sequence ever appears in the message.
   */
  @NonNull
  public static ViewBottomSheetDeviceTrackingAdvancedBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the code after the block relies on that.
    int id;
    // Labeled block used as a jump: any failed lookup breaks out, skipping the constructor and
    // falling through to the exception below.
    missingId: {
      id = R.id.actionListDivider;
      MaterialDivider actionListDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionListDivider == null) {
        break missingId;
      }

      id = R.id.basicInfoDivider;
      MaterialDivider basicInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoDivider == null) {
        break missingId;
      }

      id = R.id.basicInfoView;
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
      GrabberView handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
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

      id = R.id.storageDivider;
      MaterialDivider storageDivider = ViewBindings.findChildViewById(rootView, id);
      if (storageDivider == null) {
        break missingId;
      }

      id = R.id.storageView;
      StorageView storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.todayDistanceView;
      DeviceTrackingTodayDistanceView todayDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (todayDistanceView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ViewBottomSheetDeviceTrackingAdvancedBinding(rootView, actionListDivider,
          basicInfoDivider, basicInfoView, contentView, driverInfoView, driverInfoViewDivider,
          handleView, lastPhotoView, lastPhotoViewDivider, sensorInfoView, sensorInfoViewDivider,
          storageDivider, storageView, todayDistanceView);
    }
    // Example: if every view up to sensorInfoViewDivider was found but storageDivider was not, id
    // still holds R.id.storageDivider. getResourceName turns it into a name of the form
    // package:id/storageDivider for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
