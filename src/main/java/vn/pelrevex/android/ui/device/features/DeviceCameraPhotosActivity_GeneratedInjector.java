/*
 * Declares the hook a Hilt component uses to inject a DeviceCameraPhotosActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceCameraPhotosActivity_GeneratedInjector {
  void injectDeviceCameraPhotosActivity(DeviceCameraPhotosActivity deviceCameraPhotosActivity);
}
