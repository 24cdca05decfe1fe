/*
 * Supplies the constant true from KeyModule as a Factory, sharing one stateless instance.
 */
package vn.pelrevex.android.ui.utility.favoriteFeature.fragment;

import dagger.internal.Factory;

public final class FavoriteFeatureEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteFeatureEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteFeatureEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create first runs. JVM class initialisation
   * makes that creation happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final FavoriteFeatureEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteFeatureEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
