/*
 * Declares the hook a Hilt component uses to inject a DeviceCameraLiveBabelActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceCameraLiveBabelActivity_GeneratedInjector {
  void injectDeviceCameraLiveBabelActivity(
      DeviceCameraLiveBabelActivity deviceCameraLiveBabelActivity);
}
