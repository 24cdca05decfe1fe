/*
 * Lets Dagger read KeyModule's true flag through the Factory interface, and reuses one stateless
 * factory object for every caller.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices;

import dagger.internal.Factory;

public final class GovAlertDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean to match Factory<Boolean>; every call
    // returns true.
    return provide();
  }

  public static GovAlertDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same object, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GovAlertDeviceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE when this nested class is first initialised, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final GovAlertDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GovAlertDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
