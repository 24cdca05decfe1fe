/*
 * Builds DialogHandlerImpl objects for Dagger in two steps: three dependencies go through the
 * constructor via newInstance, then ten more are applied to the new object through
 * CommonViewModel_MembersInjector. The factory keeps only Provider references and resolves each of
 * them once per get() call, so whether two results share a dependency depends on how each provider
 * is scoped. create is the static entry that wraps the thirteen providers, and newInstance is the
 * constructor-only step that get() starts from.
 */
package vn.pelrevex.android.ui.dialog.handler;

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

public final class DialogHandlerImpl_Factory implements Factory<DialogHandlerImpl> {
  /**
   * Providers are stored rather than resolved values, so no dependency is created until get()
   * runs; the first three feed the constructor and the remaining ten feed member injection.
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

  public DialogHandlerImpl_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<LastNoticeRepository> lastNoticeRepositoryProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    // Only assignments happen here, so building the factory triggers no dependency creation; a
    // null provider is not rejected and would only fail with a NullPointerException inside get().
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

  @Override
  public DialogHandlerImpl get() {
    // Construction must come first because every inject call below needs an existing instance;
    // this line performs the same constructor step that callers get from newInstance.
    DialogHandlerImpl instance = newInstance(dataStoreUseCaseProvider.get(), accountUseCaseProvider.get(), lastNoticeRepositoryProvider.get());
    // Member dependencies are applied in declaration order; if any provider throws, get()
    // propagates the exception and the partly injected instance is dropped, never returned.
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
    // By this point all thirteen providers have been asked exactly once for this instance.
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor; each has a distinct type argument,
   * so swapping two of them fails to compile rather than silently miswiring.
   */
  public static DialogHandlerImpl_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<AccountUseCase> accountUseCaseProvider,
      Provider<LastNoticeRepository> lastNoticeRepositoryProvider,
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new DialogHandlerImpl_Factory(dataStoreUseCaseProvider, accountUseCaseProvider, lastNoticeRepositoryProvider, commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  /**
   * Runs only the constructor, so an object obtained here has none of the ten member dependencies
   * set until something such as DialogHandlerImpl_MembersInjector applies them.
   */
  public static DialogHandlerImpl newInstance(DataStoreUseCase dataStoreUseCase,
      AccountUseCase accountUseCase, LastNoticeRepository lastNoticeRepository) {
    return new DialogHandlerImpl(dataStoreUseCase, accountUseCase, lastNoticeRepository);
  }
}
