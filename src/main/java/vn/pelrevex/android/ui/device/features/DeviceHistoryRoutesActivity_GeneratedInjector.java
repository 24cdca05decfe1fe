/*
 * Declares the hook a Hilt component uses to inject a DeviceHistoryRoutesActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceHistoryRoutesActivity_GeneratedInjector {
  void injectDeviceHistoryRoutesActivity(DeviceHistoryRoutesActivity deviceHistoryRoutesActivity);
}
