/*
 * More account jobs from the program's start, against the server stand-in: documents (search,
 * add, edit), reminders (list, search, add, edit, delete), the reports by device, speed and trips,
 * and the settings screens (user name, e-mail link, local configuration). One test a job.
 */
package vn.pelrevex.feature.account

import android.app.Activity
import kotlin.math.abs
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.int
import stubs.server.long
import org.robolectric.shadows.ShadowToast
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.android.findView
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment
import stubs.server.mailedCode
import stubs.server.renameCode
import stubs.server.str
import vn.pelrevex.android.settle
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.clickText
import vn.pelrevex.android.findShownText
import vn.pelrevex.android.follow
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.account.setting.ManagementSettingActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.android.ui.report.ReportSpeedChartActivity
import vn.pelrevex.android.ui.report.ReportSummaryByDeviceActivity
import vn.pelrevex.android.ui.report.ReportTripListActivity
import vn.pelrevex.android.ui.utility.document.ManagementDocumentActivity
import vn.pelrevex.android.ui.utility.remind.ManagementRemindActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.account.ui.document.detailModal.DocumentDetailModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.document.adapter.DocumentListAdapter
import vn.pelrevex.feature.account.ui.document.documentList.DocumentListFragment
import vn.pelrevex.feature.share.views.DocumentTextInfoView
import vn.pelrevex.feature.account.ui.reminder.reminderDetail.ReminderDetailModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.reminder.reminderList.ReminderListFragment
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment
import vn.pelrevex.feature.account.ui.reports.speedChart.SpeedChartFragment
import vn.pelrevex.feature.account.ui.reports.summaryByDevice.SummaryByDeviceFragment
import vn.pelrevex.feature.account.ui.reports.tripList.TripListFragment
import vn.pelrevex.feature.account.ui.reports.tripList.detailModal.TripListDetailModalBottomSheetFragment
import vn.pelrevex.feature.account.ui.setting.changeConfigure.ChangeConfigureFragment
import vn.pelrevex.feature.account.ui.setting.changeUsername.ChangeUsernameFragment
import vn.pelrevex.feature.account.ui.setting.linkEmail.LinkEmailFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import vn.pelrevex.feature.share.form.FormInputTextView
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.form.FormInputTextSelectSingleView
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerModalBottomSheetFragment
import vn.pelrevex.domain.models.configure.LaunchOption
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.android.R as AppR

private const val TALL_PHONE = "w411dp-h914dp" // the report menu's lower sections lie below a small screen

/**
 * Runs under Robolectric. Each test signs in through accountMenu, setting, report or
 * documentAddForm, drives the views directly with performClick, setText and toolbar actions, and
 * then checks the screen, the server's store or AppState.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMoreTest {
    private val server = StubServerRule()

    /**
     * An outer rule wraps the inner one. The server rule is set up before CleanSession and torn
     * down after it, so CleanSession's setup and teardown both run inside the server rule's
     * lifetime.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** Sign-in → the galaxy main screen (its account tab has the full menu) → this account row → its screen. */
    private fun accountMenu(row: MenuType, screen: Class<out Activity>, user: String = "daily.hanoi", password: String = "Daily@2025"): FragmentActivity {
        // The default credentials belong to the user whose store id is 10 in
        // linkEmailWithTheMailedCode. setting passes other credentials through when a test needs
        // the transport company instead.
        signInToMain(user, password)
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        // Gets the account tab's fragment before the menu row is searched by its text.
        main.shown<AccountFragment>()
        // The row is matched by its displayed label. That label comes from the same resource id
        // the menu uses, so a change to the wording does not break the match.
        main.clickText(main.getString(row.nameResourceId))
        // follow is handed the class of the screen the tap should open, and its result is what
        // every caller drives from here on.
        return follow(main, screen)
    }

    /** Sign-in as the transport company (its first device has today's track) → report tab → this report. */
    private fun report(row: MenuType, screen: Class<out Activity>): FragmentActivity {
        // Always the transport company account, whatever the report. The device names the report
        // tests pick come from this user's fleet.
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_report)
        main.shown<ReportMenuFragment>()
        // As in accountMenu, the report row is found by the text of its name resource.
        main.clickText(main.getString(row.nameResourceId))
        return follow(main, screen)
    }

    /** The settings screen → one of its rows. */
    private inline fun <reified T : Fragment> setting(titleId: Int, user: String = "daily.hanoi", password: String = "Daily@2025"): Pair<FragmentActivity, View> {
        // Reuses the account-menu path with the settings row and passes the credentials through
        // unchanged.
        val host = accountMenu(MenuType.ACCOUNT_SETTING, ManagementSettingActivity::class.java, user, password)
        host.clickText(host.getString(titleId))
        // The function is inline with reified T so that shown<T>() can look the settings fragment
        // up by its type. The caller gets the host for later sheets and the fragment's root view
        // for its fields.
        return host to host.shown<T>().requireView()
    }

    /**
     * Unqualified R here is this module's resources, while AppR is the app's. A flag of 0 makes
     * performIdentifierAction run the menu item's handler as if it were tapped, so the toolbar
     * does not need to be drawn.
     */
    private fun View.toolbarAction(id: Int) =
        findViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(id, 0)

    /**
     * Writes straight into the form field's inner text input, which is the text the form later
     * reads on save.
     */
    private fun View.input(id: Int, text: String) = findViewById<FormInputTextView>(id).textInput.setText(text)

    /**
     * Every list screen in these tests names its RecyclerView itemList, so one lookup serves
     * documents and reminders alike.
     */
    private fun View.list(): RecyclerView = findViewById(R.id.itemList)

    /**
     * The search box lives in the shared module's layout, hence the qualified R. Callers then wait
     * for the item count to drop, so the filtering follows the text change with no further tap.
     */
    private fun View.search(text: String) =
        findViewById<EditText>(vn.pelrevex.feature.share.R.id.etSearchText).setText(text)

    /** Taps the clickable view around this text under this view (a sheet's own window), once it shows. */
    private fun View.clickText(text: String) {
        // Holds the match made inside the lambda. It is a var because waitUntil's lambda assigns
        // it.
        var view: View? = null
        // Turns waitUntil's failure into an error that lists every text shown under this view, so
        // a missing label can be told apart from a slow one.
        runCatching { waitUntil { view = findShownText(this, text); view != null } }
            .onFailure { error("no \"$text\" among ${shownTexts(this)}") }
        // The matched view is usually a label inside a clickable row or cell. The walk climbs
        // parents until one has a click listener and taps that one.
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
    }

    @Test
    fun documentsSearchNarrowsTheListByName() {
        val host = accountMenu(MenuType.ACCOUNT_DOCUMENT, ManagementDocumentActivity::class.java)
        val screen = host.shown<DocumentListFragment>().requireView()
        // Waits for both seeded documents before typing, so the filter works on the loaded list
        // rather than on an empty one.
        waitUntil { screen.list().adapter?.itemCount == 2 }
        screen.search("Bảo hiểm")
        waitUntil { screen.list().adapter?.itemCount == 1 }
        waitUntil { shownTexts(screen).any { it.contains("Bảo hiểm TNDS") } }
        // Checked only after the waits above, so the excluded row has already had its chance to
        // disappear.
        assertTrue(shownTexts(screen).none { it.contains("Giấy đăng ký") })
    }

    @Test
    fun documentRowTakenOverByAValidPaperShowsItsExpiryInThePlainColour() {
        // The stored endDate is in epoch seconds. The current milliseconds divided by 1000, minus
        // 86,400 (one day), puts document 2's expiry one day in the past.
        server.store { find("documents", 2)!!.addProperty("endDate", System.currentTimeMillis() / 1000 - 86_400) } // the insurance ended yesterday
        val host = accountMenu(MenuType.ACCOUNT_DOCUMENT, ManagementDocumentActivity::class.java)
        val list = host.shown<DocumentListFragment>().requireView().list()
        waitUntil { list.adapter?.itemCount == 2 }
        val adapter = list.adapter as DocumentListAdapter
        // Finds where document 2 landed in the adapter's current order instead of assuming its
        // position.
        val expired = adapter.currentList.indexOfFirst { it.id == 2 }
        // Reads the text colour of the expiry value inside a bound row.
        val expiry = { row: DocumentListAdapter.ViewHolder -> row.itemView.findViewById<DocumentTextInfoView>(R.id.expiredDate).binding.valueText.currentTextColor }
        // A recycled row: it showed the ended insurance (in red), now the registration still valid.
        val recycled = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, expired) }
        // First bind: the ended paper must show in the error colour.
        assertEquals(host.getColor(R.color.status_error), expiry(recycled))
        // With exactly two items, 1 - expired swaps 0 with 1 and 1 with 0. The same holder is
        // rebound to the still-valid paper.
        adapter.onBindViewHolder(recycled, 1 - expired)
        // Compares the recycled holder with a fresh holder bound to the same item. Any colour left
        // over from the earlier bind shows up as a mismatch.
        assertEquals(expiry(adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 1 - expired) }), expiry(recycled))
    }

    @Test
    fun documentEditSavesTheNewNameOnTheServer() {
        val host = accountMenu(MenuType.ACCOUNT_DOCUMENT, ManagementDocumentActivity::class.java)
        val list = host.shown<DocumentListFragment>().requireView().list()
        // childCount > 0 ensures a row view exists to be clicked, not just adapter items.
        waitUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }
        list.getChildAt(0).performClick()
        val sheet = host.shown<DocumentDetailModalBottomSheetFragment>().requireView()
        // The seed paper has no issue date: pick today's (its expiry is in 2027).
        sheet.findViewById<FormInputTextSelectSingleView>(R.id.issuedDate).binding.contentView.performClick()
        // Accepts the picker's preselected day without choosing one.
        confirmDatePicker(host)
        sheet.input(R.id.name, "Đăng ký xe mới")
        sheet.toolbarAction(R.id.action_save)
        // Passes only once the save has reached the server's store, not just the form.
        waitUntil { server.store { list("documents").any { it.str("name") == "Đăng ký xe mới" } } }
    }

    @Test
    fun documentEditKeepsTheNameTypedBeforeADatePick() {
        val host = accountMenu(MenuType.ACCOUNT_DOCUMENT, ManagementDocumentActivity::class.java)
        val list = host.shown<DocumentListFragment>().requireView().list()
        waitUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }
        list.getChildAt(0).performClick()
        val sheet = host.shown<DocumentDetailModalBottomSheetFragment>().requireView()
        sheet.input(R.id.name, "Đăng ký xe trước ngày")
        sheet.select(R.id.issuedDate)
        confirmDatePicker(host)
        sheet.toolbarAction(R.id.action_save)
        waitUntil { server.store { list("documents").any { it.str("name") == "Đăng ký xe trước ngày" } } }
    }

    /** Documents → the list's add action → the new-paper form with its type (insurance) and vehicle picked. */
    private fun documentAddForm(): Pair<FragmentActivity, View> {
        val host = accountMenu(MenuType.ACCOUNT_DOCUMENT, ManagementDocumentActivity::class.java)
        val screen = host.shown<DocumentListFragment>().requireView()
        waitUntil { screen.list().adapter?.itemCount == 2 }
        // The add action opens the same detail sheet that editing uses, but empty.
        screen.toolbarAction(R.id.action_add)
        val sheet = host.shown<DocumentDetailModalBottomSheetFragment>().requireView()
        // Opens the document type picker. The insurance row is then found by its shared string
        // resource.
        sheet.select(R.id.documentType)
        host.shown<DocumentTypePickerBottomSheetFragment>().requireView()
            .clickText(host.getString(vn.pelrevex.feature.share.R.string.document_type_insurance))
        sheet.select(R.id.device)
        // Picks the seeded device whose id the add test later expects to be 107.
        host.shown<DevicePickerSingleBottomSheetFragment>().requireView().clickText("Thiết bị kho 107")
        return host to sheet
    }

    @Test
    fun documentAddSavesTheNewPaperWithThePickedDays() {
        val (host, sheet) = documentAddForm()
        sheet.select(R.id.issuedDate)
        // pickDay returns the day's UTC midnight in milliseconds, the same value the picker hands
        // the form.
        val issued = pickDay(host, 1)
        sheet.select(R.id.expiredDate)
        // Day 28 of the same shown month, so the expiry falls after the issue day.
        val expiry = pickDay(host, 28)
        settle() // the form takes the typed text and the picks first
        sheet.toolbarAction(R.id.action_save)
        // The seed holds two documents, so a third one means the save went through.
        waitUntil { server.store { list("documents").size } == 3 }
        // Copies the stored JSON record so the checks below read a snapshot taken inside the store
        // block.
        val saved = server.store { list("documents").last().deepCopy() }
        // The server keeps seconds, so each picked day is divided by 1000, for example
        // 1,700,006,400,000 ms becomes 1,700,006,400. Type 3 is the insurance picked in
        // documentAddForm.
        assertEquals(listOf<Any?>(3, 107, issued / 1000, expiry / 1000),
            listOf(saved.int("typeId"), saved.int("deviceId"), saved.long("startDate"), saved.long("endDate")))
    }

    @Test
    fun documentAddRefusesAnExpiryNotAfterTheIssueDay() {
        val (host, sheet) = documentAddForm()
        sheet.select(R.id.issuedDate)
        // Issue day 28 and expiry day 1 of the same month give an expiry before the issue day.
        pickDay(host, 28)
        sheet.select(R.id.expiredDate)
        pickDay(host, 1)
        settle() // the form takes the typed text and the picks first
        sheet.toolbarAction(R.id.action_save)
        waitUntil { ShadowToast.getTextOfLatestToast() == host.getString(vn.pelrevex.feature.share.R.string.form_error_end_date_must_behind_start_date) }
        // Lets any pending work finish before the store is checked, so a late save would still be
        // caught.
        settle()
        // Still the two seeded documents: the refused form sent nothing.
        assertEquals(2, server.store { list("documents").size })
    }

    @Test
    fun reminderAddSavesTheNewReminderWithThePickedStartDay() {
        val host = accountMenu(MenuType.ACCOUNT_REMINDER, ManagementRemindActivity::class.java)
        val screen = host.shown<ReminderListFragment>().requireView()
        waitUntil { screen.list().adapter?.itemCount == 2 }
        screen.toolbarAction(R.id.action_add)
        val sheet = host.shown<ReminderDetailModalBottomSheetFragment>().requireView()
        sheet.select(R.id.device)
        host.shown<DevicePickerSingleBottomSheetFragment>().requireView().clickText("Thiết bị kho 107")
        // Waits for the picked device to show in the sheet before the date picker is opened over
        // it.
        waitUntil { shownTexts(sheet).contains("Thiết bị kho 107") }
        sheet.select(R.id.dateBegin)
        val start = pickDay(host, 1)
        // The form shows the picked day.
        waitUntil { shownTexts(sheet).contains(DateTimeHelper.timeUtcToYyyyMMddString(start / 1000)) }
        settle() // the form takes the typed text and the picks first
        sheet.toolbarAction(R.id.action_save)
        // Two seeded reminders plus the new one.
        waitUntil { server.store { list("reminders").size } == 3 }
        val saved = server.store { list("reminders").last().deepCopy() }
        // activeFrom is stored in seconds, so the picked UTC midnight is divided by 1000.
        assertEquals(listOf<Any?>(107, start / 1000), listOf(saved.int("deviceId"), saved.long("activeFrom")))
    }

    @Test
    fun reminderSheetOpenWhileTheScreenTurnsIsBuiltAgain() {
        val host = accountMenu(MenuType.ACCOUNT_REMINDER, ManagementRemindActivity::class.java)
        val screen = host.shown<ReminderListFragment>().requireView()
        waitUntil { screen.list().adapter?.itemCount == 2 }
        screen.toolbarAction(R.id.action_add)
        // Makes sure the sheet is open before the activity is recreated.
        host.shown<ReminderDetailModalBottomSheetFragment>()
        host.recreate() // a turn: the screen and its open sheet are built again from the saved state
        waitUntil {
            // Looks for a resumed remind screen that is a new instance (!== host) and holds the
            // detail sheet again, which shows that the sheet came back with the recreated screen.
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .any { it is ManagementRemindActivity && it !== host && it.allFragments().any { f -> f is ReminderDetailModalBottomSheetFragment } }
        }
    }

    /**
     * Taps the content area of a single-select form field, which opens its picker: a date picker
     * or a list sheet.
     */
    private fun View.select(id: Int) = findViewById<FormInputTextSelectSingleView>(id).binding.contentView.performClick()

    /** In the open date picker: taps this day of the month it shows, then OK; gives the day (UTC midnight, ms). */
    private fun pickDay(host: FragmentActivity, day: Int): Long {
        // Waits until the picker is resumed, so its view and month pages exist.
        waitUntil { host.allFragments().any { it is com.google.android.material.datepicker.MaterialDatePicker<*> && it.isResumed } }
        // Takes the first MaterialDatePicker among the host's fragments. The callers open only one
        // at a time.
        val picker = host.allFragments().first { it is com.google.android.material.datepicker.MaterialDatePicker<*> }
                as com.google.android.material.datepicker.MaterialDatePicker<*>
        // The month pages are grids of days (their items are the days' UTC-midnight ms); the one opened holds the current choice.
        fun grids(v: View): List<android.widget.GridView> =
            (if (v is android.widget.GridView) listOf(v) else emptyList()) +
                (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList())
        // Cells whose item is not a Long, such as padding before the first day, become null and
        // never match a day.
        fun android.widget.GridView.days() = (0 until adapter.count).map { adapter.getItem(it) as? Long }
        var grid: android.widget.GridView? = null
        // Several month pages may be laid out at once. The page whose items include the picker's
        // current selection is taken as the month on screen.
        waitUntil { grid = grids(picker.requireView()).firstOrNull { picker.selection in it.days() }; grid != null }
        val days = grid!!.days()
        // The items are UTC midnights, so a UTC calendar is needed for the day of the month to
        // match. A local zone behind UTC would read the previous day.
        val utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        // Finds the first cell whose UTC day of the month equals the requested day.
        val position = days.indexOfFirst { it != null && utc.apply { timeInMillis = it }.get(java.util.Calendar.DAY_OF_MONTH) == day }
        // A GridView's children are only its visible cells, so the child index is the adapter
        // position minus firstVisiblePosition.
        grid!!.performItemClick(grid!!.getChildAt(position - grid!!.firstVisiblePosition), position, grid!!.adapter.getItemId(position))
        // Only the confirm button passes the tapped day to the form.
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // The returned value is the tapped cell's own item, which is the exact milliseconds the
        // picker confirms.
        return days[position]!!
    }

    @Test
    fun remindersListSearchAndDeleteALongPressedOne() {
        val host = accountMenu(MenuType.ACCOUNT_REMINDER, ManagementRemindActivity::class.java)
        val screen = host.shown<ReminderListFragment>().requireView()
        waitUntil { screen.list().adapter?.itemCount == 2 }
        screen.search("Đăng kiểm")
        // One matching item and one laid-out child, so getChildAt(0) is that reminder.
        waitUntil { screen.list().adapter?.itemCount == 1 && screen.list().childCount == 1 }
        // A long press on the row opens a confirmation dialog. Its positive button deletes the
        // reminder.
        screen.list().getChildAt(0).performLongClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // Only id 1 is left, so the reminder that matched the search and was deleted was the other
        // seeded one.
        waitUntil { server.store { list("reminders").map { it.int("id") } } == listOf(1) }
    }

    @Test
    fun reminderEditSavesTheNewNameOnTheServer() {
        val host = accountMenu(MenuType.ACCOUNT_REMINDER, ManagementRemindActivity::class.java)
        val list = host.shown<ReminderListFragment>().requireView().list()
        waitUntil { list.adapter?.itemCount == 2 && list.childCount > 0 }
        // Newest first: the oil-change reminder (id 1) heads the list.
        list.getChildAt(0).performClick()
        val sheet = host.shown<ReminderDetailModalBottomSheetFragment>().requireView()
        sheet.input(R.id.name, "Thay dầu 10.000 km")
        sheet.toolbarAction(R.id.action_save)
        // The reminder is looked up in the store by its id and its new name is checked there.
        waitUntil { server.store { find("reminders", "1")!!.str("name") } == "Thay dầu 10.000 km" }
    }

    @Test
    fun changeUsernameWithTheMailedCode() {
        // Runs as the transport company, which the store holds as user 11.
        val (host, screen) = setting<ChangeUsernameFragment>(R.string.setting_menu_change_username, "vantai.minhanh", "MinhAnh@2025")
        // The field is enabled only after the screen is ready, so typing earlier could be lost.
        waitUntil { screen.findViewById<View>(R.id.txtUsername).isEnabled }
        screen.findViewById<EditText>(R.id.txtUsername).setText("vantai.moi")
        settle() // the form takes the typed text and the picks first
        screen.findViewById<View>(R.id.btnSave).performClick()
        val sheet = host.shown<EmailConfirmModalBottomSheetFragment>().requireView()
        // Waits until the server has recorded a code for user 11 and this new name.
        waitUntil { server.store { renameCode(11, "vantai.moi") } != null }
        // Types exactly the code the server recorded for this request.
        sheet.findViewById<EditText>(vn.pelrevex.feature.share.R.id.txtConfirmCode).setText(server.store { renameCode(11, "vantai.moi") })
        sheet.findViewById<View>(vn.pelrevex.feature.share.R.id.btnNext).performClick()
        // The rename is checked on the stored user record, not on the screen.
        waitUntil { server.store { user(11)!!.str("username") } == "vantai.moi" }
    }

    @Test
    fun linkEmailWithTheMailedCode() {
        val (host, screen) = setting<LinkEmailFragment>(R.string.setting_menu_link_email)
        screen.findViewById<EditText>(R.id.txtEmail).setText("daily@hanoi.example.vn")
        // Save becomes enabled once the typed e-mail is accepted by the form.
        waitUntil { screen.findViewById<View>(R.id.btnSave).isEnabled }
        settle() // the form takes the typed text and the picks first
        screen.findViewById<View>(R.id.btnSave).performClick()
        val sheet = host.shown<EmailConfirmModalBottomSheetFragment>().requireView()
        // The code is keyed by user 10 and the e-mail typed above.
        waitUntil { server.store { mailedCode(10, "daily@hanoi.example.vn") } != null }
        sheet.findViewById<EditText>(vn.pelrevex.feature.share.R.id.txtConfirmCode).setText(server.store { mailedCode(10, "daily@hanoi.example.vn") })
        sheet.findViewById<View>(vn.pelrevex.feature.share.R.id.btnNext).performClick()
        // A link with this user id and the e-mail as its key shows the server accepted the code.
        waitUntil { server.store { list("userLinks").any { it.int("userId") == 10 && it.str("key") == "daily@hanoi.example.vn" } } }
        // After linking, the screen shows the remove-e-mail button.
        waitUntil { screen.findViewById<View>(R.id.btnRemoveEmail).isShown }
    }

    @Test
    fun localConfigurationSavesTheChosenLaunchScreen() {
        val (host, screen) = setting<ChangeConfigureFragment>(R.string.setting_menu_change_configure)
        // Any launch option other than the current one, so that a successful save is visible in
        // AppState.
        val choice = LaunchOption.entries.first { it != AppState.getInstance().userConfig.launchOption }
        screen.findViewById<FormInputTextSelectSingleView>(R.id.launchScreen).binding.contentView.performClick()
        // The picker row is found by the option's display name, the same text the field then
        // shows.
        host.shown<ItemPickerModalBottomSheetFragment>().requireView().clickText(host.getString(ConfigHelper.getLaunchModeDisplayName(choice)))
        waitUntil { shownTexts(screen).contains(host.getString(ConfigHelper.getLaunchModeDisplayName(choice))) }
        settle() // the form takes the typed text and the picks first
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Success means the saved choice reached the app's user configuration.
        waitUntil { AppState.getInstance().userConfig.launchOption == choice }
    }

    @Test
    fun reportSummaryByDeviceShowsARowPerDevice() {
        val report = report(MenuType.REPORT_SUMMARY_BY_DEVICE, ReportSummaryByDeviceActivity::class.java)
        val screen = report.shown<SummaryByDeviceFragment>().requireView()
        // Opens the multi-device picker. Each tap toggles one device and Done applies the set.
        screen.findViewById<View>(R.id.deviceSelectView).performClick()
        val picker = report.shown<DevicePickerMultiBottomSheetFragment>().requireView()
        picker.clickText("Xe tải Hino 01")
        picker.clickText("Xe bán tải Ford")
        picker.findViewById<View>(vn.pelrevex.feature.share.R.id.btnDone).performClick()
        waitUntil { shownTexts(screen).containsAll(listOf("Xe tải Hino 01", "Xe bán tải Ford")) }
        // The total row (the last) adds up the fuel too: here the one device with a fuel sensor.
        screen.clickText(report.getString(R.string.label_search))
        // Only the data rows carry click listeners. Column 11 holds fuel consumed, with "-" for a
        // device that has no reading.
        val fuelConsumed = { tableRows(screen).filter { it.hasOnClickListeners() }.map { (it.getChildAt(11) as TextView).text.toString() } }
        // Two device rows plus the total row.
        waitUntil { fuelConsumed().size == 3 }
        // Only one device has a fuel sensor, so its value must equal the total, for example "12.5"
        // and "12.5".
        assertEquals(fuelConsumed().first { it != "-" }, fuelConsumed().last())
    }

    /**
     * Collects every TableRow under the view depth-first, in layout order. The total row therefore
     * comes last.
     */
    private fun tableRows(v: View): List<TableRow> =
        if (v is TableRow) listOf(v) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { tableRows((v as ViewGroup).getChildAt(it)) }

    @Test
    @Config(qualifiers = TALL_PHONE)
    fun reportSpeedShowsTheChart() {
        val report = report(MenuType.REPORT_CHART_SPEED, ReportSpeedChartActivity::class.java)
        val screen = report.shown<SpeedChartFragment>().requireView()
        // The chart list fills only after a device is picked.
        pickDevice(report, screen, "Xe tải Hino 01")
        // At least one chart item means the report returned data for the device.
        waitUntil { (screen.findViewById<RecyclerView>(R.id.chartList).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    @Config(qualifiers = TALL_PHONE)
    fun reportTripListOpensATripOnItsMapSheet() {
        val report = report(MenuType.REPORT_MOVEMENT_TRIPS, ReportTripListActivity::class.java)
        val screen = report.shown<TripListFragment>().requireView()
        pickDevice(report, screen, "Xe tải Hino 01")
        // Tapping the trip's address opens its detail sheet.
        screen.clickText("Nút giao Pháp Vân, Hoàng Mai, Hà Nội")
        val sheet = report.shown<TripListDetailModalBottomSheetFragment>()
        // The sheet's map centres on the trip's start (marker A), in Hà Nội.
        waitUntil {
            // The map target must lie within 0.5 degrees of latitude 21.0 and longitude 105.8.
            sheet.mMap.cameraPosition.target.let { abs(it.latitude - 21.0) < 0.5 && abs(it.longitude - 105.8) < 0.5 }
        }
        // The total row (the last, under the heading and the trips) adds up every trip's fuel, the first trip's included.
        val consumed = tableRows(screen).filter { it.childCount > 11 }.drop(1).map { (it.getChildAt(10) as TextView).text.toString().toDouble() }
        // The trips' values must add up to the last row within 0.01, for example 1.2 plus 3.4
        // giving 4.6.
        assertEquals(consumed.dropLast(1).sum(), consumed.last(), 0.01)
        // Its fuel chart puts each reading (a minute apart here) at a time of its own.
        val chart = sheet.requireView().findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.fuelChart)
        // More than one entry is needed for the distinctness check to mean anything.
        waitUntil { (chart.data?.getDataSetByIndex(0)?.entryCount ?: 0) > 1 }
        val times = chart.data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).x } }
        // The x values are the readings' times. Any duplicate makes the distinct count smaller
        // than the size.
        assertEquals(times.size, times.distinct().size)
    }

    /** The report's device selector → the single-device picker → this device. */
    private fun pickDevice(report: FragmentActivity, screen: View, name: String) {
        // The report's select button opens the single-device picker.
        screen.findViewById<View>(vn.pelrevex.feature.share.R.id.btnSelect).performClick()
        report.shown<DevicePickerSingleBottomSheetFragment>().requireView().clickText(name)
    }

    private fun confirmDatePicker(host: FragmentActivity) {
        // Same wait and lookup as pickDay, but no day is tapped, so the current selection is
        // confirmed as it is.
        waitUntil { host.allFragments().any { it is com.google.android.material.datepicker.MaterialDatePicker<*> && it.isResumed } }
        val picker = host.allFragments().first { it is com.google.android.material.datepicker.MaterialDatePicker<*> }
                as com.google.android.material.datepicker.MaterialDatePicker<*>
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    }
}
