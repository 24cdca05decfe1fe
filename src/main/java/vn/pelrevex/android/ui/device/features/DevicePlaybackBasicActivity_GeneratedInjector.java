/*
 * Declares the hook a Hilt component uses to inject a DevicePlaybackBasicActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DevicePlaybackBasicActivity_GeneratedInjector {
  void injectDevicePlaybackBasicActivity(DevicePlaybackBasicActivity devicePlaybackBasicActivity);
}
