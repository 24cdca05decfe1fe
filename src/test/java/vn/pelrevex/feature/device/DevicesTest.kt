/*
 * Devices (feature/device) from the program's start, against the server stand-in: the device list
 * tabs of each main-screen style, following one device, replay and route history, device info and
 * edit, the device's notifications, commands and templates. One test a job.
 */
package vn.pelrevex.feature.device

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import stubs.server.Geo
import stubs.server.nowSeconds
import stubs.server.trackingView
import vn.pelrevex.android.settle
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.clickText
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.follow
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.account.contactSupplier.ContactSupplierActivity
import vn.pelrevex.android.ui.device.features.DeviceCommandActivity
import vn.pelrevex.android.ui.device.features.DeviceEditActivity
import vn.pelrevex.android.ui.device.features.DeviceHistoryRoutesActivity
import vn.pelrevex.android.ui.device.features.DeviceInfoActivity
import vn.pelrevex.android.ui.device.features.DeviceNotificationActivity
import vn.pelrevex.android.ui.device.features.DevicePlaybackBasicActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingAdvancedActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingBasicActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingProfessionalActivity
import vn.pelrevex.android.ui.main.basic.MainBasicActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.android.ui.main.professional.MainProfessionalActivity
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.device.device_command.CommandSendFragment
import vn.pelrevex.feature.device.device_command.command_template.CommandTemplateFragment
import vn.pelrevex.feature.device.device_edit.DeviceEditFragment
import vn.pelrevex.feature.device.device_info.DeviceInfoFragment
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment
import vn.pelrevex.feature.device.device_list.basic.DeviceListBasicFragment
import vn.pelrevex.feature.device.device_list.galaxy.DeviceListGalaxyFragment
import vn.pelrevex.feature.device.device_list.professional.DeviceListProfessionalFragment
import vn.pelrevex.feature.device.notification.DeviceNotificationListFragment
import vn.pelrevex.feature.device.playback.galaxy.DevicePlaybackFragment
import vn.pelrevex.feature.device.routes.DeviceHistoryRoutesFragment
import vn.pelrevex.feature.device.tracking.advanced.DeviceTrackingAdvancedFragment
import vn.pelrevex.feature.device.tracking.basic.DeviceTrackingBasicFragment
import vn.pelrevex.feature.device.tracking.professional.DeviceTrackingProfessionalFragment
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionDisplay
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListAdvancedAdapter
import vn.pelrevex.feature.share.form.FormInputTextView
import vn.pelrevex.common.animation.marker.DeviceIconMarkerView
import vn.pelrevex.feature.share.R as ShareR
import vn.pelrevex.feature.share.ui.notificationDetail.NotificationDetailModalBottomSheetFragment
import vn.pelrevex.android.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp") // tall enough for every device row and action
class DevicesTest {
    private val server = StubServerRule()

    /**
     * Because the server is the outer rule, its setup runs before CleanSession's and its teardown
     * runs after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /**
     * Collects every text that shownTexts finds under the activity's window root. It is used for
     * the checks and for the timeout messages.
     */
    private fun texts(activity: FragmentActivity) = shownTexts(activity.window.decorView)

    /** waitUntil, telling on a timeout what the screen shows. */
    private fun FragmentActivity.waitFor(cond: () -> Boolean) =
        try { waitUntil(cond = cond) } catch (e: IllegalStateException) { throw AssertionError("${texts(this)}", e) }

    /** The address the stand-in gives for a device's current position. */
    private fun addressOf(deviceId: Int): String {
        // Everything happens inside one store call, so the device record and Geo.address see the
        // same data. The address comes from the tracking view's lat and lng, so the expected text
        // follows the device's current position. An unknown id fails at once on the !!.
        return server.store {
            val d = trackingView(find("devices", deviceId)!!)
            Geo.address(this, d.get("lat").asDouble, d.get("lng").asDouble)
        }
    }

    /**
     * The three device names that the vantai.minhanh account's list must show. Tests wait for all
     * three before tapping, so no tap lands on a list that is still loading.
     */
    private val minhAnh = listOf("Xe tải Hino 01", "Xe tải Isuzu 02", "Xe bán tải Ford")

    /** Sign-in, the build's main screen (ultimate), its device tab: the advanced list, filled. */
    private fun deviceTab(): FragmentActivity {
        // Signing in lands on the main screen. The ultimate tab must be selected before shown
        // checks that the advanced list fragment is on screen.
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.selectTab(AppR.id.tab_device_list_ultimate)
        main.shown<DeviceListAdvancedFragment>()
        main.waitFor { texts(main).containsAll(minhAnh) }
        return main
    }

    /** From the device tab, a tap on the device: its tracking screen, with the device's address. */
    private fun follow(name: String, id: Int): FragmentActivity {
        // This two-argument follow shadows nothing: calls with an activity and a class still reach
        // the imported follow.
        val main = deviceTab()
        main.clickText(name)
        // The imported follow returns the tracking activity that the tap on the row started.
        val tracking = follow(main, DeviceTrackingAdvancedActivity::class.java)
        tracking.shown<DeviceTrackingAdvancedFragment>()
        // The id must be the one the named device has in the store, for example 101 for "Xe tải
        // Hino 01", because the expected address is read from that record.
        tracking.waitFor { addressOf(id) in texts(tracking) }
        return tracking
    }

    /** The device's icon lies on the tracking screen's map (the map is centred on the device). */
    private fun FragmentActivity.iconOnMap() {
        // The icons lambda reads the overlay's children again on each poll, so markers added after
        // the first check are still found.
        val overlay = findViewById<ViewGroup>(R.id.mapOverlay)
        val icons = { (0 until overlay.childCount).map { overlay.getChildAt(it) }.filterIsInstance<DeviceIconMarkerView>() }
        // An icon counts only when it is shown and its whole box lies inside the overlay. For
        // example, on an overlay 360 wide, an icon whose right edge is 370 does not count. On
        // timeout, the error lists each icon's left, top and shown flag.
        try { waitUntil { icons().any { it.isShown && it.left >= 0 && it.top >= 0 && it.right <= overlay.width && it.bottom <= overlay.height } } }
        catch (e: IllegalStateException) { throw AssertionError("icons outside the ${overlay.width}x${overlay.height} map: ${icons().map { "${it.left},${it.top} shown=${it.isShown}" }}") }
    }

    /** A tap on an action of the tracking screen's list and the screen it starts. */
    private fun FragmentActivity.action(label: Int, screen: Class<out android.app.Activity>): FragmentActivity {
        // The tap on the action starts a new screen, and follow returns that activity.
        tapAction(label)
        return follow(this, screen)
    }

    /** Scrolls the tracking screen's action strip (one tile a width) to the action and taps it. */
    private fun FragmentActivity.tapAction(label: Int) {
        // Only the advanced tracking fragment's strip is searched, so this helper serves the
        // screens that follow(name, id) opens.
        val strip = shown<DeviceTrackingAdvancedFragment>().requireView().findViewById<RecyclerView>(R.id.actionList)
        // The position stays -1 until the adapter's current list holds an action whose name
        // resource equals label.
        var position = -1
        waitFor {
            val actions = (strip.adapter as DeviceActionListAdvancedAdapter).currentList
            // Actions are matched by their name resource, not by their place in the list, so the
            // order of the strip does not matter.
            position = actions.indexOfFirst { DeviceActionDisplay.getNameResId(it) == label }
            position >= 0
        }
        // Scrolling first puts the tile among the laid-out rows, so its label becomes shown text
        // that clickText can find.
        strip.scrollToPosition(position)
        clickText(getString(label))
    }

    /** Taps the clickable part inside a form row. */
    private fun tapInside(row: View) {
        // The search goes depth first and returns the first view that has a click listener, which
        // is the row itself when the row has one.
        fun find(v: View): View? = if (v.hasOnClickListeners()) v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! fails the test when no part of the row is clickable.
        find(row)!!.performClick()
    }

    /**
     * Finds the first MaterialToolbar under the content view and runs the menu item with that id
     * as if it were picked, without tapping the toolbar.
     */
    private fun FragmentActivity.toolbarAction(id: Int) =
        findViewById<View>(android.R.id.content).let { vn.pelrevex.android.findView(it, MaterialToolbar::class.java)!! }
            .menu.performIdentifierAction(id, 0)

    @Test
    fun advancedListGroupsDevicesAndATapFollowsOne() {
        val main = deviceTab()
        // A header that starts with "Đội xe tải" shows that the list groups the devices.
        assertTrue(texts(main).any { it.startsWith("Đội xe tải") })
        val tab = main.shown<DeviceListAdvancedFragment>().requireView() // rows start under the status chips
        assertTrue(tab.findViewById<View>(R.id.filterList).height < tab.findViewById<View>(R.id.swipeRefreshLayout).height)
        main.clickText("Xe tải Isuzu 02")
        val tracking = follow(main, DeviceTrackingAdvancedActivity::class.java)
        tracking.shown<DeviceTrackingAdvancedFragment>()
        // 102 is the store id of "Xe tải Isuzu 02", so the tracking screen must show that device's
        // address.
        tracking.waitFor { addressOf(102) in texts(tracking) }
        assertTrue("Xe tải Isuzu 02" in texts(tracking))
        tracking.iconOnMap()
    }

    @Test
    fun distributorListHoldsItsSubAccountsDevicesInTheirGroups() {
        // The distributor's list must hold the vantai.minhanh devices and also "Xe máy Hùng", so
        // it gathers devices from more than one sub-account.
        val main = signInToMain("daily.hanoi", "Daily@2025")
        main.selectTab(AppR.id.tab_device_list_ultimate)
        main.shown<DeviceListAdvancedFragment>()
        main.waitFor { texts(main).containsAll(minhAnh + "Xe máy Hùng") }
    }

    @Test
    fun trackingShowsHowFarTheDeviceWentToday() {
        // Hino 01 has driven today (the seed's track); the sheet shows the distance once it is known.
        val tracking = follow("Xe tải Hino 01", 101)
        val distance = tracking.findViewById<TextView>(ShareR.id.tvTodayDistance)
        // Any text other than "-" passes, so the test checks that a distance arrives, not which
        // distance.
        tracking.waitFor { distance.text.toString() != "-" }
    }

    @Test
    fun basicListStatusChipsAndSearchNarrowItAndATapFollowsOne() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        // openVariant opens the basic main screen after sign-in, so the basic style is tested with
        // the account that is already signed in.
        val main = openVariant(MainBasicActivity::class.java)
        main.selectTab(AppR.id.tab_device_list_basic)
        val list = main.shown<DeviceListBasicFragment>()
        main.waitFor { texts(main).containsAll(minhAnh) }

        main.clickText(main.getString(R.string.device_filter_moving))
        // Under the moving chip, Hino 01 stays and Isuzu 02 goes, so in the seed only Hino 01 of
        // these two is moving.
        main.waitFor { "Xe tải Hino 01" in texts(main) && "Xe tải Isuzu 02" !in texts(main) }
        // "All" lifts the status chip before the search, so the search alone decides which rows
        // show.
        main.clickText(main.getString(R.string.common_all))
        // The lower-case "isuzu" still matches "Xe tải Isuzu 02", so the search ignores case.
        list.requireView().findViewById<EditText>(R.id.etSearchText).setText("isuzu")
        main.waitFor { "Xe tải Isuzu 02" in texts(main) && "Xe tải Hino 01" !in texts(main) }

        main.clickText("Xe tải Isuzu 02")
        val tracking = follow(main, DeviceTrackingBasicActivity::class.java)
        tracking.shown<DeviceTrackingBasicFragment>()
        tracking.waitFor { addressOf(102) in texts(tracking) }
    }

    @Test
    fun basicListShowsEveryDeviceAgainOnceTheSearchIsCleared() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainBasicActivity::class.java)
        main.selectTab(AppR.id.tab_device_list_basic)
        val search = main.shown<DeviceListBasicFragment>().requireView().findViewById<EditText>(R.id.etSearchText)
        main.waitFor { texts(main).containsAll(minhAnh) }
        // The list's one timed reload (10 s after it shows) brings a renamed Ford; after it, only the search refilters.
        server.store { find("devices", 103)!!.apply { addProperty("name", "Xe bán tải Ford Ranger"); addProperty("changedAt", nowSeconds()) } }
        // Moving the main looper 10 s ahead fires the list's timed reload without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        main.waitFor { "Xe bán tải Ford Ranger" in texts(main) }
        search.setText("isuzu")
        main.waitFor { "Xe tải Isuzu 02" in texts(main) && "Xe tải Hino 01" !in texts(main) }
        // Clearing the search must bring back the renamed Ford. This shows that the search filters
        // the reloaded list, not the one shown before the reload.
        search.setText("")
        main.waitFor { texts(main).containsAll(listOf("Xe tải Hino 01", "Xe tải Isuzu 02", "Xe bán tải Ford Ranger")) }
    }

    @Test
    fun galaxyListTapFollowsTheDevice() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_device_list_galaxy)
        main.shown<DeviceListGalaxyFragment>()
        main.waitFor { texts(main).containsAll(minhAnh) }
        main.clickText("Xe tải Hino 01")
        // The galaxy list opens the same advanced tracking activity as the ultimate list.
        val tracking = follow(main, DeviceTrackingAdvancedActivity::class.java)
        tracking.waitFor { addressOf(101) in texts(tracking) }
    }

    @Test
    fun professionalListTapFollowsTheDevice() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainProfessionalActivity::class.java)
        main.selectTab(AppR.id.tab_device_list_professional)
        main.shown<DeviceListProfessionalFragment>()
        main.waitFor { texts(main).containsAll(minhAnh) }
        main.clickText("Xe bán tải Ford")
        // The professional list opens its own tracking activity, and the check below uses that
        // screen's own strip and sheet.
        val tracking = follow(main, DeviceTrackingProfessionalActivity::class.java)
        val screen = tracking.shown<DeviceTrackingProfessionalFragment>().requireView() // the action strip above the collapsed sheet
        tracking.waitFor { addressOf(103) in texts(tracking) }
        // The strip's bottom edge must not pass the collapsed sheet's top edge, so the sheet does
        // not cover the actions.
        assertTrue(screen.findViewById<View>(R.id.actionList).bottom <= screen.findViewById<View>(R.id.bottomSheet).top)
        tracking.iconOnMap()
    }

    @Test
    fun expiredDeviceWarnsAndOffersTheSupplier() {
        // The status is changed before sign-in, so the list loads the Ford already expired and the
        // tap brings up a warning instead of tracking.
        server.store { find("devices", 103)!!.addProperty("status", "EXPIRED") }
        val main = deviceTab()
        main.clickText("Xe bán tải Ford")
        // Confirming the warning must start ContactSupplierActivity, and follow fails if it does
        // not.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        follow(main, ContactSupplierActivity::class.java)
    }

    @Test
    fun antiTheftOnFromTheTrackingScreenArmsTheDevice() {
        val tracking = follow("Xe tải Isuzu 02", 102)
        val screen = tracking.shown<DeviceTrackingAdvancedFragment>().requireView() // the action strip above the collapsed sheet
        assertTrue(screen.findViewById<View>(R.id.actionList).bottom <= screen.findViewById<View>(R.id.bottomSheet).top)
        // Arming the device goes through a confirm dialog, and the positive button sends the
        // order.
        tracking.tapAction(ShareR.string.device_action_turn_on_defence)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The safe calls keep the wait polling while the field is missing, and the test passes
        // only when the store's defence value is 1.
        waitUntil { server.store { find("devices", 102)?.get("defence")?.asInt } == 1 }
    }

    @Test
    fun playbackReplaysTheDaysTrack() {
        val playback = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_playback, DevicePlaybackBasicActivity::class.java)
        val screen = playback.shown<DevicePlaybackFragment>()
        // The summary's first row (distance) fills in once the replay has loaded.
        val distance = screen.requireView().findViewById<android.view.ViewGroup>(R.id.summaryView).getChildAt(0) as TextView
        // The row ends with "-" while it is empty, so any other ending means the replay has
        // loaded.
        playback.waitFor { !distance.text.endsWith("-") }
    }

    @Test
    fun routesListTheDaysSegmentsWithTheirAddresses() {
        val routes = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_routes, DeviceHistoryRoutesActivity::class.java)
        val screen = routes.shown<DeviceHistoryRoutesFragment>()
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.routeList)
        // Rows must exist before the text check, so the check below reads filled rows.
        routes.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Either a distance line that starts with "Cách " or an address that ends with "Hà Nội"
        // shows that the segments carry their place text.
        routes.waitFor { texts(routes).any { it.startsWith("Cách ") || it.endsWith("Hà Nội") } }
    }

    @Test
    fun deviceInfoShowsTheDetailAndThePin() {
        val info = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_info, DeviceInfoActivity::class.java)
        val screen = info.shown<DeviceInfoFragment>()
        // "GT06N" appearing on screen shows that the device's detail has loaded before the PIN row
        // is tapped.
        info.waitFor { "GT06N" in texts(info) }
        tapInside(screen.requireView().findViewById(R.id.pinCode))
        val label = info.getString(R.string.device_pin_code)
        var shownPin = ""
        // Only dialogs that are still showing are searched, and shownPin keeps "" until one of
        // their texts starts with the PIN label.
        waitUntil {
            shownPin = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .flatMap { shownTexts(it.window!!.decorView) }.firstOrNull { it.startsWith(label) } ?: ""
            shownPin.isNotEmpty()
        }
        // The found text is the failure message. It must end in six digits after a word boundary,
        // for example a label followed by 123456.
        assertTrue(shownPin, Regex("\\b\\d{6}$").containsMatchIn(shownPin))
    }

    @Test
    fun deviceEditSavesNameAndPlate() {
        val info = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_info, DeviceInfoActivity::class.java)
        info.shown<DeviceInfoFragment>()
        info.toolbarAction(R.id.action_edit)
        val edit = follow(info, DeviceEditActivity::class.java)
        val form = edit.shown<DeviceEditFragment>().requireView()
        // Typing starts only once the form holds the stored name, so the edits apply to the loaded
        // form.
        edit.waitFor { form.findViewById<FormInputTextView>(R.id.name).textInput.text.toString() == "Xe tải Hino 01" }
        form.findViewById<FormInputTextView>(R.id.name).textInput.setText("Xe tải Hino 01 mới")
        // The plate is typed with spaces and lower case. The assert below expects "29C-999.99", so
        // saving trims it and makes it upper case.
        form.findViewById<FormInputTextView>(R.id.plate).textInput.setText(" 29c-999.99 ")
        settle() // the form takes the typed text and the picks first
        form.findViewById<View>(R.id.btnSave).performClick()
        // The plate is read only after the new name has reached the store, so both are checked
        // after the same save.
        waitUntil { server.store { find("devices", 101)!!.get("name").asString } == "Xe tải Hino 01 mới" }
        assertEquals("29C-999.99", server.store { find("devices", 101)!!.get("numberPlate").asString })
    }

    @Test
    fun deviceEditRefusesAPlateThatIsNotOne() {
        val info = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_info, DeviceInfoActivity::class.java)
        info.shown<DeviceInfoFragment>()
        info.toolbarAction(R.id.action_edit)
        val edit = follow(info, DeviceEditActivity::class.java)
        val form = edit.shown<DeviceEditFragment>().requireView()
        // A non-empty name field shows that the form has loaded before the fields are overwritten.
        edit.waitFor { form.findViewById<FormInputTextView>(R.id.name).textInput.text.isNotEmpty() }
        form.findViewById<FormInputTextView>(R.id.name).textInput.setText("Đổi tên")
        form.findViewById<FormInputTextView>(R.id.plate).textInput.setText("abc")
        settle() // the form takes the typed text and the picks first
        form.findViewById<View>(R.id.btnSave).performClick()
        // Saving with "abc" as the plate must raise the plate error toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.error_plate_not_valid) }
        // The stored name is unchanged, so the bad plate stops the whole save, including the new
        // name.
        assertEquals("Xe tải Hino 01", server.store { find("devices", 101)!!.get("name").asString })
    }

    @Test
    fun deviceNotificationsListTheDevicesEvents() {
        val page = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_notification, DeviceNotificationActivity::class.java)
        val screen = page.shown<DeviceNotificationListFragment>()
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemList)
        page.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The unread event, once tapped, shows as read, and its detail sheet opens.
        val unread = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.unreadIndicator).visibility == View.VISIBLE } }
        page.waitFor { unread() != null }
        // The tap opens the event's detail sheet and clears its unread mark.
        unread()!!.performClick()
        page.waitFor { unread() == null }
        // The process ends while the sheet is open: the screen built again from its saved state shows the same event.
        val saved = android.os.Bundle()
        // The page's state is saved through the instrumentation, just as it would be before the
        // process ends.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(page, saved)
        // A new activity is built from the same intent and set up with the saved bundle, so it
        // restores instead of starting fresh.
        val again = org.robolectric.Robolectric.buildActivity(DeviceNotificationActivity::class.java, page.intent).setup(saved).get()
        val sheet = { again.supportFragmentManager.fragments.filterIsInstance<NotificationDetailModalBottomSheetFragment>().firstOrNull() }
        // The sheet is looked up in the new activity. Its address text must fill in, which shows
        // that the restored sheet loads its event again.
        waitUntil { sheet()?.view?.findViewById<TextView>(ShareR.id.tvAddress)?.text?.isNotBlank() == true }
    }

    @Test
    fun commandIsSentAndTheAnswerShown() {
        val commands = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_command, DeviceCommandActivity::class.java)
        val screen = commands.shown<CommandSendFragment>().requireView()
        // Waiting for "WHERE#" makes sure the command screen has loaded before the content is
        // typed.
        commands.waitFor { "WHERE#" in texts(commands) }
        // The count before sending makes the check below relative to the seed's commands.
        val before = server.store { list("commands").size }
        screen.findViewById<EditText>(R.id.etContent).setText("STATUS#")
        screen.findViewById<View>(R.id.btnSend).performClick()
        waitUntil { server.store { list("commands").size } == before + 1 }
        assertEquals("STATUS#", server.store { list("commands").last().get("content").asString })
        // "STATUS#" must show exactly once, so the sent command is not listed twice.
        commands.waitFor { texts(commands).count { it == "STATUS#" } == 1 }
    }

    @Test
    fun aPickedTemplateFillsTheCommand() {
        val commands = follow("Xe tải Hino 01", 101).action(ShareR.string.device_action_command, DeviceCommandActivity::class.java)
        val screen = commands.shown<CommandSendFragment>().requireView()
        commands.waitFor { "WHERE#" in texts(commands) }
        // The template button must bring up the template list, which shown checks next.
        screen.findViewById<View>(R.id.btnTemplate).performClick()
        commands.shown<CommandTemplateFragment>()
        commands.clickText("Khởi động lại")
        // The send fragment is looked up again on each poll, so the view checked is the one shown
        // after the template was picked.
        commands.waitFor { commands.shown<CommandSendFragment>().requireView().findViewById<EditText>(R.id.etContent).text.toString() == "RESET#" }
    }
}
