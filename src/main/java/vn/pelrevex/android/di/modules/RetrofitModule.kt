/*
 * Dagger module that builds the Retrofit client for the tracking server and every API service on
 * it. The base URL is the system property app.api.base_url when set (runs and tests point it at this
 * machine), else the string resource app_api_base_url (it must end with "/"): the relative
 * paths ("auth/login") resolve under its path, the "/api/..." paths under its host. Bodies are
 * read and written as JSON by Moshi; RequestBody arguments are sent as built.
 */
package vn.pelrevex.android.di.modules

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import vn.pelrevex.android.R
import vn.pelrevex.data.service.AccountApiService
import vn.pelrevex.data.service.AuthApiService
import vn.pelrevex.data.service.BusinessApiService
import vn.pelrevex.data.service.CameraApiService
import vn.pelrevex.data.service.CommonApiService
import vn.pelrevex.data.service.DeviceApiService
import vn.pelrevex.data.service.FenceApiService
import vn.pelrevex.data.service.NotificationApiService
import vn.pelrevex.data.service.ReportApiService

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {

    @Provides
    @Singleton
    fun provideRetrofit(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.base_url") ?: context.getString(R.string.app_api_base_url))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    fun provideCommonApiService(retrofit: Retrofit): CommonApiService =
        retrofit.create(CommonApiService::class.java)

    @Provides
    @Singleton
    fun provideNotificationApiService(retrofit: Retrofit): NotificationApiService =
        retrofit.create(NotificationApiService::class.java)

    @Provides
    @Singleton
    fun provideDeviceApiService(retrofit: Retrofit): DeviceApiService =
        retrofit.create(DeviceApiService::class.java)

    @Provides
    @Singleton
    fun provideAuthApiService(retrofit: Retrofit): AuthApiService =
        retrofit.create(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideAccountApiService(retrofit: Retrofit): AccountApiService =
        retrofit.create(AccountApiService::class.java)

    @Provides
    @Singleton
    fun provideBusinessApiService(retrofit: Retrofit): BusinessApiService =
        retrofit.create(BusinessApiService::class.java)

    @Provides
    @Singleton
    fun provideReportApiService(retrofit: Retrofit): ReportApiService =
        retrofit.create(ReportApiService::class.java)

    @Provides
    @Singleton
    fun provideFenceApiService(retrofit: Retrofit): FenceApiService =
        retrofit.create(FenceApiService::class.java)

    @Provides
    @Singleton
    fun provideCameraApiService(retrofit: Retrofit): CameraApiService =
        retrofit.create(CameraApiService::class.java)
}
