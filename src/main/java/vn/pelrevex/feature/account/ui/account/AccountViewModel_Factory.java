/*
 * Creates AccountViewModel instances. get asks two providers for the constructor arguments and
 * then asks ten more providers for values that it passes to the CommonViewModel_MembersInjector
 * setters. Every provider is stored once and queried on each get call, so whether a call receives
 * a new object or a shared one depends on each Provider. The static create wraps a set of
 * providers, and newInstance builds a bare view model whose inherited fields are not yet set.
 */
package vn.pelrevex.feature.account.ui.account;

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
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  // Both useCaseProvider and authProvider supply AuthUseCase. The first feeds the constructor and
  // the second the inherited auth field, and they may or may not return the same object.
  private final Provider<AuthUseCase> useCaseProvider;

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

  // Two parameters have the same type, Provider<AuthUseCase>. Passing useCaseProvider and
  // authProvider in swapped order would still compile, but the constructor and the auth field
  // would each get the other's source.
  public AccountViewModel_Factory(Provider<AuthUseCase> useCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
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
  public AccountViewModel get() {
    // The constructor call comes first because every setter below needs an existing instance to
    // write into.
    AccountViewModel instance = newInstance(useCaseProvider.get(), dataStoreUseCaseProvider.get());
    // Each field provider is queried once per get call, in this order, and the result goes
    // straight into the matching inherited field.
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
    // The returned object has its constructor arguments and all ten inherited fields set.
    return instance;
  }

  // create passes the providers through unchanged and in the constructor's order, so the same
  // caution about the two AuthUseCase providers applies.
  public static AccountViewModel_Factory create(Provider<AuthUseCase> useCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new AccountViewModel_Factory(useCaseProvider, dataStoreUseCaseProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  // Runs only the constructor. Its result still lacks the ten inherited fields until something
  // like AccountViewModel_MembersInjector fills them.
  public static AccountViewModel newInstance(AuthUseCase useCase,
      DataStoreUseCase dataStoreUseCase) {
    return new AccountViewModel(useCase, dataStoreUseCase);
  }
}
