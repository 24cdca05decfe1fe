/*
 * Builds a ready UltimateHomeViewModel from twelve dependency providers. Construction happens in
 * two stages. First the constructor receives the account and data-store use cases. Then ten more
 * dependencies are pushed in through the static setters of CommonViewModel_MembersInjector. The
 * factory keeps no state besides the providers it was given, and each call to get asks every
 * provider for a value exactly once.
 */
package vn.pelrevex.android.ui.home;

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

public final class UltimateHomeViewModel_Factory implements Factory<UltimateHomeViewModel> {
  /**
   * Each Provider field is read only inside get, so the providers are not resolved when the
   * factory is created; whether a call yields a fresh or a shared object is decided by the
   * provider, not here.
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
   * The parameter order here must match create and the positional call in it; swapping two
   * providers of the same kind would compile and silently wire the wrong dependency.
   */
  public UltimateHomeViewModel_Factory(Provider<AccountUseCase> accountUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider, Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider, Provider<DeviceUseCase> deviceUseCaseProvider) {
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

  /**
   * Returns a fully wired view model by calling twelve provider get methods in declaration order,
   * one per dependency, and producing one new UltimateHomeViewModel per call.
   */
  @Override
  public UltimateHomeViewModel get() {
    // Only the two constructor arguments exist while the UltimateHomeViewModel constructor runs;
    // code in that constructor cannot yet use the ten members injected below, because they are
    // still unset at that point.
    UltimateHomeViewModel instance = newInstance(accountUseCaseProvider.get(), dataStoreUseCaseProvider.get());
    // These ten calls must run after newInstance because they write into the already constructed
    // object; they repeat, in the same order, the sequence in
    // UltimateHomeViewModel_MembersInjector.injectMembers.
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
    // By this point all twelve dependencies have been supplied, two through the constructor and
    // ten through the setters.
    return instance;
  }

  /**
   * Static entry point that only stores the providers; no provider is queried until get is called.
   */
  public static UltimateHomeViewModel_Factory create(
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider, Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider, Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new UltimateHomeViewModel_Factory(accountUseCaseProvider, dataStoreUseCaseProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Calls the constructor with the two use cases alone, leaving the remaining members for the
   * setter calls in get to fill in.
   */
  public static UltimateHomeViewModel newInstance(AccountUseCase accountUseCase,
      DataStoreUseCase dataStoreUseCase) {
    return new UltimateHomeViewModel(accountUseCase, dataStoreUseCase);
  }
}
