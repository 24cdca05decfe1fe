/*
 * Holds two Dagger modules that register EventListDeviceViewModel in maps keyed by its class.
 * BindsModule maps that class to the view model, typed as ViewModel, and KeyModule maps the same
 * key to the value true.
 */
package vn.pelrevex.feature.notification.notification.event_list_device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventListDeviceViewModel_HiltModules {
  private EventListDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventListDeviceViewModel.class)
    public abstract ViewModel binds(EventListDeviceViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventListDeviceViewModel.class)
    public static boolean provide() {
      // The value itself carries nothing; the class key being present in the map is what counts.
      return true;
    }
  }
}
