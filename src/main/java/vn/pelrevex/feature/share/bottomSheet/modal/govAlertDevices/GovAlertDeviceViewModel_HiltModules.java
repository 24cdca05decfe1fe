/*
 * Registers GovAlertDeviceViewModel with Hilt's view model lookup under one class key. BindsModule
 * maps the key to the view model binding, and KeyModule records a true flag under the same key.
 * The outer class and BindsModule have private constructors.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GovAlertDeviceViewModel_HiltModules {
  private GovAlertDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel bindings; the key is the class itself, so a second
     * binding with the same key would clash.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GovAlertDeviceViewModel.class)
    public abstract ViewModel binds(GovAlertDeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Gives a constant true under the same key, so the key can be found in this map without
     * building the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GovAlertDeviceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
