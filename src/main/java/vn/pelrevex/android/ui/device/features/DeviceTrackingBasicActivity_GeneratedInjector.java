/*
 * Declares the hook a Hilt component uses to inject a DeviceTrackingBasicActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceTrackingBasicActivity_GeneratedInjector {
  void injectDeviceTrackingBasicActivity(DeviceTrackingBasicActivity deviceTrackingBasicActivity);
}
