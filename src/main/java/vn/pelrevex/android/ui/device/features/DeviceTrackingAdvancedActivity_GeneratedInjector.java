/*
 * Declares the single method a Hilt component uses to inject a DeviceTrackingAdvancedActivity's
 * members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceTrackingAdvancedActivity_GeneratedInjector {
  void injectDeviceTrackingAdvancedActivity(
      DeviceTrackingAdvancedActivity deviceTrackingAdvancedActivity);
}
