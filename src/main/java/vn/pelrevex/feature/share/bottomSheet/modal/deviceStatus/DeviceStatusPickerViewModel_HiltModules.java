/*
 * Registers DeviceStatusPickerViewModel in Hilt's view-model maps under its class key. BindsModule
 * enters the instance as a ViewModel, and KeyModule enters a true flag under the same key, which
 * marks the class as injectable; both entries need that same key to match.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeviceStatusPickerViewModel_HiltModules {
  private DeviceStatusPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeviceStatusPickerViewModel.class)
    public abstract ViewModel binds(DeviceStatusPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeviceStatusPickerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
