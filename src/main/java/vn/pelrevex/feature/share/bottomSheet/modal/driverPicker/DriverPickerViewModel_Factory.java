/*
 * Builds DriverPickerViewModel objects for Dagger by calling the no-argument constructor and then
 * filling the inherited CommonViewModel fields one by one from ten providers. The providers are
 * passed in once, kept in fields, and asked for a value on every get() call. Whether two view
 * models share a dependency therefore depends on each provider's own scoping. Because the fields
 * are written only after the constructor has returned, the injected values are not yet set while
 * DriverPickerViewModel's constructor runs.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.driverPicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.pelrevex.common.base.CommonViewModel_MembersInjector;
import vn.pelrevex.common.usecase.CommonUseCase;
import vn.pelrevex.data.local.LastLoginRepository;
import vn.pelrevex.data.storage.NormalSharedPreferences;
import vn.pelrevex.domain.repository.DataStorePreferencesRepository;
import vn.pelrevex.domain.usecase.AuthUseCase;
import vn.pelrevex.domain.usecase.BusinessUseCase;
import vn.pelrevex.domain.usecase.CameraUseCase;
import vn.pelrevex.domain.usecase.DeviceUseCase;
import vn.pelrevex.domain.usecase.FenceUseCase;
import vn.pelrevex.domain.usecase.ReportUseCase;

public final class DriverPickerViewModel_Factory implements Factory<DriverPickerViewModel> {
  /**
   * There is one provider field for each CommonViewModel dependency, and they are read only in
   * get(), never at construction.
   */
  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<FenceUseCase> fenceUseCaseProvider;

  private final Provider<AuthUseCase> authProvider;

  private final Provider<LastLoginRepository> lastLoginRepositoryProvider;

  private final Provider<NormalSharedPreferences> localStorageProvider;

  private final Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider;

  private final Provider<BusinessUseCase> businessUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<CameraUseCase> cameraUseCaseProvider;

  private final Provider<DeviceUseCase> deviceUseCaseProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until a view model
   * is requested.
   */
  public DriverPickerViewModel_Factory(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider, Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider, Provider<DeviceUseCase> deviceUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
    this.fenceUseCaseProvider = fenceUseCaseProvider;
    this.authProvider = authProvider;
    this.lastLoginRepositoryProvider = lastLoginRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.dataStorePrefRepositoryProvider = dataStorePrefRepositoryProvider;
    this.businessUseCaseProvider = businessUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.cameraUseCaseProvider = cameraUseCaseProvider;
    this.deviceUseCaseProvider = deviceUseCaseProvider;
  }

  @Override
  public DriverPickerViewModel get() {
    // Construction has to come first, because the injector calls below need an existing instance
    // to write into.
    DriverPickerViewModel instance = newInstance();
    // Dependencies are resolved in this fixed order. If any provider throws, get() fails and the
    // partly filled instance is never returned.
    CommonViewModel_MembersInjector.injectCommonUseCase(instance, commonUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectFenceUseCase(instance, fenceUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectAuth(instance, authProvider.get());
    CommonViewModel_MembersInjector.injectLastLoginRepository(instance, lastLoginRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectLocalStorage(instance, localStorageProvider.get());
    CommonViewModel_MembersInjector.injectDataStorePrefRepository(instance, dataStorePrefRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectBusinessUseCase(instance, businessUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectReportUseCase(instance, reportUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectCameraUseCase(instance, cameraUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectDeviceUseCase(instance, deviceUseCaseProvider.get());
    // The returned instance has all ten base-class fields set.
    return instance;
  }

  /**
   * Wraps the given providers in a new factory. Unlike the device-status factory, this builds a
   * fresh factory on every call, because each factory holds its own providers.
   */
  public static DriverPickerViewModel_Factory create(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider, Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider, Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new DriverPickerViewModel_Factory(commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Plain construction with no injection. A caller that uses this directly must fill the
   * CommonViewModel fields itself, for example through DriverPickerViewModel_MembersInjector.
   */
  public static DriverPickerViewModel newInstance() {
    return new DriverPickerViewModel();
  }
}
