/*
 * Registers DialogHandlerImpl in Hilt's view model maps: KeyModule puts a true flag under its
 * class key, and BindsModule maps that same key to the instance typed as ViewModel.
 */
package vn.pelrevex.android.ui.dialog.handler;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DialogHandlerImpl_HiltModules {
  /**
   * Private constructor leaves this as a holder only.
   */
  private DialogHandlerImpl_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DialogHandlerImpl.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DialogHandlerImpl.class)
    public abstract ViewModel binds(DialogHandlerImpl viewModel);
  }
}
