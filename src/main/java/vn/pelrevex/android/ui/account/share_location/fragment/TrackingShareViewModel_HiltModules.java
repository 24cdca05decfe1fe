/*
 * Registers TrackingShareViewModel in two class-keyed map bindings: KeyModule adds a true marker
 * entry, and BindsModule exposes the instance as a plain ViewModel.
 */
package vn.pelrevex.android.ui.account.share_location.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrackingShareViewModel_HiltModules {
  private TrackingShareViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers TrackingShareViewModel as a key in the view model map
    @Provides
    @IntoMap
    @LazyClassKey(TrackingShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Builds no new object; the map entry reuses the existing TrackingShareViewModel binding under
     * the ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TrackingShareViewModel.class)
    public abstract ViewModel binds(TrackingShareViewModel vm);
  }
}
