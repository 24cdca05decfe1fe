/*
 * Declares the one method through which Hilt injects dependencies into
 * DeviceStatusPickerBottomSheetFragment.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus;

public interface DeviceStatusPickerBottomSheetFragment_GeneratedInjector {
  void injectDeviceStatusPickerBottomSheetFragment(
      DeviceStatusPickerBottomSheetFragment deviceStatusPickerBottomSheetFragment);
}
