/*
 * Registers TicketAddViewModel in Hilt's view-model maps: BindsModule maps its class key to the
 * instance itself, while KeyModule maps the same key to true, marking the class as one Hilt may
 * create.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TicketAddViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private TicketAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TicketAddViewModel.class)
    public abstract ViewModel binds(TicketAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TicketAddViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
