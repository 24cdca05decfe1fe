/*
 * Supplies the constant true from KeyModule.provide() as a Boolean through one shared factory
 * object.
 */
package vn.pelrevex.feature.account.ui.account_ultimate;

import dagger.internal.Factory;

public final class AccountUltimateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountUltimateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountUltimateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder, and class
   * initialization guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final AccountUltimateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountUltimateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
