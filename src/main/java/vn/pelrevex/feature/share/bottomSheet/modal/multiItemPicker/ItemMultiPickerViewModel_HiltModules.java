/*
 * Registers ItemMultiPickerViewModel in Hilt's view model maps under one lazy class key. KeyModule
 * adds a true marker for that key, and BindsModule maps the same key to the instance typed as
 * ViewModel.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemMultiPickerViewModel_HiltModules {
  private ItemMultiPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemMultiPickerViewModel.class)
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
    @LazyClassKey(ItemMultiPickerViewModel.class)
    public abstract ViewModel binds(ItemMultiPickerViewModel vm);
  }
}
