/*
 * Dagger module, installed per view model, that builds each server repository on its API service.
 * The implementations have no injectable constructor, so they are made here.
 */
package vn.pelrevex.android.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import vn.pelrevex.data.repository.impl.AccountRepositoryImpl
import vn.pelrevex.data.repository.impl.AuthRepositoryImpl
import vn.pelrevex.data.repository.impl.BusinessRepositoryImpl
import vn.pelrevex.data.repository.impl.CameraRepositoryImpl
import vn.pelrevex.data.repository.impl.CommonRepositoryImpl
import vn.pelrevex.data.repository.impl.DeviceRepositoryImpl
import vn.pelrevex.data.repository.impl.FenceRepositoryImpl
import vn.pelrevex.data.repository.impl.NotificationRepositoryImpl
import vn.pelrevex.data.repository.impl.ReportRepositoryImpl
import vn.pelrevex.data.service.AccountApiService
import vn.pelrevex.data.service.AuthApiService
import vn.pelrevex.data.service.BusinessApiService
import vn.pelrevex.data.service.CameraApiService
import vn.pelrevex.data.service.CommonApiService
import vn.pelrevex.data.service.DeviceApiService
import vn.pelrevex.data.service.FenceApiService
import vn.pelrevex.data.service.NotificationApiService
import vn.pelrevex.data.service.ReportApiService
import vn.pelrevex.domain.repository.AccountRepository
import vn.pelrevex.domain.repository.AuthRepository
import vn.pelrevex.domain.repository.BusinessRepository
import vn.pelrevex.domain.repository.CameraRepository
import vn.pelrevex.domain.repository.CommonRepository
import vn.pelrevex.domain.repository.DeviceRepository
import vn.pelrevex.domain.repository.FenceRepository
import vn.pelrevex.domain.repository.NotificationRepository
import vn.pelrevex.domain.repository.ReportRepository

/**
 * Bindings in ViewModelComponent can be injected only into Hilt view models and what they depend
 * on; an activity or fragment asking for one of these repositories gets a missing-binding error at
 * build time.
 */
@Module
@InstallIn(ViewModelComponent::class)
class RepositoryModule {

    /**
     * No scope annotation, so every injection point gets a new repository, even two in the same
     * view model. All of them wrap the one singleton CommonApiService that RetrofitModule
     * provides.
     */
    @Provides
    fun provideCommonRepository(apiService: CommonApiService): CommonRepository =
        CommonRepositoryImpl(apiService)

    /**
     * Callers are given only the NotificationRepository interface, so a different implementation
     * can be swapped in by changing this return alone.
     */
    @Provides
    fun provideNotificationRepository(apiService: NotificationApiService): NotificationRepository =
        NotificationRepositoryImpl(apiService)

    @Provides
    fun provideDeviceRepository(apiService: DeviceApiService): DeviceRepository =
        DeviceRepositoryImpl(apiService)

    @Provides
    fun provideAuthRepository(apiService: AuthApiService): AuthRepository =
        AuthRepositoryImpl(apiService)

    @Provides
    fun provideAccountRepository(apiService: AccountApiService): AccountRepository =
        AccountRepositoryImpl(apiService)

    @Provides
    fun provideBusinessRepository(apiService: BusinessApiService): BusinessRepository =
        BusinessRepositoryImpl(apiService)

    @Provides
    fun provideReportRepository(apiService: ReportApiService): ReportRepository =
        ReportRepositoryImpl(apiService)

    @Provides
    fun provideFenceRepository(apiService: FenceApiService): FenceRepository =
        FenceRepositoryImpl(apiService)

    /**
     * A repository added here needs a provider for its service in a component this one can see,
     * such as RetrofitModule's singleton component; otherwise Hilt reports a missing binding.
     */
    @Provides
    fun provideCameraRepository(apiService: CameraApiService): CameraRepository =
        CameraRepositoryImpl(apiService)
}
