/*
 * Declares the hook that injects dependencies into an EventListDeviceFragment.
 */
package vn.pelrevex.feature.notification.notification.event_list_device;

public interface EventListDeviceFragment_GeneratedInjector {
  void injectEventListDeviceFragment(EventListDeviceFragment eventListDeviceFragment);
}
