/*
 * Account (feature/account) from the program's start, against the server stand-in: the account
 * tabs' rate and share rows and business section, the distributor's business dashboard and a new
 * user, a report, a document's deletion and the password change. One test a job.
 */
package vn.pelrevex.feature.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.clickText
import vn.pelrevex.android.findShownText
import vn.pelrevex.android.follow
import vn.pelrevex.android.launch
import vn.pelrevex.android.settle
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.android.ui.account.setting.ManagementSettingActivity
import vn.pelrevex.android.ui.business.BusinessActivity
import vn.pelrevex.android.ui.business.features.UserAddActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.android.ui.report.ReportSummaryByDaysActivity
import vn.pelrevex.android.ui.utility.document.ManagementDocumentActivity
import vn.pelrevex.android.util.SceneUtility
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.account.ui.account_ultimate.AccountUltimateFragment
import vn.pelrevex.feature.account.ui.business.businessMenu.BusinessMenuFragment
import vn.pelrevex.feature.account.ui.document.documentList.DocumentListFragment
import vn.pelrevex.feature.account.ui.business.userAdd.UserAddFragment
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment
import vn.pelrevex.feature.account.ui.reports.summaryByDay.SummaryByDayFragment
import vn.pelrevex.feature.share.form.FormInputTextView
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.setting.changePassword.ChangePasswordFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.loginController
import vn.pelrevex.feature.auth.openedMainScreen
import vn.pelrevex.feature.auth.screen
import vn.pelrevex.feature.auth.signIn
import vn.pelrevex.feature.auth.startLogin
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.android.R as AppR

private const val TALL_PHONE = "w411dp-h914dp"

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** Launcher → sign-in → the build's main screen (followed by class: the sign-in also starts other intents). */
    private fun signedIn(user: String = "daily.hanoi", password: String = "Daily@2025"): FragmentActivity {
        val launcher = launch(ManagerActivity::class.java).setup().get()
        val login = startLogin(shadowOf(launcher).nextStartedActivity)
        login.screen().signIn(user, password)
        waitUntil { login.openedMainScreen() }
        loginController!!.pause().stop()
        val main = Class.forName(SceneUtility.getMainActivity(login).component!!.className)
        return follow(login, main.asSubclass(Activity::class.java))
    }

    /** Signs in and opens the galaxy main screen, the style with both the account and the report tab. */
    private fun galaxy(user: String = "daily.hanoi", password: String = "Daily@2025"): MainGalaxyActivity {
        signedIn(user, password)
        return openVariant(MainGalaxyActivity::class.java)
    }

    /** The galaxy account tab, then the row with this title, then the screen it starts. */
    private fun accountMenu(titleId: Int, screen: Class<out Activity>): FragmentActivity {
        val main = galaxy()
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>()
        main.clickText(main.getString(titleId))
        return follow(main, screen)
    }

    /** Drops the screens started so far, so the next one read is the tap's. */
    private fun Activity.forgetStarted() {
        while (shadowOf(this).nextStartedActivity != null) Unit
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps the clickable view around this text under this view (a sheet's own window), once it shows. */
    private fun View.clickText(text: String) {
        var view: View? = null
        waitUntil { view = findShownText(this, text); view != null }
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
    }

    @Test
    fun accountTabRateAndShareStayLocal() {
        val main = galaxy()
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>()
        main.forgetStarted()
        main.clickText(main.getString(R.string.account_rate))
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${main.packageName}", rate.dataString)

        main.clickText(main.getString(R.string.account_share))
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${main.packageName}"))
    }

    @Test
    fun ultimateAccountTabShowsBusinessForDistributor() {
        val main = signedIn()
        main.selectTab(AppR.id.tab_account_ultimate)
        val tab = main.shown<AccountUltimateFragment>().requireView()
        assertTrue(tab.findViewById<View>(R.id.sectionBusiness).isShown)
    }

    @Test
    fun businessDashboardShowsTheWallet() {
        val business = accountMenu(R.string.account_business, BusinessActivity::class.java)
        val menu = business.shown<BusinessMenuFragment>().requireView()
        // daily.hanoi's seed: 7 devices, 120 points in the wallet.
        waitUntil { shownTexts(menu).containsAll(listOf("7", "120")) }
    }

    @Test
    @Config(qualifiers = TALL_PHONE) // the wallet's card rows fill a small screen above the menu
    fun businessAddsAUserUnderTheDistributor() {
        val business = accountMenu(R.string.account_business, BusinessActivity::class.java)
        // The operations section is the second of the list.
        val menu = business.shown<BusinessMenuFragment>().requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { (menu.adapter?.itemCount ?: 0) > 1 } // the rows come from a load
        // Scrolled to until the entry shows, as a person scrolls again when the page moved under it.
        waitUntil { menu.scrollToPosition(1); findShownText(menu, business.getString(R.string.account_business_add_user)) != null }
        business.clickText(business.getString(R.string.account_business_add_user))
        val host = follow(business, UserAddActivity::class.java)
        val form = host.shown<UserAddFragment>().requireView()
        form.findViewById<FormInputTextView>(R.id.username).textInput.setText("khach.moi")
        form.findViewById<FormInputTextView>(R.id.name).textInput.setText("Khách mới")
        settle()
        form.findViewById<FormInputTextSelectSingleView>(R.id.role).binding.contentView.performClick()
        val sheet = host.shown<UserRoleModalBottomSheetFragment>().requireView()
        sheet.clickText("End user")
        settle()
        form.findViewById<View>(R.id.btnSave).performClick()
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE)
        waitUntil { server.store { userByName("khach.moi") } != null }
        val user = server.store { userByName("khach.moi")!!.deepCopy() }
        assertEquals(10, user.int("parentId"))
        assertEquals("END_USER", user.str("userType"))
    }

    @Test
    fun reportSummaryByDaysShowsTheDaysAndATotalRow() {
        // The transport company: its first device (auto-selected) has today's track.
        val main = galaxy("vantai.minhanh", "MinhAnh@2025")
        main.selectTab(AppR.id.tab_report)
        main.shown<ReportMenuFragment>()
        main.clickText(main.getString(R.string.report_summary_by_days))
        val report = follow(main, ReportSummaryByDaysActivity::class.java)
        val screen = report.shown<SummaryByDayFragment>().requireView()
        // Search once the auto-selected device shows (before that the form asks for a device).
        val names = server.store { list("devices").filter { it.int("userId") == 11 }.map { it.str("name") } }
        waitUntil { shownTexts(screen).any { it in names } }
        screen.clickText(report.getString(R.string.label_search))
        waitUntil { shownTexts(screen).contains(report.getString(R.string.common_total)) }
    }

    @Test
    fun documentsListDeletesALongPressedOne() {
        val host = accountMenu(R.string.account_document, ManagementDocumentActivity::class.java)
        val list = host.shown<DocumentListFragment>().requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }
        list.getChildAt(0).performLongClick()
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE)
        waitUntil { server.store { list("documents").size } == 1 && list.adapter?.itemCount == 1 }
    }

    @Test
    fun changePasswordSavesTheNewPassword() {
        val host = accountMenu(R.string.account_general, ManagementSettingActivity::class.java)
        host.clickText(host.getString(R.string.account_setting_change_password))
        val screen = host.shown<ChangePasswordFragment>().requireView()
        screen.type(R.id.newPassword, "Moi@2026")
        screen.type(R.id.confirmPassword, "Moi@2026")
        waitUntil { screen.findViewById<View>(R.id.btnChangePassword).isEnabled }
        screen.findViewById<View>(R.id.btnChangePassword).performClick()
        waitUntil { server.store { user(10)!!.str("password") } == "Moi@2026" }
    }
}
