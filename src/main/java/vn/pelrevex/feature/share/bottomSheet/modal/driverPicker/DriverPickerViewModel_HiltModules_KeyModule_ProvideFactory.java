/*
 * Wraps KeyModule.provide() as a stateless Dagger Factory, so the true flag can be read through
 * get(). create() always returns the single instance held in InstanceHolder, which is built on
 * first use.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker;

import dagger.internal.Factory;

public final class DriverPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DriverPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DriverPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DriverPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
