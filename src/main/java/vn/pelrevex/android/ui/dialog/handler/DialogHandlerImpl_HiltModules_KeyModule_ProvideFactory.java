/*
 * Supplies KeyModule's constant true to Dagger through one shared factory object, with every get()
 * delegating to KeyModule.provide.
 */
package vn.pelrevex.android.ui.dialog.handler;

import dagger.internal.Factory;

public final class DialogHandlerImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialogHandlerImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DialogHandlerImpl_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() first runs, relying on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final DialogHandlerImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialogHandlerImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
