/*
 * The management screens (android/ui/account) from the program's start, against the server
 * stand-in: sign in, the account tab's row a person taps, the screen it starts and what the job
 * leaves on the screen or on the server. One test a job.
 */
package vn.pelrevex.android.ui

import android.app.DatePickerDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputEditText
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
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.launch
import vn.pelrevex.android.settle
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.findView
import vn.pelrevex.android.follow
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownDialog
import vn.pelrevex.android.ui.account.contactSupplier.ContactSupplierActivity
import vn.pelrevex.android.ui.account.contactSupplier.contactSupplier.ContactSupplierFragment
import vn.pelrevex.android.ui.account.distributor_tracking.DistributorTrackingActivity
import vn.pelrevex.android.ui.account.driver_manager.ManagementDriverActivity
import vn.pelrevex.android.ui.account.fence.ManagementFenceActivity
import vn.pelrevex.android.ui.account.fence.fence_detail.FenceDetailFragment
import vn.pelrevex.android.ui.account.landmark.ManagementLandmarkActivity
import vn.pelrevex.android.ui.account.notice.NoticeActivity
import vn.pelrevex.android.ui.account.notice.noticeDetail.NoticeDetailFragment
import vn.pelrevex.android.ui.account.share_location.TrackingShareActivity
import vn.pelrevex.android.ui.account.ticket.TicketActivity
import vn.pelrevex.android.ui.account.ticket.ticketDetail.TicketDetailFragment
import vn.pelrevex.android.ui.account.ticket.ticketList.TicketListFragment
import vn.pelrevex.android.ui.account.write_driver_card.WriteDriverCardActivity
import vn.pelrevex.android.ui.account.write_driver_card.fragment.WriteDriverCardFragment
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.findText
import vn.pelrevex.feature.auth.openedMainScreen
import vn.pelrevex.feature.auth.screen
import vn.pelrevex.feature.auth.signIn
import vn.pelrevex.feature.auth.startLogin
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.ticketAdd.TicketAddBottomSheetFragment
import vn.pelrevex.android.R as AppR
import vn.pelrevex.feature.account.R as AccountR

@RunWith(RobolectricTestRunner::class)
class ManagementScreensTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** A copy of the stand-in's collection, taken on the server's thread. */
    private fun store(kind: String) = server.store { list(kind).map { it.deepCopy() } }

    /**
     * Sign-in, then the account tab's row with this id: the screen it starts. The Advanced style's
     * account tab lists every management screen (the Ultimate home menu shows no entries: its list
     * has no layout manager).
     */
    private fun openFromAccount(rowId: Int, screen: Class<out android.app.Activity>, user: String = "vantai.minhanh", password: String = "MinhAnh@2025"): FragmentActivity {
        signIn(user, password)
        val main = openVariant(MainAdvancedActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        // Screens started so far (the sign-in's hand-over, the permission request) are no longer of interest.
        shadowOf(main).clearNextStartedActivities()
        tap(main.shown<AccountFragment>().requireView().findViewById(rowId))
        return follow(main, screen)
    }

    /** The program's start up to the signed-in session (the build's main screen is not needed here). */
    private fun signIn(user: String, password: String) {
        val launcher = launch(ManagerActivity::class.java).setup().get()
        val login = startLogin(shadowOf(launcher).nextStartedActivity)
        login.screen().signIn(user, password)
        waitUntil { login.openedMainScreen() }
    }

    /** Taps the view, or the first view inside it that takes taps (menu rows take them on their content). */
    private fun tap(view: View) {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: error("nothing to tap in $view")).performClick()
    }

    private fun RecyclerView.rowTexts(): List<String> =
        (0 until childCount).flatMap { i -> vn.pelrevex.android.shownTexts(getChildAt(i)) }

    /** The list's rows, once it shows some. */
    private fun FragmentActivity.rows(listId: Int = AppR.id.itemList): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil { allFragments().mapNotNull { it.view?.findViewById<RecyclerView>(listId) }.firstOrNull { it.isShown && it.childCount > 0 }?.also { list = it } != null }
        return list
    }

    /** The row showing this text. */
    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { findText(it, text) != null }

    private fun longTap(view: View) {
        fun target(v: View): View? = if (v.isLongClickable) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { target(g.getChildAt(it)) } }
        (target(view) ?: error("nothing to long-press in $view")).performLongClick()
    }

    private fun FragmentActivity.toolbarAction(actionId: Int) {
        val bar = allFragments().filter { it.isResumed }.mapNotNull { it.view?.findViewById<MaterialToolbar>(AppR.id.topAppBar) }.last()
        assertTrue(bar.menu.performIdentifierAction(actionId, 0))
    }

    @Test
    fun geofencesListTheAccountsFencesAndDeleteOne() {
        val screen = openFromAccount(AccountR.id.menuFence, ManagementFenceActivity::class.java)
        val list = screen.rows()
        val mine = store("fences").filter { it.int("userId") == 11 }.map { it.str("name")!! }
        assertEquals(mine, list.rowTexts().filter { it in mine })

        longTap(list.row(mine.single()))
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { store("fences").none { it.int("userId") == 11 } }
        waitUntil { list.childCount == 0 }
    }

    @Test
    fun geofenceDetailOpensTheFenceOnTheMapAndSavesItsNewName() {
        val screen = openFromAccount(AccountR.id.menuFence, ManagementFenceActivity::class.java)
        screen.rows().row("Bãi xe Minh Anh - Pháp Vân").performClick()
        val detail = screen.shown<FenceDetailFragment>()
        assertEquals("Bãi xe Minh Anh - Pháp Vân", detail.requireView().findViewById<MaterialToolbar>(AppR.id.topAppBar).title)
        // Save asks for the name in a box that shows the saved fence's name once the fence has come
        // from the server; a box that opened before (empty, no fence yet) is closed and Save tapped
        // again, as a person would.
        val nameBox = { d: android.app.Dialog -> d.isShowing && d is AlertDialog && findView(d.window!!.decorView, TextInputEditText::class.java) != null }
        var save: AlertDialog? = null
        waitUntil {
            ShadowDialog.getShownDialogs().filter(nameBox).forEach { it.cancel() }
            screen.toolbarAction(AppR.id.action_save)
            save = ShadowDialog.getShownDialogs().lastOrNull { nameBox(it) && findText(it.window!!.decorView, "Bãi xe Minh Anh - Pháp Vân") != null } as AlertDialog?
            save != null
        }
        findView(save!!.window!!.decorView, TextInputEditText::class.java)!!.setText("Bãi xe Pháp Vân mới")
        save!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { store("fences").first { it.int("id") == 1 }.str("name") == "Bãi xe Pháp Vân mới" }
        assertEquals("polygon", store("fences").first { it.int("id") == 1 }.str("type"))
    }

    @Test
    fun landmarksListTheAccountsLandmarksAndDeleteOne() {
        val screen = openFromAccount(AccountR.id.menuLandmark, ManagementLandmarkActivity::class.java)
        val list = screen.rows()
        val mine = store("landmarks").filter { it.int("userId") == 11 }.map { it.str("name")!! }
        assertEquals(mine, list.rowTexts().filter { it in mine })

        longTap(list.row(mine.single()))
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { store("landmarks").none { it.int("userId") == 11 } }
    }

    @Test
    fun noticesListAndOpenOnesDetail() {
        val screen = openFromAccount(AccountR.id.menuNotice, NoticeActivity::class.java)
        val list = screen.rows()
        list.row("Bảo trì hệ thống").performClick()
        val detail = screen.shown<NoticeDetailFragment>().requireView()
        waitUntil { detail.findViewById<TextView>(AppR.id.title).text.toString() == "Bảo trì hệ thống" }
    }

    @Test
    fun driversListAddEditAndDelete() {
        val screen = openFromAccount(AccountR.id.menuManagementDriver, ManagementDriverActivity::class.java)
        val list = screen.rows()
        assertTrue(list.rowTexts().contains("Trần Văn Nam"))

        // Add: the sheet's form, saved on the server under the account.
        screen.toolbarAction(AppR.id.action_add)
        val sheet = screen.shown<DriverDetailModalBottomSheetFragment>().requireView()
        sheet.findViewById<EditText>(AppR.id.driverName).setText("Phạm Văn Hải")
        sheet.findViewById<EditText>(AppR.id.licenseNumber).setText("010111222333")
        sheet.findViewById<EditText>(AppR.id.phone).setText("0988777666")
        // The licence's dates, picked on the calendar.
        for ((field, year) in listOf(AppR.id.beginDate to 2025, AppR.id.expireDate to 2030)) {
            sheet.findViewById<EditText>(field).performClick()
            (shownDialog { it is DatePickerDialog } as DatePickerDialog).apply { updateDate(year, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle() // the form takes the typed text and the picks first
        sheet.findViewById<View>(AppR.id.btnSave).performClick()
        waitUntil { store("drivers").any { it.str("name") == "Phạm Văn Hải" && it.int("userId") == 11 } }
        waitUntil { list.rowTexts().contains("Phạm Văn Hải") && list.rowTexts().any { "15-01-2025 - 15-01-2030" in it } }

        // Edit: the row's sheet comes filled; the new phone is saved on the same driver.
        list.row("Trần Văn Nam").performClick()
        waitUntil { screen.allFragments().any { it is DriverDetailModalBottomSheetFragment && it.isResumed && it.view?.findViewById<EditText>(AppR.id.driverName)?.text?.toString() == "Trần Văn Nam" } }
        val edit = screen.allFragments().last { it is DriverDetailModalBottomSheetFragment }.requireView()
        edit.findViewById<EditText>(AppR.id.phone).setText("0912000111")
        settle() // the form takes the typed text and the picks first
        edit.findViewById<View>(AppR.id.btnSave).performClick()
        waitUntil { store("drivers").first { it.int("id") == 1 }.str("phone") == "0912000111" }

        // Delete: long-press, confirm.
        longTap(list.row("Trần Văn Nam"))
        shownDialog(screen.getString(AppR.string.driver_management_delete)).findViewById<View>(AppR.id.btnPositive).performClick()
        waitUntil { store("drivers").none { it.int("id") == 1 } }
    }

    /** The EditText of a form field view (or the field itself). */
    private fun View.input(id: Int): EditText = findViewById<View>(id).let { it as? EditText ?: findView(it, EditText::class.java)!! }

    @Test
    fun locationSharesListAndDeleteOne() {
        val screen = openFromAccount(AccountR.id.menuLocationShare, TrackingShareActivity::class.java)
        val list = screen.rows()
        longTap(list.row("Theo dõi xe tải cho khách"))
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { store("shares").none { it.int("userId") == 11 } }
    }

    @Test
    fun ticketsListDetailWithCommentsReplyAndAdd() {
        val screen = openFromAccount(AccountR.id.menuTicket, TicketActivity::class.java)
        val list = screen.rows()
        list.row("Xe 29H-456.78 mất GPS").performClick()
        val detail = screen.shown<TicketDetailFragment>().requireView()
        val comments = screen.rows()
        waitUntil { comments.rowTexts().any { it.startsWith("Kỹ thuật đã nhận") } }

        // The reply field (the comment rows have a messageText of their own).
        detail.findViewById<View>(AppR.id.btnSend).let { (it.parent as View).input(AppR.id.messageText) }.setText("Đã đỗ xe nơi thoáng, cảm ơn.")
        detail.findViewById<View>(AppR.id.btnSend).performClick()
        waitUntil { store("ticketComments").any { it.int("ticketId") == 1 && it.str("content") == "Đã đỗ xe nơi thoáng, cảm ơn." } }

        // A new ticket from the list's add action.
        screen.onBackPressedDispatcher.onBackPressed()
        waitUntil { screen.shown<TicketListFragment>().isResumed }
        screen.toolbarAction(AppR.id.action_add)
        val sheet = screen.shown<TicketAddBottomSheetFragment>().requireView()
        tap(sheet.findViewById(AppR.id.department))
        val departments = screen.shown<DepartmentPickerBottomSheetFragment>().requireView().findViewById<RecyclerView>(AppR.id.itemList)
        waitUntil { departments.childCount > 0 }
        departments.getChildAt(0).performClick()
        sheet.input(AppR.id.title).setText("Xin cấp lại tài khoản")
        sheet.input(AppR.id.content).setText("Tài xế Hùng quên mật khẩu.")
        settle() // the form takes the typed text and the picks first
        sheet.findViewById<View>(AppR.id.btnSave).performClick()
        waitUntil { store("tickets").any { it.str("title") == "Xin cấp lại tài khoản" && it.int("userId") == 11 } }
    }

    @Test
    fun contactSupplierShowsTheAccountsDistributor() {
        val screen = openFromAccount(AccountR.id.menuContactSupplier, ContactSupplierActivity::class.java)
        val view = screen.shown<ContactSupplierFragment>().requireView()
        waitUntil { view.findViewById<TextView>(AppR.id.nameTextView).text.toString() == "Đại lý Định vị Hà Nội" }
        // A request to be called back, its sheet built again by a turn, is still sent as a set request.
        tap(view.findViewById(AppR.id.btnTicketContactMe))
        screen.shown<TicketAddBottomSheetFragment>()
        screen.recreate()
        val turned = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        var sheet: TicketAddBottomSheetFragment? = null
        waitUntil {
            sheet = turned.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance<FragmentActivity>().filter { it !== screen }
                .flatMap { it.supportFragmentManager.fragments }.filterIsInstance<TicketAddBottomSheetFragment>().firstOrNull { it.view != null }
            sheet != null
        }
        val form = sheet!!.requireView()
        tap(form.findViewById(AppR.id.department))
        val departments = { sheet!!.childFragmentManager.fragments.filterIsInstance<DepartmentPickerBottomSheetFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(AppR.id.itemList) }
        waitUntil { (departments()?.childCount ?: 0) > 0 }
        departments()!!.getChildAt(0).performClick()
        form.input(AppR.id.title).setText("Xin gọi lại")
        form.input(AppR.id.content).setText("Gọi cho tôi sau 17 giờ.")
        settle() // the form takes the typed text first
        form.findViewById<View>(AppR.id.btnSave).performClick()
        waitUntil { store("tickets").any { it.str("title") == "Xin gọi lại" && it.int("type") == 2 } }
    }

    @Test
    @Config(qualifiers = "w360dp-h1280dp") // room for more than one row
    fun distributorTrackingListsTheTreesDevices() {
        val screen = openFromAccount(AccountR.id.menuStatusReport, DistributorTrackingActivity::class.java, "daily.hanoi", "Daily@2025")
        val list = screen.rows()
        val names = list.rowTexts()
        assertTrue(names.toString(), store("devices").any { it.str("name") in names })
        // A running device shows its speed, a stopped one how long it has stood (since 70 minutes before the seed's time).
        waitUntil { list.rowTexts().let { "27 km/h" in it && "(1h 10min)" in it } }
    }

    @Test
    fun writeDriverCardByCommandSendsTheCommandToTheDevice() {
        val screen = openFromAccount(AccountR.id.menuWriteDriverCard, WriteDriverCardActivity::class.java)
        val form = screen.shown<WriteDriverCardFragment>().requireView()
        tap(form.findViewById(AppR.id.deviceSpinner))
        screen.rows().getChildAt(0).performClick()
        tap(form.findViewById(AppR.id.checkBoxNewDriver))
        form.input(AppR.id.etDriverName).setText("Pham Van Hai")
        form.input(AppR.id.etDriverLicenseNumber).setText("010111222333")
        waitUntil { form.findViewById<View>(AppR.id.btnCreateCommand).isEnabled }
        form.findViewById<View>(AppR.id.btnCreateCommand).performClick()
        waitUntil { store("commands").any { it.str("content") == "RFIDWRITE,010111222333,Pham Van Hai#" } }
    }
}
