/*
 * Declares the hook a Hilt component uses to inject a DeviceEditActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceEditActivity_GeneratedInjector {
  void injectDeviceEditActivity(DeviceEditActivity deviceEditActivity);
}
