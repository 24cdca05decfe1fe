/*
 * Fills the ten shared fields of an already constructed ChangeConfigureViewModel, taking each
 * value from its own provider and passing it to CommonViewModel_MembersInjector. It repeats the
 * injection half of ChangeConfigureViewModel_Factory.get(), with the same providers in the same
 * order. It never constructs the object and never touches the two constructor arguments, so it
 * fits instances built by newInstance or elsewhere.
 */
package vn.pelrevex.feature.account.ui.setting.changeConfigure;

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

/**
 * Keeps no state beyond the providers, so a single injector can be applied to any number of view
 * models.
 */
public final class ChangeConfigureViewModel_MembersInjector implements MembersInjector<ChangeConfigureViewModel> {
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
   * Only stores the providers; none is read until injectMembers, and the parameter order matches
   * create().
   */
  public ChangeConfigureViewModel_MembersInjector(Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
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
   * Declared to return the MembersInjector interface rather than this class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<ChangeConfigureViewModel> create(
      Provider<CommonUseCase> commonUseCaseProvider, Provider<FenceUseCase> fenceUseCaseProvider,
      Provider<AuthUseCase> authProvider, Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new ChangeConfigureViewModel_MembersInjector(commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  @Override
  public void injectMembers(ChangeConfigureViewModel instance) {
    // This runs only after the object's constructor has finished, so the constructor cannot rely
    // on these fields. The order here matches the factory's, so both paths fill the fields the
    // same way.
    CommonViewModel_MembersInjector.injectCommonUseCase(instance, commonUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectFenceUseCase(instance, fenceUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectAuth(instance, authProvider.get());
    CommonViewModel_MembersInjector.injectLastLoginRepository(instance, lastLoginRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectLocalStorage(instance, localStorageProvider.get());
    CommonViewModel_MembersInjector.injectDataStorePrefRepository(instance, dataStorePrefRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectBusinessUseCase(instance, businessUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectReportUseCase(instance, reportUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectCameraUseCase(instance, cameraUseCaseProvider.get());
    // Last of the ten. A field added to CommonViewModel_MembersInjector needs a provider both here
    // and in ChangeConfigureViewModel_Factory, or instances built through either path leave it
    // unset.
    CommonViewModel_MembersInjector.injectDeviceUseCase(instance, deviceUseCaseProvider.get());
  }
}
