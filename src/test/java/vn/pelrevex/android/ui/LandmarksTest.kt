/*
 * The landmark (POI) detail screen from the program's start, against the server stand-in: sign in,
 * the account tab's Landmarks row, then a landmark of the list (edit) or the list's add action
 * (create); the map, the name/description/icon sheet and what the server keeps. One test a job.
 */
package vn.pelrevex.android.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.double
import stubs.server.int
import stubs.server.str
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.follow
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.shown
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.account.landmark.LandmarkDetailBottomSheetDialog
import vn.pelrevex.android.ui.account.landmark.ManagementLandmarkActivity
import vn.pelrevex.android.ui.account.landmark.landmark_detail.LandmarkDetailFragment
import vn.pelrevex.android.ui.main.advanced.MainAdvancedActivity
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.findText
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.android.R as AppR
import vn.pelrevex.feature.account.R as AccountR

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class LandmarksTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /** A copy of the stand-in's landmarks, taken on the server's thread. */
    private fun landmarks() = server.store { list("landmarks").map { it.deepCopy() } }

    @Test
    fun landmarkEditOpensItOnTheMapAndSavesNameAndIconFromTheSheet() {
        val screen = openLandmarks()
        rows(screen).row("Kho hàng Minh Anh").performClick()
        val detail = screen.shown<LandmarkDetailFragment>()
        assertEquals("Kho hàng Minh Anh", detail.requireView().findViewById<MaterialToolbar>(AppR.id.topAppBar).title)
        // The saved landmark comes from the server and the map centres on it.
        waitUntil { detail.mapIsReady && detail.mMap.cameraPosition.target.near(LatLng(20.956, 105.842)) }

        val refused = openSheet(screen)
        assertEquals("Kho hàng Minh Anh", refused.binding.name.text.toString())
        // An empty name is refused and the landmark keeps its own.
        refused.binding.name.setText("")
        refused.binding.btnSave.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Name is required" }
        assertEquals("Kho hàng Minh Anh", landmarks().first { it.int("id") == 1 }.str("name"))

        val sheet = openSheet(screen)
        sheet.binding.name.setText("Kho Minh Anh mới")
        pickIcon(sheet, "Store")
        sheet.binding.btnSave.performClick()

        waitUntil { landmarks().first { it.int("id") == 1 }.str("name") == "Kho Minh Anh mới" }
        val saved = landmarks().first { it.int("id") == 1 }
        assertEquals(2, saved.int("poiType"))
        assertEquals("Kho chính, cổng số 2", saved.str("description"))
        // The screen closes on success and the list shows the new name.
        waitUntil { screen.allFragments().none { it is LandmarkDetailFragment } }
        waitUntil { findText(rows(screen), "Kho Minh Anh mới") != null }
    }

    @Test
    fun landmarkAddPlacesANewOneWhereTheMapIsTapped() {
        val screen = openLandmarks()
        toolbarAction(screen, AppR.id.action_add)
        val detail = screen.shown<LandmarkDetailFragment>()
        assertEquals(screen.getString(AppR.string.geo_landmark_add), detail.requireView().findViewById<MaterialToolbar>(AppR.id.topAppBar).title)
        waitUntil { detail.mapIsReady }
        val tapped = tapMap(detail)

        val sheet = openSheet(screen)
        sheet.binding.name.setText("Trạm xăng Pháp Vân")
        sheet.binding.desc.setText("Đổ dầu")
        pickIcon(sheet, "Gas station")
        sheet.binding.btnSave.performClick()

        waitUntil { landmarks().any { it.str("name") == "Trạm xăng Pháp Vân" } }
        val created = landmarks().first { it.str("name") == "Trạm xăng Pháp Vân" }
        assertEquals(11, created.int("userId"))
        assertEquals(1, created.int("poiType"))
        assertEquals("Đổ dầu", created.str("description"))
        assertTrue(LatLng(created.double("lat")!!, created.double("lng")!!).near(tapped, 1e-4))
    }

    @Test
    fun landmarkAddRefusesAnEmptyNameThenPlacesItAtTheMapCentre() {
        val screen = openLandmarks()
        val before = landmarks().size
        toolbarAction(screen, AppR.id.action_add)
        val detail = screen.shown<LandmarkDetailFragment>()
        waitUntil { detail.mapIsReady }

        // No name: the server refuses it, its message shows and the screen stays.
        openSheet(screen).binding.btnSave.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Name is required" }
        assertEquals(before, landmarks().size)
        assertTrue(detail.isResumed)

        // Not placed by a tap: the landmark stands at the centre of the map.
        val centre = detail.mMap.cameraPosition.target
        val sheet = openSheet(screen)
        sheet.binding.name.setText("Bến xe Mỹ Đình")
        sheet.binding.btnSave.performClick()
        waitUntil { landmarks().any { it.str("name") == "Bến xe Mỹ Đình" } }
        val created = landmarks().first { it.str("name") == "Bến xe Mỹ Đình" }
        assertTrue(LatLng(created.double("lat")!!, created.double("lng")!!).near(centre, 1e-6))
        assertEquals(before + 1, landmarks().size)
    }

    /** Sign-in, the Advanced style's account tab, its Landmarks row: the landmark list. */
    private fun openLandmarks(): FragmentActivity {
        signInToMain("vantai.minhanh", "MinhAnh@2025")
        val main = openVariant(MainAdvancedActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        shadowOf(main).clearNextStartedActivities()
        val row = main.shown<AccountFragment>().requireView().findViewById<View>(AccountR.id.menuLandmark)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(row)!!.performClick()
        return follow(main, ManagementLandmarkActivity::class.java)
    }

    private fun rows(screen: FragmentActivity): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil {
            screen.allFragments().filter { it.isResumed }.mapNotNull { it.view?.findViewById<RecyclerView>(AppR.id.itemList) }
                .firstOrNull { it.isShown && it.childCount > 0 }?.also { list = it } != null
        }
        return list
    }

    private fun RecyclerView.row(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { findText(it, text) != null }

    private fun toolbarAction(screen: FragmentActivity, actionId: Int) {
        val bar = screen.allFragments().filter { it.isResumed }.mapNotNull { it.view?.findViewById<MaterialToolbar>(AppR.id.topAppBar) }.last()
        assertTrue(bar.menu.performIdentifierAction(actionId, 0))
    }

    /** The detail's Save: the name, description and icon sheet, once it shows its icons. */
    private fun openSheet(screen: FragmentActivity): LandmarkDetailBottomSheetDialog {
        toolbarAction(screen, AppR.id.action_save)
        var sheet: LandmarkDetailBottomSheetDialog? = null
        waitUntil {
            sheet = screen.allFragments().filterIsInstance<LandmarkDetailBottomSheetDialog>().lastOrNull { it.isResumed }
            sheet?.binding?.iconList?.childCount?.let { it > 0 } == true
        }
        return sheet!!
    }

    /** Taps the icon with this name in the sheet's picker; it is then drawn as the selected one. */
    private fun pickIcon(sheet: LandmarkDetailBottomSheetDialog, name: String) {
        sheet.binding.iconList.row(name).performClick()
        waitUntil { sheet.binding.iconList.row(name).isSelected }
    }

    /** Taps the map a quarter of the way across and down, as a finger would: where that is. */
    private fun tapMap(detail: LandmarkDetailFragment): LatLng {
        val mapView = detail.childFragmentManager.findFragmentById(AppR.id.map)!!.requireView()
        waitUntil { mapView.width > 0 && mapView.height > 0 }
        val x = mapView.width / 4f
        val y = mapView.height / 4f
        val time = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        return detail.mMap.projection.fromScreenLocation(android.graphics.Point(x.toInt(), y.toInt()))
    }

    private fun LatLng.near(other: LatLng, within: Double = 1e-3) =
        abs(latitude - other.latitude) < within && abs(longitude - other.longitude) < within
}
