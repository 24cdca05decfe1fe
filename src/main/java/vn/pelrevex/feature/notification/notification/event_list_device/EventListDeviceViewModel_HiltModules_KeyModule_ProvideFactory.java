/*
 * Wraps KeyModule.provide() from EventListDeviceViewModel_HiltModules as a stateless
 * Factory<Boolean>, so get() always returns a boxed true.
 */
package vn.pelrevex.feature.notification.notification.event_list_device;

import dagger.internal.Factory;

public final class EventListDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventListDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always hands back the one shared instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventListDeviceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create() first uses it, and class
   * initialization ensures only one instance is built even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final EventListDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventListDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
