/*
 * The main screens (android/ui/main) from the program's start, against the server stand-in: each
 * style's screen with its bottom-bar tabs, the menus handed to MainActivityHandlerImpl, the startup
 * dialogs and the profile check, pushes, sign-out, the Demo screen and the Ultimate home tab. One
 * test a job.
 */
package vn.pelrevex.android.ui.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import stubs.server.int
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.clickText
import vn.pelrevex.android.launch
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.databinding.FragmentHomeUltimateBinding
import vn.pelrevex.android.ui.account.distributor_tracking.DistributorTrackingActivity
import vn.pelrevex.android.ui.account.driver_manager.ManagementDriverActivity
import vn.pelrevex.android.ui.account.ticket.TicketActivity
import vn.pelrevex.android.ui.account.ticket.bottomSheet.TicketDetailModalBottomSheetFragment
import vn.pelrevex.android.ui.account.write_driver_card.WriteDriverCardActivity
import vn.pelrevex.android.ui.login.LoginActivity
import vn.pelrevex.android.ui.main.demo.DemoActivity
import vn.pelrevex.android.ui.report.ReportSummaryByDaysActivity
import vn.pelrevex.android.util.firebase.MyFirebaseMessagingService
import vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditModalBottomSheet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.str
import vn.pelrevex.android.config.database.AppDatabase
import vn.pelrevex.android.ui.features.serviceNotice.DeviceServiceNoticeActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.utils.DeviceServiceNoticeSetting
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.utils.NoticeSetting
import vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal.NoticeDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.ui.profileUpdate.ProfileUpdateModalBottomSheetFragment
import vn.pelrevex.feature.share.R as ShareR
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.pelrevex.android.R
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.findView
import vn.pelrevex.android.follow
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.android.util.AppTheme
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import org.robolectric.Robolectric
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.home.UltimateHomeFragment
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity
import vn.pelrevex.android.ui.main.basic.MainBasicActivity
import vn.pelrevex.android.ui.main.bike.MainBikeActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.android.ui.main.professional.MainProfessionalActivity
import vn.pelrevex.android.ui.main.smart.MainSmartActivity
import vn.pelrevex.android.ui.main.ultimate.MainUltimateActivity
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.account.ui.account_ultimate.AccountUltimateFragment
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment
import vn.pelrevex.feature.device.device_list.basic.DeviceListBasicFragment
import vn.pelrevex.feature.device.device_list.galaxy.DeviceListGalaxyFragment
import vn.pelrevex.feature.device.device_list.professional.DeviceListProfessionalFragment
import vn.pelrevex.feature.map.advanced.MapAdvancedFragment
import vn.pelrevex.feature.map.basic.MapBasicFragment
import vn.pelrevex.feature.map.professional.MapProfessionalFragment
import vn.pelrevex.feature.map.smart.MapSmartFragment
import vn.pelrevex.feature.notification.notification.NotificationListFragment

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /**
     * The first NavigationBarView under the window's decor view; the !! fails the test when the
     * screen shows none.
     */
    private fun FragmentActivity.bar() = findView(window.decorView, NavigationBarView::class.java)!!

    /** The one tab screen the container shows now (the others are hidden). */
    private fun FragmentActivity.tabScreen(): Fragment? =
        supportFragmentManager.fragments.singleOrNull { it.id == R.id.container && !it.isHidden && it.isResumed }

    /**
     * tabScreen is null while no fragment, or more than one, is resumed and visible in the
     * container, so the wait also holds through a switch where both tabs are briefly resumed.
     */
    private fun FragmentActivity.waitForTab(cls: Class<out Fragment>): Fragment {
        waitUntil { cls.isInstance(tabScreen()) }
        // Reads the tab again after the wait; the !! relies on nothing having switched it in
        // between.
        return tabScreen()!!
    }

    /** The launcher of a build of this style, with the session signed in: it opens that style's main screen. */
    private fun launchAs(style: AppStyle, expected: Class<out FragmentActivity>): FragmentActivity {
        // The style is set before the launcher is created, so the launcher reads it when it
        // chooses which main screen to start.
        ThemeHelper.setTheme(AppTheme().apply { appStyle = style.value })
        // follow takes the screen the launcher starts and fails unless it is the expected class.
        return follow(launch(ManagerActivity::class.java).setup().get(), expected)
    }

    /** Opens on its first tab, shows each tab's screen, and keeps the first screen when coming back. */
    private fun FragmentActivity.checkTabs(first: Pair<Int, Class<out Fragment>>, vararg others: Pair<Int, Class<out Fragment>>) {
        // A style must open with its first item already selected, before any tab is tapped.
        assertEquals(first.first, bar().selectedItemId)
        // This instance is kept so the check at the end can tell a kept fragment from a rebuilt
        // one.
        val firstScreen = waitForTab(first.second)
        for ((item, cls) in others) {
            selectTab(item)
            waitForTab(cls)
        }
        // Goes back to the first tab after all the others have been shown.
        selectTab(first.first)
        // assertSame fails if the first tab's fragment was rebuilt rather than shown again.
        assertSame(firstScreen, waitForTab(first.second))
        // One fragment a tab: for Advanced, first plus 4 others gives 5, so a tab that made its
        // fragment twice would push the count to 6.
        assertEquals(others.size + 1, supportFragmentManager.fragments.count { it.id == R.id.container })
    }

    @Test
    fun everyStyleOpensOnItsTabAndShowsEachTab() {
        // This main screen comes from the sign-in itself, and its tab ids are the Ultimate ones;
        // every later style is chosen through launchAs on the same session.
        signInToMain("vantai.minhanh", "MinhAnh@2025").checkTabs(
            R.id.tab_home_ultimate to UltimateHomeFragment::class.java,
            R.id.tab_device_list_ultimate to DeviceListAdvancedFragment::class.java,
            R.id.tab_map_ultimate to MapAdvancedFragment::class.java,
            R.id.tab_notification_ultimate to NotificationListFragment::class.java,
            R.id.tab_account_ultimate to AccountUltimateFragment::class.java,
        )
        // These three pairs are shared by several styles below, which use the same ids and
        // fragment classes for them.
        val notifications = R.id.tab_notification to NotificationListFragment::class.java
        val account = R.id.tab_account to AccountFragment::class.java
        val reports = R.id.tab_report to ReportMenuFragment::class.java
        launchAs(AppStyle.ADVANCED, MainAdvancedActivity::class.java).checkTabs(
            R.id.tab_device_list_advanced to DeviceListAdvancedFragment::class.java,
            R.id.tab_map_advanced to MapAdvancedFragment::class.java, reports, notifications, account,
        )
        launchAs(AppStyle.BASIC, MainBasicActivity::class.java).checkTabs(
            R.id.tab_device_list_basic to DeviceListBasicFragment::class.java,
            R.id.tab_map_basic to MapBasicFragment::class.java, notifications, account,
        )
        // Bike has its own tab ids but shows the Advanced device list and map fragments.
        launchAs(AppStyle.BIKE, MainBikeActivity::class.java).checkTabs(
            R.id.tab_device_list_bike to DeviceListAdvancedFragment::class.java,
            R.id.tab_map_bike to MapAdvancedFragment::class.java, notifications, account,
        )
        launchAs(AppStyle.GALAXY, MainGalaxyActivity::class.java).checkTabs(
            R.id.tab_device_list_galaxy to DeviceListGalaxyFragment::class.java,
            R.id.tab_map_galaxy to MapAdvancedFragment::class.java, reports, notifications, account,
        )
        launchAs(AppStyle.PROFESSIONAL, MainProfessionalActivity::class.java).checkTabs(
            R.id.tab_device_list_professional to DeviceListProfessionalFragment::class.java,
            R.id.tab_map_professional to MapProfessionalFragment::class.java, reports, notifications, account,
        )
        // Smart has no device list: the default devices tab falls back to the account item.
        launchAs(AppStyle.SMART, MainSmartActivity::class.java).checkTabs(
            account, R.id.tab_map_smart to MapSmartFragment::class.java, notifications,
        )
    }

    /** The sheet of this type once it shows, as a shown dialog fragment of the activity. */
    private fun <T : DialogFragment> FragmentActivity.sheet(cls: Class<T>): T {
        // Waits until shownSheet finds one; sheet() then returns a second lookup of it.
        waitUntil { shownSheet(cls) != null }
        return shownSheet(cls)!!
    }

    /**
     * A sheet counts only while it is resumed and its dialog is showing, so one still being
     * dismissed, or added but not yet shown, is passed over.
     */
    private fun <T : DialogFragment> FragmentActivity.shownSheet(cls: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed && it.dialog?.isShowing == true }

    /**
     * Reads the first value of the DAO's flow from the app's database; runBlocking holds the test
     * thread until that value comes.
     */
    private fun readNotices(userId: String) = runBlocking {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).lastNoticeDao().getReadNotices(userId).first()
    }

    @Test
    fun activeNoticeShowsAtStartAndMarkedReadStaysRead() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        val notice = main.sheet(NoticeDetailModalBottomSheetFragment::class.java)
        assertEquals("Bảo trì hệ thống", notice.requireView().findViewById<TextView>(ShareR.id.title).text.toString())
        notice.requireView().findViewById<View>(ShareR.id.btnMarkAsRead).performClick()
        // Marking it read writes the notice id "1" under user "10", the id the profile test below
        // edits for daily.hanoi.
        waitUntil { readNotices("10").map { it.noticeId } == listOf("1") }
        // The finally block removes the read marks even when an assertion fails.
        try {
            // Next start: the notice read on this phone is not shown again.
            main.finish()
            // Clears the in-memory state, so the next sign-in runs as a new start of the program.
            AppState.getInstance().clearMemoryData()
            val next = signInToMain("daily.hanoi", "Daily@2025")
            waitUntil(3_000) { true }
            assertTrue(next.supportFragmentManager.fragments.none { it is NoticeDetailModalBottomSheetFragment })
        } finally {
            // Empties last_notices directly through the database's helper.
            AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.writableDatabase.execSQL("DELETE FROM last_notices")
        }
    }

    @Test
    fun profileWithoutPhoneAsksForOneAfterTheNoticeAndSavesIt() {
        // An empty phone on user 10 (daily.hanoi) is the case the profile check asks about.
        server.store { user(10)!!.addProperty("phone", "") }
        val main = signInToMain("daily.hanoi", "Daily@2025")
        // The profile check waits for the startup notice to be closed.
        main.sheet(NoticeDetailModalBottomSheetFragment::class.java).requireView().findViewById<View>(ShareR.id.btnClose).performClick()
        val sheet = main.sheet(ProfileUpdateModalBottomSheetFragment::class.java)
        val phone = sheet.requireView().findViewById<EditText>(ShareR.id.txtPhone)
        phone.setText("0987000111")
        sheet.requireView().findViewById<View>(ShareR.id.btnSubmit).performClick()
        waitUntil { server.store { user(10)!!.str("phone") } == "0987000111" }
        // The sheet is removed only after the save, so this fails if it stays open.
        waitUntil { !sheet.isAdded }
    }

    @Test
    fun aSheetThatTheClosedNoticeOpensAtOnceStays() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        main.sheet(NoticeDetailModalBottomSheetFragment::class.java).requireView().findViewById<View>(ShareR.id.btnClose).performClick()
        // The first notice must be fully gone before a second one is shown, or sheet() below could
        // return the closing one.
        waitUntil { main.shownSheet(NoticeDetailModalBottomSheetFragment::class.java) == null }
        // This notice's listener opens the profile sheet as soon as it is told, as the profile check does
        // when the profile's answer comes before the notice's close is over.
        val handler = MainActivityHandlerImpl()
        // A second notice, id 2, shown through the handler directly, with a listener made for this
        // test.
        handler.showDetailNoticeModalBottomSheet(main, DialogContent.ActiveNoticeDialog(Notice(id = 2, title = "Tin"), NoticeSetting()), object : AppDialogHandlerListener {
            override fun onDoneDialogHandle(content: DialogContent) {}
            // Closing is expected to arrive here, so the profile sheet is asked for while the
            // notice's close is still going on.
            override fun onCancelDialogHandle(content: DialogContent) = handler.showProfileUpdateModalBottomSheet(main)
        })
        main.sheet(NoticeDetailModalBottomSheetFragment::class.java).requireView().findViewById<View>(ShareR.id.btnClose).performClick()
        // sheet() waits until the profile sheet is resumed and its dialog is showing, which fails
        // if closing the notice takes the new sheet down with it.
        main.sheet(ProfileUpdateModalBottomSheetFragment::class.java)
    }

    @Test
    fun startupDialogsComeOneAtATimeAndTheServiceNoticeOpensItsScreen() {
        // Device 101's service ended three days ago (and it is left out of the sent-to-government alert).
        val ended = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() - 3 * 86_400_000L))
        // Device 101 gets a service end three days back, written in the local time zone with the
        // same pattern the value is read in.
        server.store { find("devices", 101)!!.apply { addProperty("serviceExpire", ended); addProperty("isGovernment", false) } }
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        val title = main.getString(ShareR.string.device_service_notice_title)
        // The alert is the last shown dialog whose tvTitle text equals the service notice title.
        val serviceAlert = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(ShareR.id.tvTitle)?.text == title } }
        val notice = { main.shownSheet(NoticeDetailModalBottomSheetFragment::class.java) }
        // Either may come first; the check below covers both orders.
        waitUntil { serviceAlert() != null || notice() != null }
        // One at a time: the notice, if it came first, is closed before the service alert shows.
        notice()?.let {
            // While the notice shows, the alert must not be showing too.
            assertNull(serviceAlert())
            it.requireView().findViewById<View>(ShareR.id.btnClose).performClick()
            waitUntil { serviceAlert() != null }
        }
        assertNull(notice())
        // ViewModelProvider(main) returns the activity's own DialogViewModel, so this reads the
        // dialog the screen is showing now.
        val dialogs = androidx.lifecycle.ViewModelProvider(main)[vn.pelrevex.android.ui.dialog.DialogViewModel::class.java]
        // The setting saved for the shown alert; its updatedAtTimestamp is the time the devices
        // were seen.
        val shown = dialogs.dialogContent.value!!.setting as DeviceServiceNoticeSetting
        serviceAlert()!!.findViewById<View>(ShareR.id.btnPositive).performClick()
        // The alert's positive button starts DeviceServiceNoticeActivity on the main screen.
        assertEquals(DeviceServiceNoticeActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // Seen four days ago, with the same devices: more than the three days' wait, so the next start shows it again.
        runBlocking {
            // The timestamp is taken to be in seconds: 4 × 86,400 = 345,600 seconds, four days
            // earlier, which is past the three days' wait.
            dialogs.dataStorePrefRepository.saveSavableSetting(shown.copy(updatedAtTimestamp = shown.updatedAtTimestamp - 4 * 86_400), DeviceServiceNoticeSetting::class.java)
        }
        main.finish()
        AppState.getInstance().clearMemoryData()
        val next = signInToMain("vantai.minhanh", "MinhAnh@2025")
        // Each pass closes the notice sheet if it is showing and then looks for the alert, since
        // the notice comes before the alert on this start too.
        waitUntil { next.shownSheet(NoticeDetailModalBottomSheetFragment::class.java)?.requireView()?.findViewById<View>(ShareR.id.btnClose)?.performClick(); serviceAlert() != null }
    }

    @Test
    fun menusOfTheTabsStartTheirScreens() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        // Account menu: handed to MainActivityHandlerImpl.handledOnClickMenu.
        main.selectTab(R.id.tab_account_ultimate)
        main.waitForTab(AccountUltimateFragment::class.java)
        // clickText finds the menu row by its shown text; the started intent is checked by its
        // class name.
        main.clickText(main.getString(R.string.account_ticket))
        assertEquals(TicketActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Reports tab (advanced style): onClickReportMenu.
        val advanced = launchAs(AppStyle.ADVANCED, MainAdvancedActivity::class.java)
        // The Advanced style shows the report menu on its own tab.
        advanced.selectTab(R.id.tab_report)
        advanced.waitForTab(ReportMenuFragment::class.java)
        advanced.clickText(advanced.getString(R.string.report_summary_by_days))
        assertEquals(ReportSummaryByDaysActivity::class.java.name, shadowOf(advanced).nextStartedActivity.component?.className)
    }

    @Test
    fun expiredSessionThatCannotBeRenewedReturnsToLogin() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        // The session ends and the saved password no longer works, so the app cannot sign in again by itself.
        val token = AppState.getInstance().accessToken
        // Dropping the token ends the session, and the changed password makes the stored sign-in
        // fail.
        server.store { dropToken(token); user(10)!!.addProperty("password", "Changed@2026") }
        // Switching tabs lets the screen go on working on the dropped session.
        main.selectTab(R.id.tab_notification_ultimate)
        var login: android.content.Intent? = null
        // Drains every started intent until none is left and keeps the last one for LoginActivity,
        // since other screens may be started first.
        waitUntil { generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.component?.className == LoginActivity::class.java.name }?.also { login = it } != null }
        // The extra marks this start as a sign-out rather than a first sign-in.
        assertTrue(login!!.getBooleanExtra("INTENT_LOGIN_IS_SIGN_OUT", false))
        assertTrue(main.isFinishing)
        assertFalse(AppState.getInstance().isLoggedIn())
    }

    @Test
    fun ticketPushPostedByTheMessagingServiceOpensTheTicketSheet() {
        // Without this permission the service posts no notification on recent Android versions,
        // and single() below would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // A TICKET message for ticket 1, built with the fields the service reads.
        service.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Ticket").addData("body", "New reply")
            .addData("type", "TICKET").addData("id", "1").addData("timestamp", "1735692800").build())
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The intent inside the notification's PendingIntent, which is what a tap on the
        // notification would send.
        val tapped = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ManagerActivity::class.java.name, tapped.component?.className)

        // The tapped intent's extras are put on the launcher's start, as if the program had been
        // opened from the notification.
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025") { putExtras(tapped) }
        val sheet = main.sheet(TicketDetailModalBottomSheetFragment::class.java)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { list.adapter?.itemCount == 2 }
        // A reply from the sheet is posted on the ticket.
        findView(sheet.requireView(), EditText::class.java)!!.setText("Đã đỗ xe, cảm ơn") // the comments' rows show theirs in TextViews
        sheet.requireView().findViewById<View>(R.id.btnSend).performClick()
        waitUntil { server.store { list("ticketComments").any { it.str("content") == "Đã đỗ xe, cảm ơn" && it.int("ticketId") == 1 } } }
        // The new reply adds a third row once the sheet reloads.
        waitUntil { list.adapter?.itemCount == 3 }
    }

    @Test
    fun demoScreenButtonsOpenTheirScreensAndLogOut() {
        // Signing in first gives the Demo screen a session.
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val demo = launchAs(AppStyle.DEMO, DemoActivity::class.java)
        // Each button's title text is paired with the screen it should start; each started intent
        // is read once and taken off the queue.
        for ((title, cls) in listOf(R.string.write_driver_card to WriteDriverCardActivity::class.java,
                R.string.driver_management to ManagementDriverActivity::class.java,
                R.string.status_report to DistributorTrackingActivity::class.java)) {
            demo.clickText(demo.getString(title))
            assertEquals(cls.name, shadowOf(demo).nextStartedActivity.component?.className)
        }
        demo.clickText(demo.getString(R.string.account_account))
        // The account button opens the profile edit sheet instead of a new screen.
        demo.sheet(ProfileEditModalBottomSheet::class.java)

        demo.findViewById<View>(R.id.btnLogout).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // peek leaves the started intent in the queue rather than taking it off.
        waitUntil { shadowOf(demo).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(AppState.getInstance().isLoggedIn())
        val saved = runBlocking { AppDatabase.getInstance(demo).lastLoginDao().getLastLogins().first() }
        // Logging out keeps the saved login but turns off its automatic sign-in.
        assertFalse(saved.single { it.username == "vantai.minhanh" }.autoLogin)
    }

    @Test
    fun ultimateHomeShowsTheAccountsFiguresWalletAndNotices() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        val home = main.waitForTab(UltimateHomeFragment::class.java) as UltimateHomeFragment
        // The fragment's binding is cast to the Ultimate home layout to reach its sections.
        val binding = home.binding as FragmentHomeUltimateBinding
        // daily.hanoi's tree: 7 devices, 1 in its stock, 3 sub-accounts; 120 points.
        waitUntil { shownTexts(binding.overView).containsAll(listOf("7", "1", "3", "120")) }
        // Cards: 5 new + 4 renewal of one package, 3 new of another.
        waitUntil { shownTexts(binding.balanceView).filter { it.all(Char::isDigit) } == listOf("5", "4", "3", "0") }
        // The active notices in the app's language.
        waitUntil { binding.notificationList.adapter?.itemCount == 1 }
    }

    @Test
    fun ultimateHomeMenuHandsABusinessItemToItsScreen() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        val home = main.waitForTab(UltimateHomeFragment::class.java) as UltimateHomeFragment
        val menu = (home.binding as FragmentHomeUltimateBinding).menuList
        // A null adapter counts as zero items, so the wait goes on until the menu has more than 2.
        waitUntil { menu.adapter?.itemCount ?: 0 > 2 }
        main.clickText(main.getString(R.string.account_business_add_user))
        // follow fails unless tapping the item starts UserAddActivity.
        follow(main, vn.pelrevex.android.ui.business.features.UserAddActivity::class.java)
    }
}
