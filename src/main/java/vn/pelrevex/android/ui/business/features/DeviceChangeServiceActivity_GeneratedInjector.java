/*
 * Declares the hook a Hilt component uses to inject a DeviceChangeServiceActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface DeviceChangeServiceActivity_GeneratedInjector {
  void injectDeviceChangeServiceActivity(DeviceChangeServiceActivity deviceChangeServiceActivity);
}
