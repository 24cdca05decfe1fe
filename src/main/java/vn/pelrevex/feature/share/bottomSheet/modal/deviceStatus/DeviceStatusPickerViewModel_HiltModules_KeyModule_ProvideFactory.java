/*
 * Exposes KeyModule's constant true flag as a Dagger Factory so it can feed the multibinding map.
 * create() hands back one shared, stateless instance, which the JVM builds on first access to
 * InstanceHolder, and get() boxes the result.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus;

import dagger.internal.Factory;

public final class DeviceStatusPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceStatusPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceStatusPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeviceStatusPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceStatusPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
