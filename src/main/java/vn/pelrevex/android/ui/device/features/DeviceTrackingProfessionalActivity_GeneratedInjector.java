/*
 * Declares the single method a Hilt component uses to inject a
 * DeviceTrackingProfessionalActivity's members.
 */
package vn.pelrevex.android.ui.device.features;

public interface DeviceTrackingProfessionalActivity_GeneratedInjector {
  void injectDeviceTrackingProfessionalActivity(
      DeviceTrackingProfessionalActivity deviceTrackingProfessionalActivity);
}
