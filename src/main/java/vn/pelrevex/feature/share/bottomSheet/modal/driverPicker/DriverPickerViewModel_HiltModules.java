/*
 * Enters DriverPickerViewModel into Hilt's view-model maps under its class key. BindsModule binds
 * the injected instance as a ViewModel, and KeyModule adds a true entry under that same key, so
 * the class is recognised as a view model Hilt can create.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DriverPickerViewModel_HiltModules {
  private DriverPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DriverPickerViewModel.class)
    public abstract ViewModel binds(DriverPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DriverPickerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
