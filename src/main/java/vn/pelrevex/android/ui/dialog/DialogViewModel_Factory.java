/*
 * Builds DialogViewModel instances for dependency injection in two stages: three constructor
 * arguments come from their providers, then ten further members declared on the CommonViewModel
 * base are set through CommonViewModel_MembersInjector. Thirteen providers are captured once when
 * the factory is built and queried again on every get(), so whatever scoping those providers apply
 * decides whether dependencies are shared between view models. The static create() and
 * newInstance() helpers let callers build the factory, or a bare view model, without going through
 * get().
 */
package vn.pelrevex.android.ui.dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.pelrevex.common.base.CommonViewModel_MembersInjector;
import vn.pelrevex.common.usecase.CommonUseCase;
import vn.pelrevex.data.local.LastLoginRepository;
import vn.pelrevex.data.local.LastNoticeRepository;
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

public final class DialogViewModel_Factory implements Factory<DialogViewModel> {
  /**
   * The first three providers feed the DialogViewModel constructor; the remaining ten feed
   * base-class member injection in get().
   */
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<AccountUseCase> accountUseCaseProvider;

  private final Provider<LastNoticeRepository> lastNoticeRepositoryProvider;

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
   * Stores each provider as given and resolves nothing here, so a provider that would fail only
   * fails later, when get() runs.
   */
  public DialogViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<LastNoticeRepository> lastNoticeRepositoryProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.lastNoticeRepositoryProvider = lastNoticeRepositoryProvider;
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
   * Returns a new DialogViewModel on every call: the three constructor dependencies are resolved
   * first, then each base member is resolved and injected one at a time, in the same order that
   * DialogViewModel_MembersInjector uses.
   */
  @Override
  public DialogViewModel get() {
    // Construction must come first because member injection needs an existing instance; as a
    // result the ten base members are still unset while the DialogViewModel constructor and
    // initializers run, so code there must not rely on them.
    DialogViewModel instance = newInstance(dataStoreUseCaseProvider.get(), accountUseCaseProvider.get(), lastNoticeRepositoryProvider.get());
    // Each provider.get() runs right before its own injection call, so if one throws, the
    // half-built instance is dropped with some members already set and is never returned.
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

  /**
   * Equivalent to the constructor; offered as a static entry point so callers can wire the factory
   * without naming the constructor.
   */
  public static DialogViewModel_Factory create(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<LastNoticeRepository> lastNoticeRepositoryProvider,
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new DialogViewModel_Factory(dataStoreUseCaseProvider, accountUseCaseProvider, lastNoticeRepositoryProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Only calls the constructor and performs no member injection; a view model made this way still
   * needs its ten base members set, for example through
   * DialogViewModel_MembersInjector.injectMembers.
   */
  public static DialogViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      AccountUseCase accountUseCase, LastNoticeRepository lastNoticeRepository) {
    return new DialogViewModel(dataStoreUseCase, accountUseCase, lastNoticeRepository);
  }
}
