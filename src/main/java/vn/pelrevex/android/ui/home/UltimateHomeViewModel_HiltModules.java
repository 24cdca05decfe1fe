/*
 * Registers UltimateHomeViewModel with the dependency graph through two Dagger modules that share
 * one lazy class key. BindsModule adds the view model into a map of ViewModel instances, and
 * KeyModule adds a true flag under the same key into a map of booleans.
 */
package vn.pelrevex.android.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UltimateHomeViewModel_HiltModules {
  private UltimateHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the view model into a ViewModel multibinding map under a LazyClassKey, which
     * keys by class name so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UltimateHomeViewModel.class)
    public abstract ViewModel binds(UltimateHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry under the same key into a map of booleans; the value is always true, so only
     * the key's presence carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UltimateHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
