/*
 * Declares the single method a Hilt component uses to inject a DevicePlaybackAdvancedActivity's
 * members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DevicePlaybackAdvancedActivity_GeneratedInjector {
  void injectDevicePlaybackAdvancedActivity(
      DevicePlaybackAdvancedActivity devicePlaybackAdvancedActivity);
}
