/*
 * The data layer's remote job, through the app's own HTTP client, Retrofit and Moshi modules and
 * CommonRepositoryImpl, against the server stand-in: a call without a session fails with 401, a
 * wrong password is refused, and a sign-in's token opens the profile.
 */
package vn.pelrevex.data

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.di.modules.MoshiModule
import vn.pelrevex.android.di.modules.OkHttpClientModule
import vn.pelrevex.android.di.modules.RetrofitModule
import vn.pelrevex.common.app.AppState
import vn.pelrevex.data.repository.impl.CommonRepositoryImpl
import vn.pelrevex.domain.models.login.SignInBody

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonRepositoryTest {
    @get:Rule
    val server = StubServerRule()

    private fun repository(): CommonRepositoryImpl {
        val context = RuntimeEnvironment.getApplication()
        AppState.getInstance().setContext(context)
        val retrofit = RetrofitModule().provideRetrofit(
            context, OkHttpClientModule().provideOkHttpClient(), MoshiModule().provideMoshi()
        )
        return CommonRepositoryImpl(RetrofitModule().provideCommonApiService(retrofit))
    }

    private fun body(password: String) =
        SignInBody("daily.hanoi", password, "test", "", platform = 1, deviceId = 1, deviceModel = 1)

    @Test
    fun profileNeedsASignedInSession() = runBlocking {
        val repository = repository()
        AppState.getInstance().setAccessToken("")
        val noSession = assertThrows(HttpException::class.java) { runBlocking { repository.getProfile().first() } }
        assertEquals(401, noSession.code())

        val wrong = assertThrows(HttpException::class.java) { runBlocking { repository.signIn(body("nope")).first() } }
        assertEquals(401, wrong.code())

        val token = repository.signIn(body("Daily@2025")).first().result?.token.orEmpty()
        AppState.getInstance().setAccessToken(token)
        assertEquals("daily.hanoi", repository.getProfile().first().result?.username)
    }
}
