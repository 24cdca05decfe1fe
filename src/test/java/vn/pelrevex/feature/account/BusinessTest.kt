/*
 * The distributor's business operations (feature/account business screens) from the program's
 * start, against the server stand-in: daily.hanoi opens the business screen from the account tab,
 * taps an operation, fills its form through the pickers a person uses and confirms; each test
 * checks the result in the stand-in's store. One test a job.
 */
package vn.pelrevex.feature.account

import android.Manifest
import android.app.Activity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiModalBottomSheet
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowToast
import vn.pelrevex.android.findView
import java.text.SimpleDateFormat
import java.util.Date
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.clickText
import vn.pelrevex.android.findShownText
import vn.pelrevex.android.follow
import vn.pelrevex.android.settle
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownDialog
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.shownState
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.business.BusinessActivity
import vn.pelrevex.android.ui.business.features.DeviceAddActivity
import vn.pelrevex.android.ui.business.features.DeviceChangeServiceActivity
import vn.pelrevex.android.ui.business.features.DeviceModifyServiceExpiryDateActivity
import vn.pelrevex.android.ui.business.features.DeviceMoveActivity
import vn.pelrevex.android.ui.business.features.DeviceRenewalActivity
import vn.pelrevex.feature.account.ui.business.deviceRenewal.DeviceRenewalSuccessFragment
import vn.pelrevex.android.ui.business.features.MoveWalletCardActivity
import vn.pelrevex.android.ui.business.features.MoveWalletPointActivity
import vn.pelrevex.android.ui.business.features.UserMoveActivity
import vn.pelrevex.android.ui.business.features.UserResetPasswordActivity
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.account.ui.business.businessMenu.BusinessMenuFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment
import vn.pelrevex.android.R as AppR
import vn.pelrevex.feature.share.R as ShareR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // the business menu and the forms are taller than the default screen
class BusinessTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    private fun device(id: Int) = server.store { list("devices").first { it.int("id") == id }.deepCopy() }

    /** daily.hanoi → galaxy account tab → business → the operation with this title (section 1 or 2) → its screen. */
    private fun operation(titleId: Int, screen: Class<out Activity>, section: Int = 0): FragmentActivity {
        signInToMain("daily.hanoi", "Daily@2025")
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>()
        main.clickText(main.getString(R.string.account_business))
        val business = follow(main, BusinessActivity::class.java)
        // The menu's rows come from a load: the section is scrolled to once they are there.
        val menu = business.shown<BusinessMenuFragment>().requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { (menu.adapter?.itemCount ?: 0) > section }
        // Scrolled to until the entry shows, as a person scrolls again when the page moved under it.
        waitUntil { menu.scrollToPosition(section); findShownText(menu, business.getString(titleId)) != null }
        business.clickText(business.getString(titleId))
        return follow(business, screen)
    }

    /**
     * The form of the operation's screen (its one fragment with a view), once a form that opens
     * with the signed-in account as its source shows it: each pick rebuilds the form it started
     * from, so a pick made before the source has landed loses it.
     */
    private fun FragmentActivity.form(): View {
        waitUntil { allFragments().any { it.isResumed && it.view != null } }
        val form = allFragments().first { it.isResumed && it.view != null }.requireView()
        form.findViewById<View>(R.id.sourceAccount)?.let { source -> waitUntil { findShownText(source, "daily.hanoi") != null } }
        return form
    }

    /**
     * Taps a field, then this account in the account tree sheet: the signed-in account is the
     * sheet's header; one deeper than the first level is found through the sheet's search.
     */
    private fun FragmentActivity.pickUser(field: View, username: String, search: Boolean = false) {
        val before = shownTexts(field)
        field.tapInside()
        val sheet = shown<UserTreeModalBottomSheetFragment>().requireView()
        when {
            username == "daily.hanoi" -> sheet.findViewById<View>(ShareR.id.currentAccountView).performClick()
            search -> {
                sheet.findViewById<android.widget.EditText>(ShareR.id.textSearchInput).setText(username.take(5))
                sheet.tapText(username)
            }
            else -> sheet.tapText(username)
        }
        waitUntil { allFragments().none { it is UserTreeModalBottomSheetFragment } }
        // The form shows the pick before the next field is filled (the signed-in account may stand there already).
        if (username != "daily.hanoi") waitUntil { shownTexts(field) != before }
    }

    /** Taps the view, or the first view inside it that takes taps (a form field's content row). */
    private fun View.tapInside() {
        fun find(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(this)!!.performClick()
    }

    private fun View.tapText(text: String) {
        var view: View? = null
        runCatching { waitUntil { view = findShownText(this, text); view != null } }
            .onFailure { error("'$text' not shown; shown: ${shownTexts(this)}") }
        while (!view!!.hasOnClickListeners()) view = view!!.parent as View
        view!!.performClick()
    }

    /** Types into the text box inside this form field. */
    private fun View.input(id: Int, text: String) {
        settle() // the picks' loads land first
        findView(findViewById(id), EditText::class.java)!!.setText(text)
        settle()
    }

    /**
     * Taps a field, then the row with this text in the picker sheet it opens; a device picker
     * lists the signed-in account's own devices until a search reaches the sub-accounts'.
     */
    private fun FragmentActivity.pick(field: View, text: String, search: String? = null, done: String? = null) {
        val shown = allFragments().size
        val before = shownState(field)
        field.tapInside()
        waitUntil { allFragments().size > shown && allFragments().last().let { it.isResumed && it.view != null } }
        val sheet = allFragments().last()
        search?.let { findView(sheet.requireView(), EditText::class.java)!!.setText(it) }
        sheet.requireView().tapText(text)
        done?.let { sheet.requireView().tapText(it) }
        waitUntil { sheet !in allFragments() }
        // The form shows the pick before the next field is filled, as pickUser waits for it (a field
        // that already showed this value shows no change).
        runCatching { waitUntil(5_000) { shownState(field) != before || findShownText(field, text) != null } }
    }

    /** Accepts the last confirmation: an alert's positive button, or the confirm sheet's button. */
    private fun confirm() {
        val dialog = runCatching { shownDialog { it is AlertDialog || it.findViewById<View>(R.id.btnConfirm) != null } }
            .getOrElse { error("no confirmation; last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") }
        if (dialog is AlertDialog) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else dialog.findViewById<View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun moveUserPutsTheAccountUnderTheOtherParent() {
        // taixe.hung (13) sits under vantai.minhanh; it moves up under the distributor itself.
        val host = operation(R.string.account_business_move_user, UserMoveActivity::class.java, section = 1)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.moveAccount), "taixe.hung", search = true)
        host.pickUser(form.findViewById(R.id.targetAccount), "daily.hanoi")
        form.findViewById<View>(R.id.btnMove).performClick()
        confirm()
        waitUntil { server.store { user(13)!!.int("parentId") } == 10 }
    }

    @Test
    fun resetPasswordGivesTheUserTheNewPassword() {
        val host = operation(R.string.account_business_reset_password, UserResetPasswordActivity::class.java, section = 1)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.targetAccount), "vantai.minhanh")
        form.input(R.id.newPassword, "Reset@2026")
        form.findViewById<View>(R.id.btnReset).performClick()
        confirm()
        waitUntil { server.store { user(11)!!.str("password") } == "Reset@2026" }
    }

    @Test
    fun moveDeviceGivesItToTheTargetAccount() {
        val host = operation(R.string.account_business_move_device, DeviceMoveActivity::class.java, section = 1)
        val form = host.form()
        // The picker lists the sub-accounts' devices from the start, as its search does.
        host.pick(form.findViewById(R.id.moveDevice), "Xe bán tải Ford", done = "Confirm")
        host.pickUser(form.findViewById(R.id.targetAccount), "xekhach.thanhcong")
        form.findViewById<View>(R.id.btnMove).performClick()
        confirm()
        waitUntil { device(103).int("userId") == 12 }
    }

    @Test
    fun changeExpiryDateSetsThePickedDay() {
        val host = operation(R.string.business_modify_service_expiry_date_device, DeviceModifyServiceExpiryDateActivity::class.java)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.accountSelect), "daily.hanoi")
        host.pick(form.findViewById(R.id.deviceSelect), "Xe tải Hino 01", search = "Hino")
        // The date picker opens on today; its OK keeps that day.
        form.findViewById<View>(R.id.dateSelect).tapInside()
        val picker = host.shown<com.google.android.material.datepicker.MaterialDatePicker<*>>()
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        waitUntil { device(101).str("serviceExpire") == "$today 23:59:59" }
    }

    @Test
    fun movePointsTakesThemFromTheDistributorsWalletToTheUsersAndGoesHome() {
        // The form opens with the signed-in account as the source; its 120 points cover 20. The
        // target check lets a move through up to the target wallet's points: vantai.minhanh holds 30.
        server.store { user(11)!!.addProperty("point", 30) }
        val host = operation(R.string.business_move_wallet_points, MoveWalletPointActivity::class.java)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.targetAccount), "vantai.minhanh")
        form.input(R.id.numberOfPoint, "20")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        waitUntil { server.store { user(11)!!.int("point") } == 50 }
        assertEquals(100, server.store { user(10)!!.int("point") })
        waitUntil { host.isFinishing }
    }

    @Test
    fun movePointsRefusesMoreThanTheTargetCheckAllows() {
        // xekhach.thanhcong's wallet is empty, so the target check refuses 20 points.
        val host = operation(R.string.business_move_wallet_points, MoveWalletPointActivity::class.java)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.targetAccount), "xekhach.thanhcong")
        form.input(R.id.numberOfPoint, "20")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == host.getString(R.string.form_error_number_of_point_not_enough) }
        assertEquals(120, server.store { user(10)!!.int("point") })
    }

    @Test
    fun moveCardsOfAPackageToTheUser() {
        // daily.hanoi holds 5 renewal cards of the 12-month car package.
        val host = operation(R.string.business_move_wallet_cards, MoveWalletCardActivity::class.java)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.targetAccount), "vantai.minhanh")
        host.pick(form.findViewById(R.id.servicePackSelector), host.getString(R.string.service_package_car))
        form.input(R.id.numberOfCard, "2")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        waitUntil { cards(11, 5) == 2 }
        assertEquals(3, cards(10, 5))
    }

    private fun cards(userId: Int, serviceId: Int, actionType: Int = 0) = server.store { list("walletCards")
        .firstOrNull { it.int("userId") == userId && it.int("serviceId") == serviceId && it.int("actionType") == actionType }?.int("card") }

    @Test
    fun importStockDeviceIntoTheUsersAccountForPoints() {
        // Device 107 sits in the distributor's stock; the car package costs 12 of its 120 points.
        val host = operation(R.string.business_device_add, DeviceAddActivity::class.java)
        val form = host.form()
        host.pickUser(form.findViewById(R.id.targetAccount), "vantai.minhanh")
        host.pick(form.findViewById(R.id.servicePackSelector), host.getString(R.string.service_package_car))
        host.pick(form.findViewById(R.id.typeSelector), "GT06N")
        host.pick(form.findViewById(R.id.iconSelector), "Car")
        host.pick(form.findViewById(R.id.timeZoneSelector), "(UTC +07:00) Asia/Ho_Chi_Minh")
        form.input(R.id.imei, "865123040000107")
        form.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        waitUntil { device(107).int("userId") == 11 }
        assertEquals(5, device(107).int("serviceId"))
        assertEquals(108, server.store { user(10)!!.int("point") })
    }

    @Test
    fun renewDeviceWithACardExtendsItsServiceByThePackagesYear() {
        // A renewal card of device 101's car package adds the package's 12 months to its running service.
        val before = device(101).str("serviceExpire")!!
        val host = operation(R.string.business_renewal_device, DeviceRenewalActivity::class.java)
        val form = host.form()
        host.pick(form.findViewById(R.id.deviceSelect), "Xe tải Hino 01", search = "Hino")
        settle()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        // The pack's summary screen: its confirm sends the renewal.
        waitUntil { host.allFragments().any { it is DeviceRenewalSuccessFragment && it.isResumed } }
        host.shown<DeviceRenewalSuccessFragment>().requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { device(101).str("serviceExpire") != before }
        assertEquals("${before.take(4).toInt() + 1}${before.drop(4)}", device(101).str("serviceExpire"))
        assertEquals(4, cards(10, 5))
    }

    @Test
    fun changePackagePaysTheDifferenceInPoints() {
        // Device 101 moves from the car package (12 points) to the camera one (24): 12 points more.
        val host = operation(R.string.business_change_service_package_device, DeviceChangeServiceActivity::class.java)
        val form = host.form()
        host.pick(form.findViewById(R.id.deviceSelect), "Xe tải Hino 01", search = "Hino")
        host.pick(form.findViewById(R.id.servicePackageSelect), host.getString(R.string.service_package_car_plus))
        settle()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        confirm()
        waitUntil { device(101).int("serviceId") == 15 }
        assertEquals(108, server.store { user(10)!!.int("point") })
    }

    @Test
    fun scannedLabelFillsTheImportsImei() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) } // the scan's beep
        val host = operation(R.string.business_device_add, DeviceAddActivity::class.java)
        val imei = host.form().findViewById<View>(R.id.imei)
        imei.findViewById<View>(ShareR.id.endIcon).performClick()
        // The scanner takes one code a second; the camera hands the decoded label to its callback.
        val sheet = host.shown<ScanImeiModalBottomSheet>()
        val callback = ScanImeiModalBottomSheet::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(sheet) as BarcodeCallback
        Thread.sleep(1100)
        callback.barcodeResult(BarcodeResult(Result("865123040000107 SN-107", null, null, BarcodeFormat.CODE_128), null))
        waitUntil { findView(imei, EditText::class.java)!!.text.toString() == "865123040000107" }
    }
}
