/*
 * Registers AccountUltimateViewModel in two maps keyed by its class. BindsModule maps the key to
 * the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package vn.pelrevex.feature.account.ui.account_ultimate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountUltimateViewModel_HiltModules {
  private AccountUltimateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountUltimateViewModel.class)
    public abstract ViewModel binds(AccountUltimateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountUltimateViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the presence of the key carries information.
      return true;
    }
  }
}
