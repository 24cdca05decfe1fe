/*
 * Supplies the constant true from KeyModule.provide through a single shared factory object that is
 * created lazily.
 */
package vn.pelrevex.android.ui.home;

import dagger.internal.Factory;

public final class UltimateHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result of provide into a Boolean to satisfy the Factory interface.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance held in InstanceHolder.
   */
  public static UltimateHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UltimateHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE only on first access to this nested class, and class initialization
   * makes that step happen once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final UltimateHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UltimateHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
