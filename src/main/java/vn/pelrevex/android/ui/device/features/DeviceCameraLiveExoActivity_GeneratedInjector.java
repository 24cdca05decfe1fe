/*
 * Declares the hook a Hilt component uses to inject a DeviceCameraLiveExoActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceCameraLiveExoActivity_GeneratedInjector {
  void injectDeviceCameraLiveExoActivity(DeviceCameraLiveExoActivity deviceCameraLiveExoActivity);
}
