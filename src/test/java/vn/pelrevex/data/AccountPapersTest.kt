/*
 * The account's papers through the app's own HTTP client, Retrofit and Moshi modules and
 * AccountRepositoryImpl, against the server stand-in: a distributor lists the documents of its
 * tree, saves a new one built by the add-document form and deletes it; the reminders list
 * shrinks by the one deleted; a user name changes only with the code mailed to the linked e-mail.
 */
package vn.pelrevex.data

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import stubs.server.renameCode
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.di.modules.MoshiModule
import vn.pelrevex.android.di.modules.OkHttpClientModule
import vn.pelrevex.android.di.modules.RetrofitModule
import vn.pelrevex.common.app.AppState
import vn.pelrevex.data.repository.impl.AccountRepositoryImpl
import vn.pelrevex.data.repository.impl.CommonRepositoryImpl
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.document.DocumentType
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.feature.account.ui.document.detailModal.DocumentFormData
import vn.pelrevex.feature.share.helper.DocumentHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountPapersTest {
    @get:Rule
    val server = StubServerRule()

    private fun retrofit(): Retrofit {
        val context = RuntimeEnvironment.getApplication()
        AppState.getInstance().setContext(context)
        return RetrofitModule().provideRetrofit(
            context, OkHttpClientModule().provideOkHttpClient(), MoshiModule().provideMoshi()
        )
    }

    /** Signs in and returns the account repository that sends that session. */
    private fun signedIn(username: String, password: String): AccountRepositoryImpl = runBlocking {
        val retrofit = retrofit()
        val common = CommonRepositoryImpl(RetrofitModule().provideCommonApiService(retrofit))
        val body = SignInBody(username, password, "test", "", platform = 1, deviceId = 1, deviceModel = 1)
        AppState.getInstance().setAccessToken(common.signIn(body).first().result?.token.orEmpty())
        AccountRepositoryImpl(RetrofitModule().provideAccountApiService(retrofit))
    }

    @Test
    fun documentsAreListedSavedAndDeleted() = runBlocking {
        val repository = signedIn("daily.hanoi", "Daily@2025")

        val seeded = repository.fetchDocumentList("10").first().result.orEmpty()
        assertEquals(2, seeded.size)
        val insurance = seeded.first { it.id == 2 }
        assertEquals(DocumentType.INSURANCE, DocumentHelper.getType(insurance))
        assertNotNull(insurance.endDate)
        assertEquals("29B-111.22", insurance.numberPlate)

        val form = DocumentFormData(name = "Đăng kiểm 29C-123.45", userId = "11", startDate = 1_735_000_000L, endDate = 1_766_000_000L)
        form.updateSelectedDevice(DeviceDetail(101, "Xe tải Hino 01"))
        form.updateSelectedDocumentType(DocumentType.INSPECTION)
        assertEquals(null, form.errorMessageId())
        val saved = repository.createDocument(form.buildRequestBody()).first().result
        assertEquals(DocumentType.INSPECTION, saved?.let { DocumentHelper.getType(it) })
        assertEquals(1_766_000_000L, saved?.endDate)
        assertEquals(3, repository.fetchDocumentList("10").first().result?.size)

        repository.deleteDocument(saved?.id.toString()).first()
        assertEquals(2, repository.fetchDocumentList("10").first().result?.size)
    }

    @Test
    fun aDeletedReminderLeavesTheList() = runBlocking {
        val repository = signedIn("daily.hanoi", "Daily@2025")
        val before = repository.fetchReminderList("10").first().result.orEmpty()
        assertEquals(2, before.size)

        repository.deleteReminder(before.first().id.toString()).first()
        val after = repository.fetchReminderList("10").first().result.orEmpty()
        assertEquals(1, after.size)
        assertTrue(after.none { it.id == before.first().id })
    }

    @Test
    fun aUserNameChangesOnlyWithTheMailedCode() = runBlocking {
        val repository = signedIn("vantai.minhanh", "MinhAnh@2025")
        fun form(code: String?) = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("userId", "11")
            .addFormDataPart("username", "minhanh.fleet")
            .apply { code?.let { addFormDataPart("code", it) } }
            .build()

        repository.changeUsernameSendCode(form(null)).first()
        val wrong = assertThrows(HttpException::class.java) {
            runBlocking { repository.changeUsername(form("000000")).first() }
        }
        assertEquals(400, wrong.code())

        val code = server.server.store.renameCode(11, "minhanh.fleet").orEmpty()
        val profile = repository.changeUsername(form(code)).first().result
        assertEquals("minhanh.fleet", profile?.username)
    }
}
