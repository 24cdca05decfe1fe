/*
 * Notifications (feature/notification) from the program's start, against the server stand-in: sign
 * in, the main screen's notifications tab, its pages, the detail, a push's event sheet and the
 * notification settings. One test a job.
 */
package vn.pelrevex.feature.notification

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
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
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.launch
import vn.pelrevex.android.shownDialog
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.android.ui.main.ultimate.MainUltimateActivity
import vn.pelrevex.android.ui.notification.setting.NotificationSettingActivity
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.openedMainScreen
import vn.pelrevex.feature.auth.screen
import vn.pelrevex.feature.auth.signIn
import vn.pelrevex.feature.auth.startLogin
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.notification.notification.NotificationListFragment
import vn.pelrevex.feature.notification.notification.event_list_device.EventListDeviceAdapter
import vn.pelrevex.feature.notification.notification.event_list_device.EventListDeviceFragment
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionAdapter
import vn.pelrevex.feature.notification.notification.event_list_transaction.EventListTransactionFragment
import vn.pelrevex.feature.notification.notification_detail.NotificationDetailFragment
import vn.pelrevex.feature.notification.notification_setting.NotificationSettingFragment
import vn.pelrevex.feature.share.form.FormInputSwitchView
import vn.pelrevex.feature.share.ui.notificationDetail.NotificationDetailModalBottomSheetFragment
import vn.pelrevex.android.R as AppR
import vn.pelrevex.common.R as CommonR

/**
 * Every test starts from the launcher, signs in as vantai.minhanh, and reads its expected values
 * from the stub's store. Extension helpers find the resumed fragment of each kind, so a test
 * follows the screen the app actually shows.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * Tests read and edit this server's store directly: they seed values before sign-in and check
     * what the app saved.
     */
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** Launcher (with a push's extras, if any) → sign-in as vantai.minhanh → the main screen it opens. */
    private fun mainScreen(push: Intent.() -> Unit = {}): MainUltimateActivity {
        // The push lambda adds extras to the launcher's intent; the default empty lambda gives a
        // plain start.
        val launcher = launch(ManagerActivity::class.java, Intent().apply(push)).setup().get()
        // The launcher's next started intent is the one that opens the login screen.
        val login = startLogin(shadowOf(launcher).nextStartedActivity)
        login.screen().signIn("vantai.minhanh", "MinhAnh@2025")
        // The wait holds until the login screen reports that it has started the main screen.
        waitUntil { login.openedMainScreen() }
        // The main screen is launched with the intent the login screen started, so whatever that
        // intent carries reaches it.
        return launch(MainUltimateActivity::class.java, shadowOf(login).nextStartedActivity)
            .setup().visible().get()
    }

    /**
     * Only resumed fragments count, so an instance that is still added but not resumed is skipped.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }

    private fun MainUltimateActivity.openNotificationsTab(): NotificationListFragment {
        // The tab is picked by setting the bar's selected item, as a tap on it would.
        findViewById<NavigationBarView>(AppR.id.bottomNav).selectedItemId = AppR.id.tab_notification_ultimate
        waitUntil { shown<NotificationListFragment>() != null }
        return shown<NotificationListFragment>()!!
    }

    /**
     * This is the list with id itemList inside the fragment's own view.
     */
    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.itemList)

    /**
     * Day header rows are dropped, so only event rows are counted.
     */
    private fun EventListDeviceFragment.items() =
        (list().adapter as EventListDeviceAdapter).currentList.filterIsInstance<EventListDeviceAdapter.Row.Item>()

    private fun MainUltimateActivity.devicePage(): EventListDeviceFragment {
        // The wait holds until the device page is resumed and has at least one event row.
        waitUntil { shown<EventListDeviceFragment>()?.items()?.isNotEmpty() == true }
        return shown<EventListDeviceFragment>()!!
    }

    /**
     * These are the stub's notifications for userId 11 or 13, copied out of the store; the tests
     * compare them with what the list shows.
     */
    private fun visibleNotifications() =
        server.store { list("notifications").filter { it.int("userId") in listOf(11, 13) }.map { it.deepCopy() } }

    @Test
    fun deviceEventsComeByDayPageByPageAndRefresh() {
        val page = mainScreen().apply { openNotificationsTab() }.devicePage()
        val rows = (page.list().adapter as EventListDeviceAdapter).currentList
        // The list opens with a day header before any event.
        assertTrue(rows.first() is EventListDeviceAdapter.Row.Day)
        // The first page holds 20 events.
        assertEquals(20, page.items().size)

        // Scrolling to the end asks for the older page (before the oldest time shown).
        page.list().scrollBy(0, 100_000)
        // The large scroll reaches the end, and the wait holds until every matching stored
        // notification is listed.
        waitUntil { page.items().size == visibleNotifications().size }
        // A set of ids the same size as the store's list means no event was listed twice across
        // pages.
        assertEquals(visibleNotifications().size, page.items().map { it.notification.id }.toSet().size)

        // Pull to refresh starts again from the newest page.
        page.onRefresh()
        // After the refresh, only the newest page of 20 is left.
        waitUntil { page.items().size == 20 }
    }

    @Test
    fun transactionsPageListsTheAccountsTransactionsByDay() {
        val main = mainScreen()
        main.openNotificationsTab().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // `?: 0 > 0` reads as `(count ?: 0) > 0`, because the elvis operator binds tighter than
        // the comparison.
        waitUntil { main.shown<EventListTransactionFragment>()?.list()?.adapter?.itemCount ?: 0 > 0 }
        val rows = (main.shown<EventListTransactionFragment>()!!.list().adapter as EventListTransactionAdapter).currentList
        val items = rows.filterIsInstance<EventListTransactionAdapter.Row.Item>()
        // vantai.minhanh's tree has the one device import daily.hanoi made for it.
        assertEquals(listOf("1"), items.map { it.id })
        // The day header leads this list too.
        assertTrue(rows.first() is EventListTransactionAdapter.Row.Day)
        // The one transaction has non-blank content.
        assertTrue(items.single().content.isNotBlank())
    }

    @Test
    fun markAllReadMarksThemOnTheServerAndInTheList() {
        val main = mainScreen()
        val tab = main.openNotificationsTab()
        val page = main.devicePage()
        // At least one unread event is required first; otherwise the checks below would pass
        // trivially.
        assertTrue(page.items().any { it.notification.isRead == 0 })

        tab.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.topAppBar)
            .menu.performIdentifierAction(R.id.action_read_all, 0)
        // The confirm dialog is found by its title and confirmed with its own positive button.
        shownDialog(main.getString(R.string.common_confirm)).findViewById<View>(R.id.btnPositive).performClick()
        // The success toast signals that the server call has returned.
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.common_ok) }

        // The stub store has every visible notification flagged as read.
        assertTrue(visibleNotifications().all { it.int("isRead") == 1 })
        // The list catches up after the server and shows every row as read.
        waitUntil { page.items().all { it.notification.isRead == 1 } }
    }

    @Test
    fun tappingAnEventMarksItReadAndOpensItsDetailById() {
        val main = mainScreen()
        main.openNotificationsTab()
        val page = main.devicePage()
        // The test keeps this same object so it can see the in-memory flag change after the tap.
        val unread = page.items().first { it.notification.isRead == 0 }.notification
        // The adapter position counts day headers too, so it differs from the event's index in
        // items().
        val position = (page.list().adapter as EventListDeviceAdapter).currentList
            .indexOfFirst { it is EventListDeviceAdapter.Row.Item && it.notification.id == unread.id }
        page.list().scrollToPosition(position)
        // The view holder exists only after the scroll has laid the row out.
        waitUntil { page.list().findViewHolderForAdapterPosition(position) != null }
        page.list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        // Read in memory, as the view model does (the server keeps its flag).
        assertEquals(1, unread.isRead)
        // The detail is ready once its address text has loaded.
        waitUntil { main.shown<NotificationDetailFragment>()?.requireView()?.findViewById<android.widget.TextView>(R.id.tvAddress)?.text?.isNotBlank() == true }
        val detail = main.shown<NotificationDetailFragment>()!!.requireView()
        val toolbar = detail.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.topAppBar)
        // The toolbar title is the tapped event's device name.
        assertEquals(unread.deviceName, toolbar.title)
        assertTrue(detail.findViewById<android.widget.TextView>(R.id.tvMessage).text.isNotBlank())
    }

    @Test
    fun gpsPushOpensTheEventSheetByKey() {
        // The event's time is read from the stub's notification with the same key, as a string.
        val eventTime = server.store { list("notifications").first { it.str("key") == "ev-101-3" }.str("createdAtTs") }
        val main = mainScreen {
            putExtra("INTENT_FCM_ID", "ev-101-3")
            putExtra("INTENT_FCM_TYPE", "GPS")
            putExtra("INTENT_FCM_TIMESTAMP", eventTime)
        }
        // The push extras make the main screen open the event sheet on its own.
        waitUntil { main.shown<NotificationDetailModalBottomSheetFragment>() != null }
        val sheet = main.shown<NotificationDetailModalBottomSheetFragment>()!!
        // The wait holds until the sheet has loaded the event's address.
        waitUntil { sheet.binding.tvAddress.text.isNotBlank() }
        // The push also selects the notifications tab.
        assertEquals(AppR.id.tab_notification_ultimate, main.findViewById<NavigationBarView>(AppR.id.bottomNav).selectedItemId)
        // The tab pick and the bar's own pick add one notifications screen between them, not two.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is NotificationListFragment })
    }

    @Test
    fun settingsLoadEditAndSave() {
        // The reminder is set in the stub's default setting before sign-in, so the loaded screen
        // shows it on.
        server.store { value("defaultUserSetting")!!.asJsonObject.addProperty("remindSendGov", 1) }
        val main = mainScreen()
        main.openNotificationsTab().requireView()
            .findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.topAppBar)
            .menu.performIdentifierAction(R.id.action_setting, 0)
        // The settings action starts a new activity, and its intent is taken here.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NotificationSettingActivity::class.java.name, intent.component?.className)
        // The settings screen is launched by hand with that intent.
        val host = launch(NotificationSettingActivity::class.java, intent).setup().visible().get()
        // The fragment is looked up again on each call, not held, and is found through the
        // navigation host's child fragments.
        val screen = { host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<NotificationSettingFragment>().first().requireView() }
        // The seed's setting: on, all day, so the time window is hidden.
        waitUntil { screen().findViewById<FormInputSwitchView>(R.id.fieldIsReceived).isChecked() }
        // The time window field is hidden while "all day" is on.
        assertFalse(screen().findViewById<View>(R.id.fieldStartTime).isShown)
        assertTrue(screen().findViewById<FormInputSwitchView>(R.id.remindSendGov).isChecked()) // the reminder, set on the server

        // Turning "all day" off shows the time window.
        screen().findViewById<View>(R.id.fieldIsReceivedAllDay).performClick()
        assertTrue(screen().findViewById<View>(R.id.fieldStartTime).isShown)

        // Week days: Sunday off.
        screen().findViewById<View>(R.id.fieldWeekday).findViewById<View>(CommonR.id.contentView).performClick()
        waitUntil { host.shown<vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment>() != null }
        val days = host.shown<vn.pelrevex.feature.notification.weekDayPicker.WeekDayPickerBottomSheetFragment>()!!.binding.itemList
        // All seven day rows must be laid out before the last is tapped.
        waitUntil { days.childCount == 7 }
        // Child 6 is the last row of the seven.
        days.getChildAt(6).findViewById<View>(R.id.switchEnabled).performClick()

        // Event types: the first (overspeed) off.
        screen().findViewById<View>(R.id.alertOptions).findViewById<View>(CommonR.id.contentView).performClick()
        // The wait holds until the event picker's rows are laid out.
        waitUntil { host.shown<vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment>()?.binding?.itemList?.childCount ?: 0 > 0 }
        host.shown<vn.pelrevex.feature.notification.eventOptionPicker.EventOptionPickerBottomSheetFragment>()!!
            .binding.itemList.getChildAt(0).findViewById<View>(R.id.switchApp).performClick()

        // Saving sends the edited setting to the stub server.
        screen().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.topAppBar)
            .menu.performIdentifierAction(R.id.action_save, 0)
        // The wait holds until the stored setting for user 11 has periodActive true, the sign that
        // the save arrived.
        waitUntil { server.store { list("userSettings").any { it.int("userId") == 11 && it.getAsJsonObject("notification").getAsJsonObject("schedule").get("periodActive").asBoolean } } }
        val saved = server.store { list("userSettings").first { it.int("userId") == 11 }.getAsJsonObject("notification").deepCopy() }
        // The saved weekly day list no longer holds 1.
        assertFalse(saved.getAsJsonObject("schedule").getAsJsonObject("weekly").getAsJsonArray("day").any { it.asInt == 1 })
        // The overspeed entry now has app notifications off.
        assertFalse(saved.getAsJsonArray("events").first { it.asJsonObject.get("type").asString == "overspeed" }.asJsonObject.get("app").asBoolean)
    }
}
