/*
 * Supplies the constant true from KeyModule.provide() as a Dagger Factory, sharing one stateless
 * instance.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd;

import dagger.internal.Factory;

public final class TicketAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same lazily created singleton on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketAddViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TicketAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
