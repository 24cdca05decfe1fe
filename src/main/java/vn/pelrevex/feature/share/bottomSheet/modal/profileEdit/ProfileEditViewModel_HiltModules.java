/*
 * Registers ProfileEditViewModel in two Dagger maps under the same lazy class key: BindsModule
 * maps the key to the injected instance as a ViewModel, and KeyModule maps it to true.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.profileEdit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileEditViewModel_HiltModules {
  private ProfileEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileEditViewModel.class)
    public abstract ViewModel binds(ProfileEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileEditViewModel.class)
    public static boolean provide() {
      // The constant true carries no data beyond marking that a ProfileEditViewModel key is
      // present.
      return true;
    }
  }
}
