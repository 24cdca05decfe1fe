/*
 * Registers TrackingSharingDetailViewModel in Dagger map multibindings. BindsModule maps its class
 * to the view model as a ViewModel, and KeyModule maps the same class to true. The boolean carries
 * no data beyond the key's presence.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrackingSharingDetailViewModel_HiltModules {
  private TrackingSharingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrackingSharingDetailViewModel.class)
    public abstract ViewModel binds(TrackingSharingDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrackingSharingDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
