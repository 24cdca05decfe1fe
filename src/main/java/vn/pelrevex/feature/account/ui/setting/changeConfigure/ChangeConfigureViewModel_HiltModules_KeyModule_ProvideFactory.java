/*
 * Supplies the constant true from KeyModule.provide() as a Boolean, through one shared factory
 * object.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure;

import dagger.internal.Factory;

public final class ChangeConfigureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeConfigureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeConfigureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on its first use inside create(), so INSTANCE is built once
   * and only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final ChangeConfigureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeConfigureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
