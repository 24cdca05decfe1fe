/*
 * Dagger module that builds the HTTP client. An interceptor stamps every request with the current
 * access token and a composite User-Agent, then a body-level logging interceptor runs, and fixed
 * timeouts apply. The header interceptor is added first, so the logger sees the rewritten request.
 */
package vn.pelrevex.android.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.utils.OtherUtils

@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {

    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()

        okHttpClient.addInterceptor { chain: Interceptor.Chain ->
            val authToken: String = AppState.getInstance().accessToken
            val originalRequest = chain.request()

            // The result has the shape "<applicationId> + <versionName> + <http.agent>".
            val userAgent = ThemeHelper.getApplicationId() + " + " + OtherUtils.getVersionName() +
                    " + " + System.getProperty("http.agent")

            // addHeader appends Authorization alongside any the caller already set, while header
            // replaces any existing User-Agent.
            val newRequest = originalRequest.newBuilder()
                .addHeader("Authorization", authToken)
                .header("User-Agent", userAgent)
                .build()

            chain.proceed(newRequest)
        }
        //handling requests send
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs full request and response bodies as well as headers.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the access token out of the logs
        loggingInterceptor.redactHeader("Authorization")
        okHttpClient.addInterceptor(loggingInterceptor)

        //Setting Time out
        okHttpClient.connectTimeout(10, TimeUnit.SECONDS)
        // Reads may wait 30 seconds, three times the 10-second connect and write limits.
        okHttpClient.readTimeout(30, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(10, TimeUnit.SECONDS)

        return okHttpClient.build()
    }
}
