/*
 * The shared sheets and pickers (feature/share) from the program's start, against the server
 * stand-in: sign in, the screen a person opens, the field or button that opens the sheet, the
 * pick; each test checks that the choice reaches the screen that asked for it, or the stand-in's
 * store. Sheets that the other features' tests already go through are not repeated here.
 */
package vn.pelrevex.feature.share

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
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
import org.robolectric.annotation.Config
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.findShownText
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownDialog
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.shownState
import vn.pelrevex.android.signInToMain
import vn.pelrevex.common.animation.marker.DeviceIconMarkerView
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.map.advanced.MapAdvancedFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarkerPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus.DeviceStatusPickerBottomSheetFragment
import vn.pelrevex.android.R as AppR
import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.clickText
import vn.pelrevex.android.findView
import vn.pelrevex.android.follow
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.settle
import vn.pelrevex.android.ui.business.BusinessActivity
import vn.pelrevex.android.ui.business.features.DeviceRenewalActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.share.bottomSheet.modal.profileEdit.ProfileEditModalBottomSheet
import com.google.gson.Gson
import stubs.server.trackingView
import vn.pelrevex.android.ui.device.features.DeviceCameraPhotosActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.camera.ui.photoHistory.PhotoHistoryFragment
import vn.pelrevex.feature.share.bottomSheet.modal.photoDetail.PhotoDetailModalBottomSheetFragment
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity
import vn.pelrevex.android.ui.account.write_driver_card.WriteDriverCardActivity
import vn.pelrevex.android.ui.account.write_driver_card.fragment.WriteDriverCardFragment
import vn.pelrevex.android.ui.report.ReportSummaryByDeviceActivity
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment
import vn.pelrevex.feature.account.ui.reports.summaryByDevice.SummaryByDeviceFragment
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.android.ui.device.features.DeviceEditActivity
import vn.pelrevex.android.ui.device.features.DeviceInfoActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingAdvancedActivity
import vn.pelrevex.feature.device.device_edit.DeviceEditFragment
import vn.pelrevex.feature.device.device_info.DeviceInfoFragment
import vn.pelrevex.feature.device.device_list.advanced.DeviceListAdvancedFragment
import vn.pelrevex.feature.device.tracking.advanced.DeviceTrackingAdvancedFragment
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionDisplay
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListAdvancedAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.account.ui.document.detailModal.DocumentDetailModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.document.documentList.DocumentListFragment
import vn.pelrevex.feature.account.ui.reminder.reminderDetail.ReminderDetailModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.reminder.reminderList.ReminderListFragment
import vn.pelrevex.android.ui.utility.document.ManagementDocumentActivity
import vn.pelrevex.android.ui.utility.remind.ManagementRemindActivity
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.remind.ReminderType
import com.google.android.material.datepicker.MaterialDatePicker
import vn.pelrevex.feature.account.ui.business.deviceRenewal.DeviceRenewalSuccessFragment
import vn.pelrevex.feature.account.ui.business.businessMenu.BusinessMenuFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.feature.account.R as AccountR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // forms and the map's device sheet are taller than the default screen
class SharedSheetsTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())


    /** The sheet of this type once it is up (shown in the activity's or a fragment's manager). */
    private inline fun <reified T : Fragment> FragmentActivity.sheet(): View = shown<T>().requireView()

    /** Taps the clickable view around this text under this view, once it shows. */
    private fun View.tapText(text: String) {
        var view: View? = null
        runCatching { waitUntil { view = findShownText(this, text); view != null } }
            .onFailure { error("no \"$text\" among ${shownTexts(this)}") }
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
    }

    /** Taps the view, or the first view inside it that takes taps (a form field's content row). */
    private fun View.tapInside() {
        fun find(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(this) ?: error("nothing to tap in $this")).performClick()
    }

    private inline fun <reified T : Fragment> FragmentActivity.waitGone() =
        waitUntil { allFragments().none { it is T && it.isAdded } }

    // region map tab (advanced): the status filter and the device finder

    private fun MapAdvancedFragment.markerCount(): Int {
        val overlay = binding.mapOverlay
        return (0 until overlay.childCount).count { overlay.getChildAt(it) is DeviceIconMarkerView }
    }

    private fun mapTab(): Pair<FragmentActivity, MapAdvancedFragment> {
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.selectTab(AppR.id.tab_map_ultimate)
        val tab = main.shown<MapAdvancedFragment>()
        waitUntil { tab.mapIsReady && tab.markerCount() >= 3 }
        return main to tab
    }

    @Test
    fun mapStatusFilterKeepsOnlyTheDevicesOfThePickedStatus() {
        val (main, tab) = mapTab()
        val all = tab.markerCount()
        tab.binding.mapFilterView.findViewById<View>(vn.pelrevex.common.R.id.btnFilter).performClick()
        // Of Minh Anh's devices only the Hino (101) is moving.
        main.sheet<DeviceStatusPickerBottomSheetFragment>().tapText(main.getString(R.string.device_filter_moving))
        main.waitGone<DeviceStatusPickerBottomSheetFragment>()
        waitUntil { tab.markerCount() == 1 }
        assertTrue(all > 1)
    }

    @Test
    fun mapDeviceFinderOpensThePickedDevicesSheet() {
        val (main, tab) = mapTab()
        tab.binding.topAppBar.menu.performIdentifierAction(AppR.id.action_find_device_marker, 0)
        main.sheet<DeviceMarkerPickerBottomSheetFragment>().tapText("Xe tải Isuzu 02")
        main.waitGone<DeviceMarkerPickerBottomSheetFragment>()
        waitUntil { "29C-678.90" in shownTexts(tab.requireView()) }
    }

    // endregion

    // region business forms (daily.hanoi's business screen)

    /** daily.hanoi → galaxy account tab → business → the operation with this title (section 1 or 2) → its form. */
    private fun operation(titleId: Int, screen: Class<out Activity>, section: Int = 0): Pair<FragmentActivity, View> {
        signInToMain("daily.hanoi", "Daily@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>()
        main.clickText(main.getString(AccountR.string.account_business))
        val business = follow(main, BusinessActivity::class.java)
        // The menu's rows come from a load: the section is scrolled to once they are there.
        val menu = business.shown<BusinessMenuFragment>().requireView().findViewById<RecyclerView>(AccountR.id.itemList)
        waitUntil { (menu.adapter?.itemCount ?: 0) > section }
        menu.scrollToPosition(section)
        business.clickText(business.getString(titleId))
        val host = follow(business, screen)
        waitUntil { host.allFragments().any { it.isResumed && it.view != null } }
        return host to host.allFragments().first { it.isResumed && it.view != null }.requireView()
    }

    /**
     * Taps a field, then the row with this text in the sheet it opens (scrolling its list to the
     * row); the sheet closes with the pick. With [search], the text is typed in the sheet's search
     * box first.
     */
    private fun FragmentActivity.pick(field: View, text: String, search: String? = null) {
        val before = allFragments().filter { it.isAdded }
        val shown = shownState(field)
        field.tapInside()
        waitUntil { allFragments().any { it !in before && it.isResumed && it.view != null } }
        val sheet = allFragments().first { it !in before && it.isResumed && it.view != null }
        val root = sheet.requireView()
        search?.let { findView(root, EditText::class.java)!!.setText(it) }
        root.scrollTo(text)
        root.tapText(text)
        waitUntil { !sheet.isAdded }
        // The form shows the pick before the next field is filled (each pick rebuilds the form it started from).
        waitUntil { shownState(field) != shown || findShownText(field, text) != null }
    }

    /** Scrolls the sheet's list until a row shows this text. */
    private fun View.scrollTo(text: String) {
        val list = findView(this, RecyclerView::class.java) ?: return
        runCatching { waitUntil { (list.adapter?.itemCount ?: 0) > 0 } }.onFailure { error("no rows in ${shownTexts(this)}") }
        var at = 0
        while (findShownText(this, text) == null && at < list.adapter!!.itemCount) {
            list.scrollToPosition(at)
            waitUntil(2_000) { true }
            at += 4
        }
    }

    /** Taps a field, then this account in the account tree sheet (the signed-in one is the sheet's header). */
    private fun FragmentActivity.pickUser(field: View, username: String) {
        val before = shownTexts(field)
        field.tapInside()
        val sheet = shown<UserTreeModalBottomSheetFragment>().requireView()
        if (username == "daily.hanoi") sheet.findViewById<View>(R.id.currentAccountView).performClick()
        else sheet.tapText(username)
        waitGone<UserTreeModalBottomSheetFragment>()
        if (username != "daily.hanoi") waitUntil { shownTexts(field) != before }
    }

    /** Types into the text box inside this form field. */
    private fun View.input(id: Int, text: String) {
        settle() // the picks' loads land first
        findView(findViewById(id), EditText::class.java)!!.setText(text)
        settle()
    }

    /** Accepts the last confirmation: an alert's positive button, or the confirm sheet's button. */
    private fun confirm() {
        val dialog = runCatching { shownDialog { it is AlertDialog || it.findViewById<View>(AccountR.id.btnConfirm) != null } }
            .getOrElse { error("no confirmation; last toast: ${ShadowToast.getTextOfLatestToast()}") }
        if (dialog is AlertDialog) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else dialog.findViewById<View>(AccountR.id.btnConfirm).performClick()
    }

    @Test
    fun deviceRenewalPaidInPointsThroughThePaymentPicker() {
        // The form starts on card payment; the enum picker switches it to the wallet's points.
        val (host, form) = operation(AccountR.string.business_renewal_device, DeviceRenewalActivity::class.java)
        val expiry = server.store { list("devices").first { it.int("id") == 101 }.str("serviceExpire") }
        host.pickUser(form.findViewById(AccountR.id.accountSelect), "daily.hanoi")
        host.pick(form.findViewById(AccountR.id.deviceSelect), "Xe tải Hino 01", search = "Hino")
        host.pick(form.findViewById(AccountR.id.paymentMethod), host.getString(R.string.business_point_option))
        settle() // the form takes the picks first
        form.findViewById<View>(AccountR.id.btnSubmit).performClick()
        // Submit opens the summary step; its button confirms.
        host.shown<DeviceRenewalSuccessFragment>().requireView().findViewById<View>(AccountR.id.btnConfirm).performClick()
        waitUntil { server.store { list("devices").first { it.int("id") == 101 }.str("serviceExpire") } != expiry }
        assertEquals(120 - 12, server.store { user(10)!!.int("point") })
    }

    // endregion

    // region papers and reminders: their type pickers

    /** daily.hanoi → galaxy account tab → this row → its screen. */
    private fun accountMenu(row: MenuType, screen: Class<out Activity>): FragmentActivity {
        signInToMain("daily.hanoi", "Daily@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>()
        main.clickText(main.getString(row.nameResourceId))
        return follow(main, screen)
    }

    /** The first row of the screen's list, tapped once the list shows both seed rows. */
    private fun FragmentActivity.openFirstRow(list: () -> RecyclerView) {
        waitUntil { list().adapter?.itemCount == 2 && list().childCount > 0 }
        list().getChildAt(0).performClick()
    }

    @Test
    fun documentTypePickerSetsThePapersTypeOnTheServer() {
        val host = accountMenu(MenuType.ACCOUNT_DOCUMENT, ManagementDocumentActivity::class.java)
        host.openFirstRow { host.shown<DocumentListFragment>().requireView().findViewById(AccountR.id.itemList) }
        val sheet = host.shown<DocumentDetailModalBottomSheetFragment>().requireView()
        // The seed papers have no issue date, which the form asks for: today's is picked.
        sheet.findViewById<View>(AccountR.id.issuedDate).tapInside()
        host.shown<MaterialDatePicker<*>>().requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        host.waitGone<MaterialDatePicker<*>>()
        host.pick(sheet.findViewById(AccountR.id.documentType), host.getString(R.string.document_type_transport_badge))
        waitUntil { host.getString(R.string.document_type_transport_badge) in shownTexts(sheet) }
        settle() // the form takes the picks first
        sheet.findViewById<MaterialToolbar>(AccountR.id.topAppBar).menu.performIdentifierAction(AccountR.id.action_save, 0)
        waitUntil { server.store { list("documents").any { it.int("typeId") == 4 } } }
    }

    @Test
    fun reminderTypePickerSetsTheRemindersTypeOnTheServer() {
        val host = accountMenu(MenuType.ACCOUNT_REMINDER, ManagementRemindActivity::class.java)
        // Newest first: the oil change (id 1, maintenance) heads the list.
        host.openFirstRow { host.shown<ReminderListFragment>().requireView().findViewById(AccountR.id.itemList) }
        val sheet = host.shown<ReminderDetailModalBottomSheetFragment>().requireView()
        host.pick(sheet.findViewById(AccountR.id.reminderType), host.getString(R.string.reminder_type_other))
        waitUntil { host.getString(R.string.reminder_type_other) in shownTexts(sheet) }
        settle() // the form takes the picks first
        sheet.findViewById<MaterialToolbar>(AccountR.id.topAppBar).menu.performIdentifierAction(AccountR.id.action_save, 0)
        waitUntil { server.store { find("reminders", "1")!!.int("typeId") } == ReminderType.OTHER.type }
    }

    // endregion

    // region device screens: the device finder of the list, the edit form's pickers

    private fun deviceTab(): FragmentActivity {
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.selectTab(AppR.id.tab_device_list_ultimate)
        val list = main.shown<DeviceListAdvancedFragment>()
        waitUntil { "Xe bán tải Ford" in shownTexts(list.requireView()) }
        return main
    }

    @Test
    fun deviceListFinderFollowsThePickedDevice() {
        val main = deviceTab()
        val list = main.shown<DeviceListAdvancedFragment>().requireView()
        findView(list, MaterialToolbar::class.java)!!.menu.performIdentifierAction(AppR.id.action_search, 0)
        val picker = main.sheet<DevicePickerSingleBottomSheetFragment>()
        findView(picker, EditText::class.java)!!.setText("Isuzu")
        picker.tapText("Xe tải Isuzu 02")
        val tracking = follow(main, DeviceTrackingAdvancedActivity::class.java)
        waitUntil { "Xe tải Isuzu 02" in shownTexts(tracking.shown<DeviceTrackingAdvancedFragment>().requireView()) }
    }

    @Test
    fun deviceEditPickersSaveIconProvinceAndTransportType() {
        val main = deviceTab()
        main.clickText("Xe tải Hino 01")
        val tracking = follow(main, DeviceTrackingAdvancedActivity::class.java)
        val strip = tracking.shown<DeviceTrackingAdvancedFragment>().requireView().findViewById<RecyclerView>(AppR.id.actionList)
        var at = -1
        waitUntil { at = (strip.adapter as DeviceActionListAdvancedAdapter).currentList.indexOfFirst { DeviceActionDisplay.getNameResId(it) == R.string.device_action_info }; at >= 0 }
        strip.scrollToPosition(at)
        tracking.clickText(tracking.getString(R.string.device_action_info))
        val info = follow(tracking, DeviceInfoActivity::class.java)
        info.shown<DeviceInfoFragment>().requireView().findViewById<MaterialToolbar>(AppR.id.topAppBar).menu.performIdentifierAction(AppR.id.action_edit, 0)
        val edit = follow(info, DeviceEditActivity::class.java)
        val form = edit.shown<DeviceEditFragment>().requireView()
        waitUntil { findView(form.findViewById(AppR.id.name), EditText::class.java)!!.text.toString() == "Xe tải Hino 01" }
        edit.pick(form.findViewById(AppR.id.iconSelect), "Container")
        edit.pick(form.findViewById(AppR.id.qcvnProvince), "Hải Phòng")
        edit.pick(form.findViewById(AppR.id.qcvnTransportType), "Xe container")
        waitUntil { shownTexts(form).containsAll(listOf("Hải Phòng", "Xe container")) }
        settle() // the form takes the picks first
        form.findViewById<View>(AppR.id.btnSave).performClick()
        val device = { server.store { list("devices").first { it.int("id") == 101 }.deepCopy() } }
        waitUntil { device().int("governmentId") == 31 }
        assertEquals(5, device().int("transportTypeQcvn"))
        assertEquals(4, device().getAsJsonObject("icon").int("id"))
    }

    @Test
    fun distributorDeviceListShowsTheAccountPickedInTheTree() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        main.selectTab(AppR.id.tab_device_list_ultimate)
        val list = main.shown<DeviceListAdvancedFragment>().requireView()
        val bar = findView(list, MaterialToolbar::class.java)!!
        // A distributor's list has the account-tree button in place of the toolbar's navigation.
        waitUntil { bar.navigationIcon != null }
        findView(bar, android.widget.ImageButton::class.java)!!.performClick()
        main.sheet<UserTreeModalBottomSheetFragment>().tapText("xekhach.thanhcong")
        main.waitGone<UserTreeModalBottomSheetFragment>()
        waitUntil { "Xe khách 45 chỗ số 1" in shownTexts(list) }
        assertTrue("Xe tải Hino 01" !in shownTexts(list))
    }

    // endregion

    // region reports, driver cards, photos and the profile

    @Test
    fun reportDateRangePresetIsShownOnTheReport() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_report)
        main.shown<ReportMenuFragment>()
        main.clickText(main.getString(MenuType.REPORT_SUMMARY_BY_DEVICE.nameResourceId))
        val report = follow(main, ReportSummaryByDeviceActivity::class.java)
        val range = report.shown<SummaryByDeviceFragment>().requireView().findViewById<View>(AccountR.id.dateTimePicker)
        range.performClick()
        report.sheet<DateRangePickerModalBottomSheet>().tapText(report.getString(R.string.date_range_last_7_days))
        report.waitGone<DateRangePickerModalBottomSheet>()
        waitUntil { report.getString(R.string.date_range_last_7_days) in shownTexts(range) }
    }

    @Test
    fun driverCardCommandCarriesTheDriverPickedFromTheList() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainAdvancedActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>().requireView().findViewById<View>(AccountR.id.menuWriteDriverCard).tapInside()
        val screen = follow(main, WriteDriverCardActivity::class.java)
        val form = screen.shown<WriteDriverCardFragment>().requireView()
        screen.pick(form.findViewById(AppR.id.deviceSpinner), "Xe tải Isuzu 02") // the one with a card reader
        screen.pick(form.findViewById(AppR.id.driverSpinner), "Trần Văn Nam")
        waitUntil { form.findViewById<View>(AppR.id.btnCreateCommand).isEnabled }
        settle() // the form takes the picks first
        form.findViewById<View>(AppR.id.btnCreateCommand).performClick()
        waitUntil { server.store { list("commands").any { it.int("deviceId") == 102 && it.str("content") == "RFIDWRITE,010123456789,Tran Van Nam#" } } }
    }

    @Test
    fun photoHistoryOpensTheTappedPhotoInTheDetailSheet() {
        // The bus (104, two cameras) as the device list picks it, its tracking screen, its photos.
        val main = signInToMain("daily.hanoi", "Daily@2025")
        val bus = server.store { trackingView(find("devices", 104)!!).deepCopy() }
        AppState.instance.selectedDevice = Gson().fromJson(bus, Device::class.java)
        (main as DeviceTrackingViewActions).onClickDeviceMenu(MenuType.DEVICE_TRACKING_ADVANCED)
        val tracking = follow(main, DeviceTrackingAdvancedActivity::class.java)
        val actions = tracking.shown<DeviceTrackingAdvancedFragment>()
        waitUntil { DeviceActionType.PHOTO_HISTORY in actions.actionAdapter.currentList }
        actions.onItemClicked(DeviceActionType.PHOTO_HISTORY)
        val host = follow(tracking, DeviceCameraPhotosActivity::class.java)
        val photos = host.shown<PhotoHistoryFragment>().requireView().findViewById<RecyclerView>(AppR.id.itemList)
        waitUntil { photos.childCount > 0 }
        photos.getChildAt(0).performClick()
        val sheet = host.sheet<PhotoDetailModalBottomSheetFragment>()
        waitUntil { shownTexts(sheet).any { it.contains("Xe khách 45 chỗ số 1") } }
    }

    @Test
    fun profileEditSavesTheUnitPickedInItsItemPicker() {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>().requireView().findViewById<View>(AccountR.id.profileView)
            .findViewById<View>(vn.pelrevex.common.R.id.btnEdit).performClick()
        val sheet = main.sheet<ProfileEditModalBottomSheet>()
        val fahrenheit = main.getString(vn.pelrevex.common.R.string.config_setting_temperature_unit_fahrenheit)
        main.pick(sheet.findViewById(R.id.temperature), fahrenheit)
        waitUntil { fahrenheit in shownTexts(sheet) }
        settle() // the form takes the picks first
        sheet.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { server.store { user(11)!!.str("unitTemperature") } == "F" }
    }

    // endregion
}
