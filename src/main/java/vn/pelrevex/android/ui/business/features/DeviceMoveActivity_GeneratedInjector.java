/*
 * Declares the hook a Hilt component uses to inject a DeviceMoveActivity's members.
 */
package vn.pelrevex.android.ui.business.features;

public interface DeviceMoveActivity_GeneratedInjector {
  void injectDeviceMoveActivity(DeviceMoveActivity deviceMoveActivity);
}
