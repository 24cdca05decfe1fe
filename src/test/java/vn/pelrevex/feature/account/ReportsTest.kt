/*
 * The report screens from the program's start (report tab of the main screen → a report row),
 * against the server stand-in: the fuel and temperature charts, the trip detail points and the
 * photo report. One test a job.
 */
package vn.pelrevex.feature.account

import android.app.Activity
import android.view.View
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.int
import stubs.server.long
import stubs.server.trackOf
import stubs.server.twoFactorCode
import vn.pelrevex.android.launch
import vn.pelrevex.android.ui.ManagerActivity
import vn.pelrevex.feature.auth.loginController
import vn.pelrevex.feature.auth.openedMainScreen
import vn.pelrevex.feature.auth.screen
import vn.pelrevex.feature.auth.signIn
import vn.pelrevex.feature.auth.startLogin
import vn.pelrevex.feature.auth.type
import vn.pelrevex.feature.auth.view
import vn.pelrevex.feature.share.bottomSheet.modal.emailConfirm.EmailConfirmModalBottomSheetFragment
import org.robolectric.annotation.Config
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.clickText
import vn.pelrevex.android.findShownText
import vn.pelrevex.android.findView
import vn.pelrevex.android.follow
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.settle
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.main.galaxy.MainGalaxyActivity
import vn.pelrevex.android.ui.report.ReportFuelChartActivity
import vn.pelrevex.android.ui.report.ReportTemperatureChartActivity
import vn.pelrevex.android.ui.report.ReportTripDetailActivity
import vn.pelrevex.android.ui.report.ReportPhotoActivity
import vn.pelrevex.feature.account.ui.reports.tripDetail.TripDetailFragment
import vn.pelrevex.feature.account.ui.reports.photoList.PhotoListFragment
import vn.pelrevex.feature.share.bottomSheet.modal.dataLog.DataLogModalBottomSheetFragment
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.feature.account.ui.reportMenu.ReportMenuFragment
import vn.pelrevex.feature.account.ui.reports.fuelChart.FuelChartFragment
import vn.pelrevex.feature.account.ui.reports.temperatureChart.TemperatureChartFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.android.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp") // the report forms and charts are taller than a small screen
class ReportsTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** Sign-in (by default the transport company, whose first device has today's track) → the galaxy main screen → report tab → this report row → its screen. */
    private fun report(row: MenuType, screen: Class<out Activity>, signIn: () -> Unit = { signInToMain("vantai.minhanh", "MinhAnh@2025") }): FragmentActivity {
        signIn()
        val main = openVariant(MainGalaxyActivity::class.java)
        main.selectTab(AppR.id.tab_report)
        val menu = main.shown<ReportMenuFragment>().requireView()
        // The lower sections (the camera's) lie below the screen: scrolled to, as a person would.
        findView(menu, RecyclerView::class.java)?.let { list -> waitUntil { (list.adapter?.itemCount ?: 0) > 0 }; list.scrollToPosition(list.adapter!!.itemCount - 1) }
        main.clickText(main.getString(row.nameResourceId))
        return follow(main, screen)
    }

    /** The coach company's sign-in: it asks for the code mailed to the account (its coach has the cabin thermometer). */
    private fun signInCoachCompany() {
        val launcher = launch(ManagerActivity::class.java, Intent()).setup().get()
        val login = startLogin(shadowOf(launcher).nextStartedActivity)
        login.screen().signIn("xekhach.thanhcong", "ThanhCong@2025")
        val sheet = login.shown<EmailConfirmModalBottomSheetFragment>()
        sheet.type(vn.pelrevex.feature.share.R.id.txtConfirmCode, server.store { twoFactorCode("xekhach.thanhcong") }!!)
        sheet.view<View>(vn.pelrevex.feature.share.R.id.btnNext).performClick()
        waitUntil { login.openedMainScreen() }
        loginController!!.pause().stop() // covered by the main screen
    }

    /** The report's device selector → the single-device picker → this device. */
    private fun pickDevice(report: FragmentActivity, screen: View, name: String) {
        screen.findViewById<View>(vn.pelrevex.feature.share.R.id.btnSelect).performClick()
        val picker = report.shown<DevicePickerSingleBottomSheetFragment>().requireView()
        var row: View? = null
        runCatching { waitUntil { row = findShownText(picker, name); row != null } }
            .onFailure { error("no \"$name\" among ${shownTexts(picker)}") }
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
    }

    /** The charts the report's list shows, once it shows this many. */
    private fun View.charts(count: Int): List<LineChart> {
        val list = findViewById<RecyclerView>(R.id.chartList)
        waitUntil { list.adapter?.itemCount == count && list.childCount == count }
        return (0 until count).map { findView(list.getChildAt(it), LineChart::class.java)!! }
    }

    @Test
    fun fuelChartDrawsTheTankLevelOfToday() {
        val report = report(MenuType.REPORT_CHART_FUEL, ReportFuelChartActivity::class.java)
        val screen = report.shown<FuelChartFragment>().requireView()
        waitUntil { shownTexts(screen).contains("Xe tải Hino 01") } // its first fuel-metered truck, picked for the person
        screen.findViewById<View>(R.id.btnSearch).performClick()
        val chart = screen.charts(1).single()
        // A point a track point today, the level falling to the tank's reading now (63.5 L).
        val fuel = chart.data.getDataSetByIndex(0)
        assertEquals(server.store { trackOf(find("devices", "101")!!).size }, fuel.entryCount)
        assertEquals(63.5f, fuel.getEntryForIndex(fuel.entryCount - 1).y, 0.01f)
        // The summary's totals: the levels at the start and the end, and the fuel used between them.
        val used = fuel.getEntryForIndex(0).y - 63.5f
        assertTrue(shownTexts(screen).containsAll(listOf("63.5 (L)", "%.1f (L)".format(fuel.getEntryForIndex(0).y), "%.1f (L)".format(used))))
    }

    @Test
    fun temperatureChartDrawsTheCabinSensor() {
        val report = report(MenuType.REPORT_CHART_TEMPERATURE, ReportTemperatureChartActivity::class.java, ::signInCoachCompany)
        val screen = report.shown<TemperatureChartFragment>().requireView()
        waitUntil { shownTexts(screen).contains("Xe khách 45 chỗ số 1") }
        screen.findViewById<View>(R.id.btnSearch).performClick()
        val chart = screen.charts(1).single()
        assertTrue(shownTexts(screen).contains("Nhiệt độ khoang khách"))
        // A reading a track point today, around the sensor's 24.5 °C.
        val line = chart.data.getDataSetByIndex(0)
        assertEquals(server.store { trackOf(find("devices", "104")!!).size }, line.entryCount)
        assertTrue((0 until line.entryCount).all { abs(line.getEntryForIndex(it).y - 24.5f) <= 1.5f })
    }

    @Test
    fun tripDetailListsTheLoggedPointsAndOpensOne() {
        val report = report(MenuType.REPORT_MOVEMENT_TRIP_DETAIL, ReportTripDetailActivity::class.java)
        val screen = report.shown<TripDetailFragment>().requireView()
        pickDevice(report, screen, "Xe tải Hino 01")
        screen.findViewById<View>(R.id.btnSearch).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.chartList)
        // The truck's points of today (all within the first 10 km), one row each.
        val points = server.store { trackOf(find("devices", "101")!!).size }
        waitUntil { list.adapter?.itemCount == points && list.childCount > 0 }
        list.getChildAt(0).performClick()
        val sheet = report.shown<DataLogModalBottomSheetFragment>().requireView()
        waitUntil { shownTexts(sheet).contains("Nút giao Pháp Vân, Hoàng Mai, Hà Nội") }
    }

    @Test
    fun tripDetailShowsTheNextDevicesPointsAlone() {
        val report = report(MenuType.REPORT_MOVEMENT_TRIP_DETAIL, ReportTripDetailActivity::class.java)
        val screen = report.shown<TripDetailFragment>().requireView()
        val list = screen.findViewById<RecyclerView>(R.id.chartList)
        // The truck's points, then the pickup's fewer ones: the list shows only the pickup's.
        for ((name, id) in listOf("Xe tải Hino 01" to "101", "Xe bán tải Ford" to "103")) {
            pickDevice(report, screen, name)
            screen.findViewById<View>(R.id.btnSearch).performClick()
            val points = server.store { trackOf(find("devices", id)!!).size }
            waitUntil { list.adapter?.itemCount == points && list.childCount > 0 }
        }
        settle()
        assertEquals(list.adapter!!.itemCount, list.childCount)
    }

    @Test
    fun photoReportGroupsTheCoachPhotosByHour() {
        val report = report(MenuType.REPORT_PHOTO, ReportPhotoActivity::class.java, ::signInCoachCompany)
        val screen = report.shown<PhotoListFragment>().requireView()
        waitUntil { shownTexts(screen).contains("Xe khách 45 chỗ số 1") }
        screen.findViewById<View>(R.id.btnSearch).performClick()
        // Each group is headed by its hour range, the earlier hour first ("16h - 17h").
        val hour = SimpleDateFormat("HH", Locale.ROOT)
        val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).let { f -> { s: Long -> f.format(Date(s * 1000)) == f.format(Date()) } }
        val headers = server.store { list("photos").filter { it.int("deviceId") == 104 && today(it.long("createdAt")!!) }.map { it.long("createdAt")!! } }
            .map { "${hour.format(Date(it * 1000))}h - ${hour.format(Date((it + 3600) * 1000))}h" }.toSet()
        waitUntil { shownTexts(screen).containsAll(headers) }
    }
}
