/*
 * Declares the hook a Hilt component uses to inject a DeviceInfoActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceInfoActivity_GeneratedInjector {
  void injectDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity);
}
