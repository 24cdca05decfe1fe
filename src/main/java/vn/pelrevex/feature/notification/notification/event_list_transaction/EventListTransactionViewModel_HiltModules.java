/*
 * Registers EventListTransactionViewModel with Dagger in two multibound maps, both keyed lazily by
 * the view model class. BindsModule maps the class to the instance as a ViewModel, and KeyModule
 * maps the same class to true.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventListTransactionViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private EventListTransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventListTransactionViewModel.class)
    public abstract ViewModel binds(EventListTransactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventListTransactionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
