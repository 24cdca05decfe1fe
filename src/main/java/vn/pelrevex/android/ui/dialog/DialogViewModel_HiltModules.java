/*
 * Registers DialogViewModel in Hilt's view-model map: KeyModule adds a marker entry keyed by the
 * class, and BindsModule maps the same key to the instance typed as ViewModel.
 */
package vn.pelrevex.android.ui.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DialogViewModel_HiltModules {
  /**
   * Private so the holder class itself is never instantiated; only its nested modules are used.
   */
  private DialogViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DialogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DialogViewModel.class)
    public abstract ViewModel binds(DialogViewModel vm);
  }
}
