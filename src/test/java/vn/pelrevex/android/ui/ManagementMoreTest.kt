/*
 * More management screens (android/ui) and the shared sheets they open (feature/share), from the
 * program's start against the server stand-in: sign in, the account tab's row a person taps, the
 * screen it starts and what the job leaves on the screen or on the server. One test a job.
 */
package vn.pelrevex.android.ui

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcV
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBasicTagTechnology
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import vn.pelrevex.android.launch
import vn.pelrevex.android.ui.account.write_driver_card_nfc.WriteDriverCardNfcActivity
import vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment.NfcVFragment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.features.serviceNotice.DeviceServiceNoticeActivity
import vn.pelrevex.android.ui.features.serviceNotice.view.DeviceServiceNoticeFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal.NoticeDetailModalBottomSheetFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import vn.pelrevex.android.clickText
import vn.pelrevex.common.models.menu.FavoriteMenuSection
import vn.pelrevex.common.models.menu.MenuSection
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.android.ui.utility.favoriteFeature.fragment.adapter.FavoriteFeatureSelectorAdapter
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.bool
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.findView
import vn.pelrevex.android.follow
import vn.pelrevex.android.settle
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownDialog
import vn.pelrevex.android.ui.account.share_location.TrackingShareActivity
import vn.pelrevex.android.ui.account.share_location.fragment.TrackingShareFragment
import vn.pelrevex.android.ui.account.share_location.fragment.TrackingShareViewModel
import androidx.lifecycle.ViewModelProvider
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.findText
import vn.pelrevex.feature.auth.openedMainScreen
import vn.pelrevex.feature.auth.screen
import vn.pelrevex.feature.auth.signIn
import vn.pelrevex.feature.auth.startLogin
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.trackingShare.TrackingShareDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.form.FormSelectTimeRangeView
import vn.pelrevex.android.R as AppR
import vn.pelrevex.feature.account.R as AccountR
import vn.pelrevex.feature.share.R as ShareR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ManagementMoreTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** A copy of the stand-in's collection, taken on the server's thread. */
    private fun store(kind: String) = server.store { list(kind).map { it.deepCopy() } }

    /** Sign-in, then the Advanced style's account tab row with this id: the screen it starts. */
    private fun openFromAccount(rowId: Int, screen: Class<out android.app.Activity>, user: String = "vantai.minhanh", password: String = "MinhAnh@2025"): FragmentActivity {
        val launcher = launch(ManagerActivity::class.java).setup().get()
        val login = startLogin(shadowOf(launcher).nextStartedActivity)
        login.screen().signIn(user, password)
        waitUntil { login.openedMainScreen() }
        val main = openVariant(MainAdvancedActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        shadowOf(main).clearNextStartedActivities()
        tap(main.shown<AccountFragment>().requireView().findViewById(rowId))
        return follow(main, screen)
    }

    /** Taps the view, or the first view inside it that takes taps. */
    private fun tap(view: View) {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: error("nothing to tap in $view")).performClick()
    }

    /** The share list's rows, once the devices its sheet offers have come too (the sheet takes them as it opens). */
    private fun FragmentActivity.shareRows(): RecyclerView {
        val list = rows()
        val shares = ViewModelProvider(allFragments().first { it is TrackingShareFragment })[TrackingShareViewModel::class.java]
        waitUntil { shares.devices.isNotEmpty() }
        return list
    }

    /** The list's rows, once it shows some. */
    private fun FragmentActivity.rows(listId: Int = AppR.id.itemList): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil { allFragments().mapNotNull { it.view?.findViewById<RecyclerView>(listId) }.firstOrNull { it.isShown && it.childCount > 0 }?.also { list = it } != null }
        return list
    }

    private fun RecyclerView.rowTexts(): List<String> =
        (0 until childCount).flatMap { i -> vn.pelrevex.android.shownTexts(getChildAt(i)) }

    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { findText(it, text) != null }

    private fun FragmentActivity.toolbarAction(actionId: Int) {
        val bar = allFragments().filter { it.isResumed }.mapNotNull { it.view?.findViewById<MaterialToolbar>(AppR.id.topAppBar) }.last()
        assertTrue(bar.menu.performIdentifierAction(actionId, 0))
    }

    /** The EditText of a form field view (or the field itself). */
    private fun View.input(id: Int): EditText = findViewById<View>(id).let { it as? EditText ?: findView(it, EditText::class.java)!! }

    /** Opens a multi-item picker from its form field, ticks rows (all, if none given) and taps Done. */
    private fun FragmentActivity.pickSeveral(field: View, vararg rows: Int) {
        tap(field)
        val picker = shown<ItemMultiPickerModalBottomSheetFragment>().requireView()
        val list = picker.findViewById<RecyclerView>(AppR.id.itemList)
        waitUntil { list.childCount > 0 }
        if (rows.isEmpty()) picker.findViewById<View>(AppR.id.checkBoxAll).performClick()
        else rows.forEach { list.getChildAt(it).performClick(); waitUntil { true } }
        picker.findViewById<View>(AppR.id.btnSelected).performClick()
        waitUntil { allFragments().none { it is ItemMultiPickerModalBottomSheetFragment && it.isAdded } }
    }

    @Test
    fun favouriteFeaturesEditKeepsTheCheckedMenus() {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        val home = main.shown<vn.pelrevex.android.ui.home.UltimateHomeFragment>()
        // The favourite section's edit button, on the home tab's menu.
        waitUntil { home.requireView().findViewById<View>(vn.pelrevex.common.R.id.btnExtra)?.isShown == true }
        home.requireView().findViewById<View>(vn.pelrevex.common.R.id.btnExtra).performClick()
        val editor = follow(main, vn.pelrevex.android.ui.utility.favoriteFeature.FavoriteFeatureEditActivity::class.java)
        val reminders = MenuType.ACCOUNT_REMINDER
        assertTrue(reminders in FavoriteMenuSection.getFavoriteMenuFeature(editor))
        val list = editor.findViewById<RecyclerView>(AppR.id.itemList)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition((list.adapter as FavoriteFeatureSelectorAdapter).currentList.indexOfFirst { it.first == reminders })
        editor.clickText(editor.getString(reminders.nameResourceId))
        editor.findViewById<MaterialToolbar>(AppR.id.topAppBar).menu.performIdentifierAction(AppR.id.action_save, 0)
        waitUntil { editor.isFinishing }
        assertFalse(reminders in FavoriteMenuSection.getFavoriteMenuFeature(editor))
        FavoriteMenuSection.setFavoriteMenuFeature(MenuSection.FAVORITE_FEATURE.loadMenuList(editor)) // process-wide
    }

    @Test
    fun locationShareCreateFromTheAddAction() {
        val screen = openFromAccount(AccountR.id.menuLocationShare, TrackingShareActivity::class.java)
        // A share opened and closed with Back is no longer the one Add works on.
        screen.shareRows().row("Theo dõi xe tải cho khách").performClick()
        screen.shown<TrackingShareDetailModalBottomSheetFragment>().requireDialog().cancel()
        waitUntil { screen.allFragments().none { it is TrackingShareDetailModalBottomSheetFragment } }
        screen.toolbarAction(AppR.id.action_add)
        val sheet = screen.shown<TrackingShareDetailModalBottomSheetFragment>().requireView()
        sheet.input(AppR.id.name).setText("Xe giao hàng Hà Đông")
        screen.pickSeveral(sheet.findViewById(AppR.id.deviceSelector), 0)
        screen.pickSeveral(sheet.findViewById(AppR.id.dayOfWeekSelector))
        settle() // the form takes the typed text and the picks first
        sheet.findViewById<View>(AppR.id.btnSave).performClick()
        waitUntil { store("shares").any { it.str("name") == "Xe giao hàng Hà Đông" && it.int("userId") == 11 } }
        val made = store("shares").first { it.str("name") == "Xe giao hàng Hà Đông" }
        assertEquals("Theo dõi xe tải cho khách", store("shares").first { it.int("id") == 1 }.str("name"))
        assertEquals(1, made.getAsJsonArray("deviceIds").size())
        assertEquals(7, made.getAsJsonObject("config").getAsJsonObject("period").getAsJsonArray("day").size())
    }

    @Test
    fun locationShareEditNeedsADayThenSavesTheNewName() {
        val screen = openFromAccount(AccountR.id.menuLocationShare, TrackingShareActivity::class.java)
        screen.shareRows().row("Theo dõi xe tải cho khách").performClick()
        val sheet = screen.shown<TrackingShareDetailModalBottomSheetFragment>().requireView()
        val name = sheet.input(AppR.id.name)
        waitUntil { name.text.toString() == "Theo dõi xe tải cho khách" }
        val period = sheet.findViewById<FormSelectTimeRangeView>(AppR.id.sharingDateTime).binding // the seed's share runs 7 days
        assertNotEquals(period.timeFromText.valueText.substringBefore(' '), period.timeToText.valueText.substringBefore(' '))
        name.setText("Theo dõi xe tải - khách Hà Đông")
        // The saved share has no weekday: the form refuses it and the server keeps the old name.
        settle() // the form takes the typed text and the picks first
        // Tapped again until the form, once it holds the share, refuses it (under load the share can land late).
        waitUntil {
            sheet.findViewById<View>(AppR.id.btnSave).performClick()
            ShadowToast.getTextOfLatestToast() == screen.getString(ShareR.string.error_fdow_not_selected)
        }
        assertEquals("Theo dõi xe tải cho khách", store("shares").first { it.int("id") == 1 }.str("name"))

        screen.pickSeveral(sheet.findViewById(AppR.id.dayOfWeekSelector))
        settle() // the form takes the typed text and the picks first
        sheet.findViewById<View>(AppR.id.btnSave).performClick()
        waitUntil { store("shares").first { it.int("id") == 1 }.str("name") == "Theo dõi xe tải - khách Hà Đông" }
        assertEquals(listOf(101, 102), store("shares").first { it.int("id") == 1 }.getAsJsonArray("deviceIds").map { it.asInt })
    }

    @Test
    @Config(shadows = [DriverCardTag::class])
    fun driverCardByNfcWritesANewDriverAndReadsItBack() {
        DriverCardTag.memory.fill(0)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()))
        nfc.setEnabled(true)
        val screen = openFromAccount(AccountR.id.menuWriteDriverCardByNFC, WriteDriverCardNfcActivity::class.java)
        val form = screen.shown<NfcVFragment>().requireView()
        // Each field passes its text back after a short debounce, and the form then rewrites both fields:
        // the form settles after each step, as it does between a person's steps.
        form.findViewById<View>(AppR.id.checkBoxNewDriver).performClick()
        settle() // the new-driver form comes up empty
        form.input(AppR.id.etDriverName).setText("Pham Van Hai")
        settle()
        form.input(AppR.id.etDriverLicenseNumber).setText("010111222333")
        settle()
        // Write is tapped until the instruction sheet is up, the phone waiting for a tag. Then the card is held to it.
        waitUntil { form.findViewById<View>(AppR.id.btnWriteCard).performClick(); nfc.isInReaderMode }
        nfc.dispatchTagDiscovered(DriverCardTag.tag())
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(ShareR.string.common_ok) }
        assertEquals("010111222333", String(DriverCardTag.memory, 0, 12))
        assertEquals("Pham Van Hai", String(DriverCardTag.memory, 16, 12))
        // Written for a new driver: the screen offers to save it, and the driver sheet adds it.
        shownDialog(screen.getString(AppR.string.driver_management_save_driver_success)).findViewById<View>(AppR.id.btnPositive).performClick()
        screen.shown<DriverDetailModalBottomSheetFragment>().requireView().findViewById<View>(ShareR.id.btnSave).performClick()
        waitUntil { server.store { list("drivers").any { it.str("name") == "Pham Van Hai" } } }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.findViewById<View>(AppR.id.btnCancel)?.performClick() }
        waitUntil { !nfc.isInReaderMode }

        // Read: the form is cleared, then filled from the card.
        form.findViewById<View>(AppR.id.btnReadCard).performClick()
        settle()
        waitUntil { nfc.isInReaderMode && form.input(AppR.id.etDriverName).text.isEmpty() }
        nfc.dispatchTagDiscovered(DriverCardTag.tag())
        waitUntil { form.input(AppR.id.etDriverName).text.toString() == "Pham Van Hai" }
        assertEquals("010111222333", form.input(AppR.id.etDriverLicenseNumber).text.toString())
        // The instruction sheet turns to the card's result: the instruction's animation gives way to it.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(AppR.id.instructionAnimation) != null }
        waitUntil { sheet.findViewById<View>(AppR.id.instructionAnimation).visibility == View.GONE }
    }
    /** The startup dialog with this title, once it shows; the startup notice, if it comes first, is closed. */
    private fun FragmentActivity.startupDialog(title: String): android.app.Dialog {
        val dialog = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(ShareR.id.tvTitle)?.text == title } }
        waitUntil {
            allFragments().filterIsInstance<NoticeDetailModalBottomSheetFragment>().firstOrNull { it.isResumed }
                ?.requireView()?.findViewById<View>(ShareR.id.btnClose)?.performClick()
            dialog() != null
        }
        return dialog()!!
    }

    @Test
    fun deviceServiceNoticeAsksForTheRenewalOfTheEndedDevices() {
        // Device 101's service ended three days ago (and it is left out of the sent-to-government alert).
        val ended = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() - 3 * 86_400_000L))
        server.store { find("devices", 101)!!.apply { addProperty("serviceExpire", ended); addProperty("expiredAt", ended); addProperty("isGovernment", false) } }
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.startupDialog(main.getString(ShareR.string.device_service_notice_title)).findViewById<View>(ShareR.id.btnPositive).performClick()
        val screen = follow(main, DeviceServiceNoticeActivity::class.java)
        val list = screen.rows(AppR.id.deviceList)
        assertEquals(listOf("Xe tải Hino 01"), list.rowTexts().filter { it.startsWith("Xe ") })
        // The ended device comes ticked: the renewal request is written for it and sent as a ticket.
        val view = screen.shown<DeviceServiceNoticeFragment>().requireView()
        view.findViewById<View>(AppR.id.btnRequestExtension).performClick()
        val content = view.findViewById<EditText>(AppR.id.contentText)
        waitUntil { content.text.contains("Xe tải Hino 01") }
        view.findViewById<View>(AppR.id.btnSendRequest).performClick()
        waitUntil { store("tickets").any { it.int("userId") == 11 && it.str("content")!!.contains("Xe tải Hino 01") } }
    }

    @Test
    fun deviceServiceNoticeKeepsTheRenewalActiveWhileADeviceStaysTicked() {
        // Devices 101 and 102 ended three days ago (both left out of the sent-to-government alert).
        val ended = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() - 3 * 86_400_000L))
        server.store { listOf(101, 102).forEach { find("devices", it)!!.apply { addProperty("serviceExpire", ended); addProperty("expiredAt", ended); addProperty("isGovernment", false) } } }
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.startupDialog(main.getString(ShareR.string.device_service_notice_title)).findViewById<View>(ShareR.id.btnPositive).performClick()
        val screen = follow(main, DeviceServiceNoticeActivity::class.java)
        val list = screen.rows(AppR.id.deviceList)
        val view = screen.shown<DeviceServiceNoticeFragment>().requireView()
        val renewal = view.findViewById<View>(AppR.id.btnRequestExtension)
        waitUntil { list.childCount == 2 && renewal.isActivated }
        // One of the two ticked rows is unticked: the other stays ticked, so the renewal stays active.
        list.row("Xe tải Isuzu 02").findViewById<View>(AppR.id.checkBox).performClick()
        waitUntil { !view.findViewById<android.widget.CheckBox>(AppR.id.checkBoxAll).isChecked }
        settle()
        assertTrue(renewal.isActivated)
    }

    @Test
    fun sentToGovernmentAlertListsTheDevicesAndSendsTheirTicket() {
        val main = signInToMain("vantai.minhanh", "MinhAnh@2025")
        main.startupDialog(main.getString(ShareR.string.alert_sent_gov)).findViewById<View>(ShareR.id.btnPositive).performClick()
        val sheet = main.shown<GovAlertDeviceBottomSheetFragment>().requireView()
        val list = sheet.findViewById<RecyclerView>(AppR.id.deviceList)
        waitUntil { list.childCount > 0 }
        val gov = store("devices").filter { it.int("userId") == 11 && it.bool("isGovernment") == true }.map { it.str("name")!! }
        assertTrue(list.rowTexts().containsAll(gov))
        sheet.findViewById<View>(AppR.id.checkBoxAll).performClick()
        sheet.findViewById<View>(AppR.id.btnRequestExtension).performClick()
        waitUntil { store("tickets").any { t -> t.int("userId") == 11 && gov.all { t.str("content")!!.contains(it) } } }
        waitUntil { main.allFragments().none { it is GovAlertDeviceBottomSheetFragment && it.isAdded } }
    }
}

/**
 * Stand-in for an NFC-V driver card (28 blocks of 4 bytes): answers the ISO 15693 commands the
 * app sends, "write single block" (0x21) and "read multiple blocks" (0x23), addressed with its UID.
 */
@Implements(NfcV::class)
class DriverCardTag : ShadowBasicTagTechnology() {
    @RealObject
    private lateinit var real: NfcV

    @Implementation
    protected fun transceive(command: ByteArray): ByteArray {
        val uid = real.tag.id
        check(command.copyOfRange(2, 2 + uid.size).contentEquals(uid)) { "addressed to another tag" }
        val at = 2 + uid.size
        return when (command[1].toInt()) {
            0x21 -> { command.copyInto(memory, command[at] * 4, at + 1, at + 5); byteArrayOf(0) }
            0x23 -> byteArrayOf(0) + memory.copyOfRange(command[at] * 4, (command[at] + command[at + 1]) * 4)
            else -> byteArrayOf(1)
        }
    }

    companion object {
        val memory = ByteArray(112)
        private val uid = byteArrayOf(0xE0.toByte(), 4, 1, 0, 0x12, 0x34, 0x56, 0x78)

        /** The tag as the reader hands it over: this UID, NFC-V technology (5). */
        fun tag(): Tag = Tag.createMockTag(uid, intArrayOf(5), arrayOf(Bundle()), 0L)
    }
}
