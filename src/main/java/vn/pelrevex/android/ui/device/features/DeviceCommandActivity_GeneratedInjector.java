/*
 * Declares the hook a Hilt component uses to inject a DeviceCommandActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceCommandActivity_GeneratedInjector {
  void injectDeviceCommandActivity(DeviceCommandActivity deviceCommandActivity);
}
