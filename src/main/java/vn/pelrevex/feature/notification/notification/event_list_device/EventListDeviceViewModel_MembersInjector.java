/*
 * Injects the ten CommonViewModel dependencies into an EventListDeviceViewModel that has already
 * been constructed. Each field keeps a Provider, and injectMembers resolves all ten on each call,
 * passing every result to the matching static setter on CommonViewModel_MembersInjector.
 * NotificationUseCase is not among them, because that dependency arrives through the constructor
 * instead. The sequence of setters equals the one in EventListDeviceViewModel_Factory.get(), so
 * both paths leave the same members set.
 */
package vn.pelrevex.feature.notification.notification.event_list_device;

import dagger.MembersInjector;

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

public final class EventListDeviceViewModel_MembersInjector implements MembersInjector<EventListDeviceViewModel> {
  /**
   * Providers are stored instead of values, so repeated injections may receive new objects,
   * depending on each binding's scope.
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

  public EventListDeviceViewModel_MembersInjector(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider, Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    // Assignment only; no provider is called while the injector is being built.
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

  /**
   * Exposes the injector only through the MembersInjector interface, so callers do not depend on
   * the concrete class.
   */
  public static MembersInjector<EventListDeviceViewModel> create(
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider, Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new EventListDeviceViewModel_MembersInjector(commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Calling this again on the same instance re-runs every setter with values fetched again from
   * the providers.
   */
  @Override
  public void injectMembers(EventListDeviceViewModel instance) {
    // The instance is not checked for null here; it goes unchanged to each setter.
    CommonViewModel_MembersInjector.injectCommonUseCase(instance, commonUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectFenceUseCase(instance, fenceUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectAuth(instance, authProvider.get());
    CommonViewModel_MembersInjector.injectLastLoginRepository(instance, lastLoginRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectLocalStorage(instance, localStorageProvider.get());
    CommonViewModel_MembersInjector.injectDataStorePrefRepository(instance, dataStorePrefRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectBusinessUseCase(instance, businessUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectReportUseCase(instance, reportUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectCameraUseCase(instance, cameraUseCaseProvider.get());
    // Keep this list and its order in step with the factory's get(), which performs the same ten
    // calls.
    CommonViewModel_MembersInjector.injectDeviceUseCase(instance, deviceUseCaseProvider.get());
  }
}
