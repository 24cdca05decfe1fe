/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; get() boxes the constant true. create()
 * always returns one shared instance, which the holder class builds on first use.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare;

import dagger.internal.Factory;

public final class TrackingSharingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrackingSharingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrackingSharingDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TrackingSharingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingSharingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
