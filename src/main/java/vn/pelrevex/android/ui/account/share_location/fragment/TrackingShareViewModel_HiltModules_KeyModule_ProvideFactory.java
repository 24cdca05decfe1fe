/*
 * Exposes the true marker from KeyModule through a single shared, stateless factory.
 */
package vn.pelrevex.android.ui.account.share_location.fragment;

import dagger.internal.Factory;

public final class TrackingShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same instance; the holder class defers creating it until create() is first
   * called.
   */
  public static TrackingShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrackingShareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TrackingShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
