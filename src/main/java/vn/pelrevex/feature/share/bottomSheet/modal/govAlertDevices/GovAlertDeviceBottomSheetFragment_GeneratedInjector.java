/*
 * Declares the entry point through which Hilt injects dependencies into a
 * GovAlertDeviceBottomSheetFragment.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices;

public interface GovAlertDeviceBottomSheetFragment_GeneratedInjector {
  void injectGovAlertDeviceBottomSheetFragment(
      GovAlertDeviceBottomSheetFragment govAlertDeviceBottomSheetFragment);
}
