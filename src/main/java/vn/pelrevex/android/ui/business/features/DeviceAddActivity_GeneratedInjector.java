/*
 * Declares the hook a Hilt component uses to inject a DeviceAddActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface DeviceAddActivity_GeneratedInjector {
  void injectDeviceAddActivity(DeviceAddActivity deviceAddActivity);
}
