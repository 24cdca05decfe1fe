/*
 * Exposes KeyModule's constant true as a Dagger Factory through one shared instance. The JVM
 * creates that instance lazily, the first time create() loads InstanceHolder, and get() returns
 * the same boxed value on every call.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker;

import dagger.internal.Factory;

public final class ItemMultiPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemMultiPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemMultiPickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ItemMultiPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemMultiPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
