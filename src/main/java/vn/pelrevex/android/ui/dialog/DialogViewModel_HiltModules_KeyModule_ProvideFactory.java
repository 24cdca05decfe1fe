/*
 * Supplies the constant true marker from KeyModule.provide() through one shared Factory<Boolean>.
 */
package vn.pelrevex.android.ui.dialog;

import dagger.internal.Factory;

public final class DialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single factory is created on the first create() call and reused after that.
   */
  private static final class InstanceHolder {
    private static final DialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
