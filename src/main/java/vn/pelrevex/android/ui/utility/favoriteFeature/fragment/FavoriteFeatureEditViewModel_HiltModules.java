/*
 * Registers FavoriteFeatureEditViewModel with the injection graph through two map contributions
 * keyed by the view model's class. One binds the class as a ViewModel, and the other marks the
 * same key with true.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteFeatureEditViewModel_HiltModules {
  /**
   * Private, so this holder class is never instantiated; only its nested modules are used.
   */
  private FavoriteFeatureEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteFeatureEditViewModel.class)
    public abstract ViewModel binds(FavoriteFeatureEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteFeatureEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
