/*
 * Registers ChangeConfigureViewModel under the same lazy class key in two Dagger map bindings.
 * BindsModule maps that key to the instance, typed as a ViewModel, and KeyModule maps it to true.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeConfigureViewModel_HiltModules {
  private ChangeConfigureViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both annotations name the same class, so changing one key without the other leaves the two
     * maps out of step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChangeConfigureViewModel.class)
    public abstract ViewModel binds(ChangeConfigureViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeConfigureViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
