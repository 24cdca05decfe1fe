/*
 * Writes the ten CommonViewModel base-class dependencies into an ItemPickerViewModel that already
 * exists. It uses the same ten providers and the same injection sequence as
 * ItemPickerViewModel_Factory.get(), without the constructor argument. Dagger supplies the
 * providers when the injector is built, and every injectMembers call asks each one for a fresh
 * value. Each field write is handed to a static helper of CommonViewModel_MembersInjector.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker;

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
 * Has no AccountUseCase provider because the constructor argument is outside its job. It only ever
 * sets fields on an instance that was built elsewhere.
 */
public final class ItemPickerViewModel_MembersInjector implements MembersInjector<ItemPickerViewModel> {
  /**
   * Each field pairs with one CommonViewModel_MembersInjector helper called in injectMembers. The
   * constructor, create and injectMembers all use this same order.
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
   * Storing the providers resolves nothing, so creating the injector has no effect on any
   * dependency until injectMembers runs.
   */
  public ItemPickerViewModel_MembersInjector(Provider<CommonUseCase> commonUseCaseProvider,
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
   * Returns the injector through its MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<ItemPickerViewModel> create(
      Provider<CommonUseCase> commonUseCaseProvider,
      Provider<FenceUseCase> fenceUseCaseProvider, Provider<AuthUseCase> authProvider,
      Provider<LastLoginRepository> lastLoginRepositoryProvider,
      Provider<NormalSharedPreferences> localStorageProvider,
      Provider<DataStorePreferencesRepository> dataStorePrefRepositoryProvider,
      Provider<BusinessUseCase> businessUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<CameraUseCase> cameraUseCaseProvider,
      Provider<DeviceUseCase> deviceUseCaseProvider) {
    return new ItemPickerViewModel_MembersInjector(commonUseCaseProvider, fenceUseCaseProvider, authProvider, lastLoginRepositoryProvider, localStorageProvider, dataStorePrefRepositoryProvider, businessUseCaseProvider, reportUseCaseProvider, cameraUseCaseProvider, deviceUseCaseProvider);
  }

  @Override
  public void injectMembers(ItemPickerViewModel instance) {
    // Providers are resolved one at a time, each just before its own write. If a later provider
    // throws, the earlier fields stay set on the instance and the later ones stay unset.
    CommonViewModel_MembersInjector.injectCommonUseCase(instance, commonUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectFenceUseCase(instance, fenceUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectAuth(instance, authProvider.get());
    CommonViewModel_MembersInjector.injectLastLoginRepository(instance, lastLoginRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectLocalStorage(instance, localStorageProvider.get());
    CommonViewModel_MembersInjector.injectDataStorePrefRepository(instance, dataStorePrefRepositoryProvider.get());
    CommonViewModel_MembersInjector.injectBusinessUseCase(instance, businessUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectReportUseCase(instance, reportUseCaseProvider.get());
    CommonViewModel_MembersInjector.injectCameraUseCase(instance, cameraUseCaseProvider.get());
    // After this last write, all ten base-class fields hold values from their providers.
    CommonViewModel_MembersInjector.injectDeviceUseCase(instance, deviceUseCaseProvider.get());
  }
}
