/*
 * Builds GovAlertDeviceViewModel instances for Dagger in two stages. The constructor gets the
 * first two providers' values, and then the CommonViewModel_MembersInjector setters fill the ten
 * base-class dependencies. The twelve providers are stored once, when the factory is created, and
 * every get() call reads each of them again. So whether two view models share a dependency depends
 * only on how that provider is scoped. The create and newInstance helpers let other wiring code
 * build the factory or the bare object without repeating the constructor signature.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.pelrevex.common.base.CommonViewModel_MembersInjector;
import vn.pelrevex.common.usecase.CommonUseCase;
import vn.pelrevex.data.local.LastLoginRepository;
import vn.pelrevex.data.storage.NormalSharedPreferences;
import vn.pelrevex.domain.repository.DataStorePreferencesRepository;
import vn.pelrevex.domain.usecase.AccountUseCase;
import vn.pelrevex.domain.usecase.AuthUseCase;
import vn.pelrevex.domain.usecase.BusinessUseCase;
import vn.pelrevex.domain.usecase.CameraUseCase;
import vn.pelrevex.domain.usecase.DeviceUseCase;
import vn.pelrevex.domain.usecase.FenceUseCase;
import vn.pelrevex.domain.usecase.ReportUseCase;

public final class GovAlertDeviceViewModel_Factory implements Factory<GovAlertDeviceViewModel> {
  /**
   * Supplies the DeviceUseCase passed to the constructor; it is a separate field from
   * deviceUseCaseProvider, so the two values come from two get() calls.
   */
  private final Provider<DeviceUseCase> useCaseProvider;

  private final Provider<AccountUseCase> accountUseCaseProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<FenceUseCase> fenceUseCaseProvider;

  private final Provider<AuthUseCase> authProvider;

  private final Provider<LastLoginRepository> lastLoginRepositoryProvider;

  private final Provider<NormalSharedPreferences> localStorageProvider;

  private final Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider;

  private final Provider<BusinessUseCase> businessUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<CameraUseCase> cameraUseCaseProvider;

  /**
   * Supplies the DeviceUseCase set through the base-class injector after construction; it is kept
   * apart from useCaseProvider even though the type is the same.
   */
  private final Provider<DeviceUseCase> deviceUseCaseProvider;

  /**
   * Parameter order must match create() and the order callers pass providers in; two parameters
   * share the DeviceUseCase type, so swapping them would still compile.
   */
  public GovAlertDeviceViewModel_Factory(Provider<DeviceUseCase> useCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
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
  public GovAlertDeviceViewModel get() {
    // The object is built first with only its two constructor arguments, so nothing in the
    // constructor can rely on the base-class fields set below.
    GovAlertDeviceViewModel instance = newInstance(useCaseProvider.get(), accountUseCaseProvider.get());
    // From here the ten setters run in a fixed order, each calling its provider's get() once, so
    // one view model costs one lookup per provider.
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
    // Only here is the view model fully populated; the base-class fields are set nowhere else in
    // this factory.
    return instance;
  }

  /**
   * Wraps the providers without calling get() on any of them, so no dependency is resolved until
   * get() runs.
   */
  public static GovAlertDeviceViewModel_Factory create(Provider<DeviceUseCase> useCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new GovAlertDeviceViewModel_Factory(useCaseProvider, accountUseCaseProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Calls only the constructor, so an object made here lacks the ten base-class fields until an
   * injector such as CommonViewModel_MembersInjector fills them.
   */
  public static GovAlertDeviceViewModel newInstance(DeviceUseCase useCase,
      AccountUseCase accountUseCase) {
    return new GovAlertDeviceViewModel(useCase, accountUseCase);
  }
}
