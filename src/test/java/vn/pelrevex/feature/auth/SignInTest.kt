/*
 * Sign in and sign out (feature/auth) from the program's start, against the server stand-in: one
 * test a job.
 */
package vn.pelrevex.feature.auth

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.str
import stubs.server.twoFactorCode
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.config.database.AppDatabase
import vn.pelrevex.android.launch
import vn.pelrevex.data.database.entity.LastLogin
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.feature.account.ui.account_ultimate.AccountUltimateFragment
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.follow
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.signInToMain
import vn.pelrevex.feature.auth.scanCodeBottomSheet.ScanCodeLoginModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.privacy.AppPrivacyModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet

/**
 * Each test starts from the launcher and talks to the server rule's data. The chain starts the
 * server rule first and stops it last, so CleanSession clears the session before and after each
 * test while the server is up.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Tests read values the screens never show through server.store, such as the mailed two-factor
     * code or the saved phone number.
     */
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /**
     * Finds a bottom sheet by its fragment tag. The safe cast gives null until the sheet is added,
     * so waitUntil can poll for it before it exists.
     */
    private fun LoginActivity.sheet(tag: String) = supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    @Test
    fun signInWithPasswordOpensTheMainScreen() {
        val login = startProgram()
        login.screen().signIn("vantai.minhanh", "MinhAnh@2025")
        // openedMainScreen only peeks at the next started intent, so the main screen is never
        // actually created here.
        waitUntil { login.openedMainScreen() }
        assertTrue(AppState.getInstance().isLoggedIn())
        assertEquals("vantai.minhanh", AppState.getInstance().profile?.username)
    }

    @Test
    fun everyOtherLoginVariantSignsIn() {
        // The build's own screen (LoginSevenFragment) is the one signInWithPasswordOpensTheMainScreen uses.
        val variants = listOf(
            R.id.loginTwoFragment, R.id.loginThreeFragment, R.id.loginFourFragment, R.id.loginFiveFragment,
            R.id.loginFiveBackgroundFragment, R.id.loginZ18Fragment, R.id.loginZ24Fragment
        )
        // Each round starts a fresh launcher and sign-in screen, then clears memory and saved
        // sign-ins, so no variant inherits the previous one's session or prefilled form.
        for (variant in variants) {
            val login = startProgram()
            login.open(variant).signIn("daily.hanoi", "Daily@2025")
            waitUntil { login.openedMainScreen() }
            CleanSession().clear()
        }
    }

    @Test
    fun wrongPasswordAndEmptyFieldsKeepNoSession() {
        val login = startProgram()
        val screen = login.screen()
        // With both fields empty, Log in is disabled; signIn below waits for it to become enabled
        // after typing.
        assertFalse(screen.view<View>(R.id.btnLogin).isEnabled)

        screen.signIn("vantai.minhanh", "wrong-password")
        val message = login.getString(R.string.login_error_wrong_account)
        // A wrong password is reported only by this toast. Waiting for its text makes sure the
        // reply has arrived before the session is checked.
        waitUntil { ShadowToast.getTextOfLatestToast() == message }
        assertFalse(AppState.getInstance().isLoggedIn())
        assertFalse(login.openedMainScreen())
    }

    @Test
    fun twoFactorCodeIsSentWithTheFormAgain() {
        val login = startProgram()
        login.screen().signIn("xekhach.thanhcong", "ThanhCong@2025")
        // For this account the password step does not open the main screen; it shows the
        // email-confirm sheet and waits for the code.
        waitUntil { login.sheet(EmailConfirmModalBottomSheetFragment.TAG)?.isResumed == true }
        assertFalse(login.openedMainScreen())

        val sheet = login.sheet(EmailConfirmModalBottomSheetFragment.TAG)!!
        // The code is taken from the server's store, because no mail can be read in the test.
        sheet.type(R.id.txtConfirmCode, server.store { twoFactorCode("xekhach.thanhcong") }!!)
        sheet.view<View>(R.id.btnNext).performClick()
        waitUntil { login.openedMainScreen() }
    }

    @Test
    fun theNextSignInAfterAWrongTwoFactorCodeAsksForANewCode() {
        val login = startProgram()
        login.screen().signIn("xekhach.thanhcong", "ThanhCong@2025")
        waitUntil { login.sheet(EmailConfirmModalBottomSheetFragment.TAG)?.isResumed == true }
        val sheet = login.sheet(EmailConfirmModalBottomSheetFragment.TAG)!!
        // The test expects this code to be rejected, so the sheet closes with the wrong-code
        // toast.
        sheet.type(R.id.txtConfirmCode, "000000")
        sheet.view<View>(R.id.btnNext).performClick()
        val wrong = login.getString(R.string.login_error_wrong_confirm_code)
        waitUntil { ShadowToast.getTextOfLatestToast() == wrong && !sheet.isAdded }

        // Sign in again: the form goes without the old code, so the server mails a new one rather
        // than answering "wrong code" once more.
        val sent = server.store { twoFactorCode("xekhach.thanhcong") }
        login.screen().view<View>(R.id.btnLogin).performClick()
        // The wait ends on either a newly stored code or a second toast. The assertion then
        // requires that no second toast (another wrong-code answer) appeared.
        waitUntil { server.store { twoFactorCode("xekhach.thanhcong") } != sent || ShadowToast.shownToastCount() > 1 }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun savedAccountSignsInByItselfOnTheNextStart() {
        // The first start saves the sign-in. Clearing only the memory below keeps that saved
        // record, so the second start must sign in by itself.
        startProgram().apply { screen().signIn("vantai.minhanh", "MinhAnh@2025"); waitUntil { openedMainScreen() } }
        AppState.getInstance().clearMemoryData()

        val next = startProgram()
        waitUntil { next.openedMainScreen() }
        // the profile is loaded again beside the main screen's start
        waitUntil { AppState.getInstance().profile?.username == "vantai.minhanh" }
    }

    @Test
    fun switchAccountSheetPicksASavedAccount() {
        // Two accounts signed in on this phone before, neither signing in by itself.
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lastLoginDao()
        // One hour back, so the second record inserted is the more recent sign-in; the form is
        // expected to prefill with that account.
        val earlier = java.util.Calendar.getInstance().apply { add(java.util.Calendar.HOUR, -1) }
        runBlocking {
            // remember true with autoLogin false means a start fills the form but must not sign in
            // on its own.
            dao.insertLastLogin(LastLogin("daily.hanoi", "Daily@2025", remember = true, autoLogin = false, loggedInAt = earlier))
            dao.insertLastLogin(LastLogin("vantai.minhanh", "MinhAnh@2025", remember = true, autoLogin = false))
        }

        val login = startProgram()
        val screen = login.screen()
        waitUntil { screen.view<EditText>(R.id.txtAccount).text.toString() == "vantai.minhanh" }
        screen.view<View>(R.id.btn_switch_account).performClick()
        // Polls until the saved accounts have been loaded into the sheet's list, not just until
        // the sheet is added.
        waitUntil { login.sheet(SwitchAccountModalBottomSheet.TAG)?.let { findText(it.requireView(), "daily.hanoi") } != null }
        val sheet = login.sheet(SwitchAccountModalBottomSheet.TAG)!!
        // The text view has no click listener of its own; its parent row carries it, so the click
        // goes there.
        val row = findText(sheet.view<RecyclerView>(R.id.itemList), "daily.hanoi")!!
        (row.parent as View).performClick()

        waitUntil { screen.view<EditText>(R.id.txtAccount).text.toString() == "daily.hanoi" }
        screen.view<View>(R.id.btnLogin).performClick()
        waitUntil { login.openedMainScreen() }
        assertEquals("daily.hanoi", AppState.getInstance().profile?.username)
    }

    @Test
    fun scannedImeiFillsTheFormWithItsAccount() {
        // The scan sheet opens the camera, so the permission is granted before the button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA)
        // the scan's beep: Robolectric's media player needs to be told what any sound source holds
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val login = startProgram()
        val screen = login.screen()
        screen.view<View>(R.id.btnScanLogin).performClick()
        waitUntil { login.sheet(ScanCodeLoginModalBottomSheet.TAG)?.isResumed == true }

        // The scanner accepts one code a second; the camera hands the decoded label to the callback.
        val sheet = login.sheet(ScanCodeLoginModalBottomSheet.TAG)!!
        // The sheet's private callback is read by reflection, so a decoded result can be handed in
        // without a camera.
        val callback = ScanCodeLoginModalBottomSheet::class.java.getDeclaredField("callback")
            .apply { isAccessible = true }.get(sheet) as BarcodeCallback
        // Waits just over the one-second gap the scanner keeps between accepted codes, so this
        // result is not dropped.
        Thread.sleep(1100)
        callback.barcodeResult(BarcodeResult(Result("865123040000106", null, null, BarcodeFormat.QR_CODE), null))

        // The scanned label is looked up and fills both fields; the password check follows once
        // the account name appears.
        waitUntil { screen.view<EditText>(R.id.txtAccount).text.toString() == "taixe.hung" }
        assertEquals("123456", screen.view<EditText>(R.id.txtPassword).text.toString())
        screen.view<View>(R.id.btnLogin).performClick()
        waitUntil { login.openedMainScreen() }
    }

    @Test
    fun forgotPasswordSheetSendsTheResetMail() {
        val login = startProgram()
        login.screen().view<View>(R.id.btnForgot).performClick()
        // This sheet is found by its class name used as its tag.
        waitUntil { login.sheet("ForgotPasswordModalBottomSheetFragment")?.isResumed == true }
        val sheet = login.sheet("ForgotPasswordModalBottomSheetFragment")!!
        sheet.type(R.id.txtEmail, "dieuhanh@minhanh.example.vn")
        sheet.view<View>(R.id.btnSubmit).performClick()

        val message = login.getString(R.string.forgot_password_sent)
        // Success shows up both as the sent toast and as the sheet closing itself.
        waitUntil { ShadowToast.getTextOfLatestToast() == message && !sheet.isAdded }
    }

    @Test
    fun hotlineAndWebsiteButtonsOpenTheDialerAndTheBrowser() {
        val login = startProgram()
        val screen = login.screen()
        (screen.view<ViewGroup>(R.id.contactPhoneView).getChildAt(0)).performClick()
        // nextStartedActivity takes one intent off the queue each time, so the dialer and browser
        // intents are read in the order they were started.
        val dial = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + login.getString(R.string.app_customer_care_phone_number_value), dial.dataString)

        (screen.view<ViewGroup>(R.id.contactWebsiteView).getChildAt(0)).performClick()
        val browse = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(login.getString(R.string.app_agent_website), browse.dataString)
    }

    @Test
    fun privacyButtonOpensTheBrandsPrivacyPageInItsSheet() {
        val login = startProgram()
        // The privacy button is looked up on this variant's screen after navigating to it.
        login.open(R.id.loginTwoFragment).view<View>(R.id.btnPrivacyPolicy).performClick()
        waitUntil { login.sheet(AppPrivacyModalBottomSheet.TAG)?.isResumed == true }
        val page = login.sheet(AppPrivacyModalBottomSheet.TAG)!!.requireView().findViewById<WebView>(R.id.webView)
        // lastLoadedUrl only records the URL the WebView was asked to load; nothing is fetched.
        assertEquals(login.getString(R.string.app_privacy_link), shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun phoneNumberUpdateIsSavedOnTheProfile() {
        val login = startProgram()
        login.screen().signIn("vantai.minhanh", "MinhAnh@2025")
        waitUntil { login.openedMainScreen() }

        // The update screen is opened in the sign-in graph after signing in, with the session in
        // place.
        val update = login.open(R.id.profileUpdateFragment)
        update.type(R.id.txtPhone, "0912000111")
        // Submit becomes enabled only after the phone field has been filled.
        waitUntil { update.view<View>(R.id.btnSubmit).isEnabled }
        update.view<View>(R.id.btnSubmit).performClick()
        // The result is checked in the server's user record, not on screen.
        waitUntil { server.store { userByName("vantai.minhanh")?.str("phone") } == "0912000111" }
    }

    @Test
    fun signOutEndsTheSessionAndTheNextStartShowsTheSignInScreen() {
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.selectTab(vn.pelrevex.android.R.id.tab_account_ultimate)
        main.shown<AccountUltimateFragment>().requireView()
            .findViewById<View>(vn.pelrevex.feature.account.R.id.btnSignOut).performClick()
        // Sign-out asks for confirmation first; the positive button confirms it.
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE)

        // The account tab hands the sign-out to the main screen, which opens the sign-in screen.
        val signedOut = follow(main, LoginActivity::class.java) as LoginActivity
        assertFalse(AppState.getInstance().isLoggedIn())
        // After sign-out the form still shows the last account name, so the saved account is kept
        // even though the session has ended.
        waitUntil { signedOut.screen().view<EditText>(R.id.txtAccount).text.toString() == "vantai.minhanh" }
        assertFalse(signedOut.openedMainScreen())

        // A fresh launcher must now route to the sign-in screen, not to the main screen.
        val launcher = launch(ManagerActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val again = startLogin(next)
        waitUntil { again.screen().view<EditText>(R.id.txtAccount).text.toString() == "vantai.minhanh" }
        val shown = System.currentTimeMillis()
        // Each waitUntil round idles the looper 100 ms, so this gives an auto sign-in over a
        // second of looper time to fire. The next line asserts that it did not.
        waitUntil { System.currentTimeMillis() - shown > 1_500 } // time enough for an auto sign-in
        assertFalse(again.openedMainScreen())
    }
}
