/*
 * Declares the hook a Hilt component uses to inject a DeviceNotificationActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceNotificationActivity_GeneratedInjector {
  void injectDeviceNotificationActivity(DeviceNotificationActivity deviceNotificationActivity);
}
