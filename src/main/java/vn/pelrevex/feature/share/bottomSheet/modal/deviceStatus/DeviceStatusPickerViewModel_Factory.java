/*
 * Supplies DeviceStatusPickerViewModel objects to Dagger. The view model takes no constructor
 * arguments and gets no injected members, so each get() just builds a new object.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus;

import dagger.internal.Factory;

public final class DeviceStatusPickerViewModel_Factory implements Factory<DeviceStatusPickerViewModel> {
  @Override
  public DeviceStatusPickerViewModel get() {
    return newInstance();
  }

  /**
   * Always returns the same shared factory, since it holds no state.
   */
  public static DeviceStatusPickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceStatusPickerViewModel newInstance() {
    return new DeviceStatusPickerViewModel();
  }

  private static final class InstanceHolder {
    private static final DeviceStatusPickerViewModel_Factory INSTANCE = new DeviceStatusPickerViewModel_Factory();
  }
}
