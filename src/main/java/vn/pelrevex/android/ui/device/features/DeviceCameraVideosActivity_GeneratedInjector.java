/*
 * Declares the hook a Hilt component uses to inject a DeviceCameraVideosActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceCameraVideosActivity_GeneratedInjector {
  void injectDeviceCameraVideosActivity(DeviceCameraVideosActivity deviceCameraVideosActivity);
}
