/*
 * Builds LoginViewModel objects for a Dagger-style dependency graph from thirteen stored Provider
 * objects. On each get() call it asks all thirteen providers for a value. It passes the first
 * three to the LoginViewModel constructor through newInstance. It then passes the other ten to
 * CommonViewModel_MembersInjector, which sets them on the new instance. Whether two view models
 * share a dependency depends only on the providers passed in, because this class caches nothing.
 */
package vn.pelrevex.feature.auth.common;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // Supplies the AuthUseCase for the constructor. authProvider also supplies an AuthUseCase, but
  // it is a separate provider, so the two values are the same object only if the providers make
  // them so.
  private final Provider<AuthUseCase> useCaseProvider;

  private final Provider<DataStoreUseCase> prefUseCaseProvider;

  private final Provider<AccountUseCase> accountUseCaseProvider;

  private final Provider<CommonUseCase> commonUseCaseProvider;

  private final Provider<FenceUseCase> fenceUseCaseProvider;

  // Supplies the AuthUseCase that injectAuth sets after construction, not the constructor
  // argument.
  private final Provider<AuthUseCase> authProvider;

  private final Provider<LastLoginRepository> lastLoginRepositoryProvider;

  private final Provider<NormalSharedPreferences> localStorageProvider;

  private final Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider;

  private final Provider<BusinessUseCase> businessUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<CameraUseCase> cameraUseCaseProvider;

  private final Provider<DeviceUseCase> deviceUseCaseProvider;

  // Only stores the providers and calls none of them, so nothing is resolved until get().
  // useCaseProvider and authProvider have the same type, so swapping them would compile but put
  // each AuthUseCase in the wrong slot.
  public LoginViewModel_Factory(Provider<AuthUseCase> useCaseProvider,
      Provider<DataStoreUseCase> prefUseCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.prefUseCaseProvider = prefUseCaseProvider;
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
  public LoginViewModel get() {
    // The instance must exist before any member can be injected into it, so the constructor runs
    // first.
    LoginViewModel instance = newInstance(useCaseProvider.get(), prefUseCaseProvider.get(), accountUseCaseProvider.get());
    // These ten values are set after the LoginViewModel constructor has returned, so code in that
    // constructor runs before they are set.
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
    return instance;
  }

  // Static alternative to the constructor that passes the thirteen providers on in the same order.
  public static LoginViewModel_Factory create(Provider<AuthUseCase> useCaseProvider,
      Provider<DataStoreUseCase> prefUseCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new LoginViewModel_Factory(useCaseProvider, prefUseCaseProvider, accountUseCaseProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  // Takes values that are already resolved and performs no member injection, so an instance built
  // here lacks the ten values that get() adds afterward.
  public static LoginViewModel newInstance(AuthUseCase useCase, DataStoreUseCase prefUseCase,
      AccountUseCase accountUseCase) {
    return new LoginViewModel(useCase, prefUseCase, accountUseCase);
  }
}
