/*
 * Declares the hook a Hilt component uses to inject a DeviceRenewalActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface DeviceRenewalActivity_GeneratedInjector {
  void injectDeviceRenewalActivity(DeviceRenewalActivity deviceRenewalActivity);
}
