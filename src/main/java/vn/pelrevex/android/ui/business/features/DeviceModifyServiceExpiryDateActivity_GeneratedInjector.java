/*
 * Declares the single method a Hilt component uses to inject a
 * DeviceModifyServiceExpiryDateActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface DeviceModifyServiceExpiryDateActivity_GeneratedInjector {
  void injectDeviceModifyServiceExpiryDateActivity(
      DeviceModifyServiceExpiryDateActivity deviceModifyServiceExpiryDateActivity);
}
