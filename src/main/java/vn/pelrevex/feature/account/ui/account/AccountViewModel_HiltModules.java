/*
 * Registers AccountViewModel under its class as a lazy map key in two maps. BindsModule maps that
 * key to the view model, typed as ViewModel, and KeyModule maps the same key to true.
 */
package vn.pelrevex.feature.account.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountViewModel_HiltModules {
  /**
   * The constructor is private, so this type only groups the two nested modules.
   */
  private AccountViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
