/*
 * Builds a fully wired ChangeConfigureViewModel for Dagger each time get() is called. The factory
 * holds twelve providers. The first two supply the view model's constructor arguments through
 * newInstance. The other ten are read right after construction and handed one by one to
 * CommonViewModel_MembersInjector, which sets the shared fields. Both create and the public
 * constructor only assemble the factory; get is the only place where any provider is actually
 * read.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure;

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
import vn.pelrevex.domain.usecase.DataStoreUseCase;
import vn.pelrevex.domain.usecase.DeviceUseCase;
import vn.pelrevex.domain.usecase.FenceUseCase;
import vn.pelrevex.domain.usecase.ReportUseCase;

/**
 * The factory holds no view model of its own: every get() goes through newInstance, which uses
 * new, so repeated calls never return the same object.
 */
public final class ChangeConfigureViewModel_Factory implements Factory<ChangeConfigureViewModel> {
  /**
   * Supplies the first constructor argument; this provider and dataStoreUseCaseProvider are the
   * only two whose values reach newInstance.
   */
  private final Provider<AccountUseCase> accountUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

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
   * Stores the providers without calling any of them, so no dependency is created until get().
   * Each argument must arrive in this exact position, but all twelve types differ, so a misordered
   * call fails to compile rather than swapping values.
   */
  public ChangeConfigureViewModel_Factory(Provider<AccountUseCase> accountUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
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
  public ChangeConfigureViewModel get() {
    // Constructor arguments come first: both use cases are fetched and passed to newInstance, so
    // the object exists before any of the ten remaining fields is set.
    ChangeConfigureViewModel instance = newInstance(accountUseCaseProvider.get(), dataStoreUseCaseProvider.get());
    // Field injection runs only after construction, so code inside the ChangeConfigureViewModel
    // constructor cannot see these ten values. Each provider's get() is called exactly once per
    // factory get(), in the order listed here.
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
    // The instance is returned only after all ten injections have run, so a normal return never
    // hands back a partly wired view model.
    return instance;
  }

  /**
   * Static equivalent of the constructor; it takes the same twelve providers in the same order and
   * wraps them unchanged.
   */
  public static ChangeConfigureViewModel_Factory create(
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new ChangeConfigureViewModel_Factory(accountUseCaseProvider, dataStoreUseCaseProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Only calls the constructor, so the result has none of the ten CommonViewModel_MembersInjector
   * fields set. A caller that uses this directly must inject those fields itself, for example with
   * ChangeConfigureViewModel_MembersInjector.
   */
  public static ChangeConfigureViewModel newInstance(AccountUseCase accountUseCase,
      DataStoreUseCase dataStore) {
    return new ChangeConfigureViewModel(accountUseCase, dataStore);
  }
}
