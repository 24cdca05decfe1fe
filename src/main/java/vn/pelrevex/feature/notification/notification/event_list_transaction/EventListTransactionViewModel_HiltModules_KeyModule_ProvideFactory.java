/*
 * Supplies the KeyModule's constant true value as a Dagger Factory, delegating through provide()
 * so that get() and the static path return the same result.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction;

import dagger.internal.Factory;

public final class EventListTransactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventListTransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventListTransactionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once by the JVM when create() first touches InstanceHolder, so every create() call
     * returns this one shared factory.
     */
    private static final EventListTransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventListTransactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
