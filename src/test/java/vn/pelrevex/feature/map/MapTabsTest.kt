/*
 * The map tabs, each in the main screen that hosts it, after signing in through the program's own
 * login screen against the server stand-in: devices from the tracking poll drawn on the map, a
 * tapped device opening its sheet, the display toggles kept as the map setting, layer and traffic,
 * a quick fence, anti-theft on (by SMS for an offline device), and an action handed on to a device screen.
 */
package vn.pelrevex.feature.map

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import android.preference.PreferenceManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import vn.pelrevex.android.R as AppR
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.launch
import vn.pelrevex.android.shownDialog
import vn.pelrevex.android.signInToMain
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.android.ui.device.features.DeviceInfoActivity
import vn.pelrevex.android.ui.main.basic.MainBasicActivity
import vn.pelrevex.android.ui.main.professional.MainProfessionalActivity
import vn.pelrevex.android.ui.main.smart.MainSmartActivity
import vn.pelrevex.common.animation.marker.DeviceIconMarkerView
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.data.storage.NormalSharedPreferences
import vn.pelrevex.feature.map.advanced.MapAdvancedFragment
import vn.pelrevex.feature.map.basic.MapBasicFragment
import vn.pelrevex.feature.map.professional.MapProfessionalFragment
import vn.pelrevex.feature.map.smart.MapSmartFragment
import stubs.server.trackingView

/**
 * Each test signs in, picks one map tab through the bottom navigation and its fragment tag, then
 * drives it with real touches and clicks. Because the stub server and network work off the main
 * looper, every step waits with waitFor instead of a fixed sleep.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the device sheet's actions lie below its details
class MapTabsTest {
    /**
     * The field is kept outside the rule chain's declaration so tests can read and edit its store
     * through server.store before and during a screen's run.
     */
    private val server = StubServerRule()

    /**
     * As the outer rule, the stub server is up before CleanSession sets up and stays up until
     * after CleanSession tears down.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    @Test
    fun advancedTabFromTheProgramStartShowsTheTappedDevice() {
        // The test signs in directly rather than through mainScreen, so the tab is checked in
        // whatever main screen the login screen opens.
        val main = signIn("vantai.minhanh", "MinhAnh@2025")
        val tab = openTab<MapAdvancedFragment>(main, AppR.id.tab_map_ultimate, "MAP_ADVANCED")
        val overlay = tab.binding.mapOverlay
        // Only DeviceIconMarkerView children are counted, so other overlay children never satisfy
        // the wait; at least three icons must be placed first.
        waitFor { (0 until overlay.childCount).count { overlay.getChildAt(it) is DeviceIconMarkerView } >= 3 }
        val map = tab.binding.map // the map fills the tab under its toolbar, the device icons over it
        // Both pairs are compared in one assertion: the map is as tall as contextView, and the
        // overlay begins at the map's top.
        assertEquals(listOf(tab.binding.contextView.height, map.top), listOf(map.height, overlay.top))
        (0 until overlay.childCount).map { overlay.getChildAt(it) }.first { it is DeviceIconMarkerView }.performClick()
        // Any of the four plates passes, because which device the first icon belongs to is not
        // fixed.
        waitFor { texts(main).any { it in PLATES_MINH_ANH } }
    }

    @Test
    fun basicTabOpensTheSheetOfTheTappedDevice() {
        val main = mainScreen(MainBasicActivity::class.java)
        val tab = openTab<MapBasicFragment>(main, AppR.id.tab_map_basic, "MAP_BASIC")
        tapDevice(tab, 101)
        // The address starts as "-", so this waits until the sheet has loaded the real address as
        // well as the plate.
        waitFor { "29C-123.45" in texts(main) && tab.binding.bottomSheet.binding.deviceAddress.text != "-" }
    }

    @Test
    fun smartTabOpensTheSheetOfTheTappedDevice() {
        val main = mainScreen(MainSmartActivity::class.java)
        val tab = openTab<MapSmartFragment>(main, AppR.id.tab_map_smart, "MAP_SMART")
        // Device 102 is the one whose plate is 29C-678.90 below.
        tapDevice(tab, 102)
        waitFor { "29C-678.90" in texts(main) }
        // The device's recent track (its tail) comes with it.
        waitFor { tab.viewModel.tailPoints.value.size > 1 }
    }

    @Test
    fun professionalTabOpensTheSheetOfTheTappedDevice() {
        val main = mainScreen(MainProfessionalActivity::class.java)
        val tab = openTab<MapProfessionalFragment>(main, AppR.id.tab_map_professional, "MAP_PROFESSIONAL")
        val overlay = tab.binding.mapOverlay
        // Unlike the advanced tab, one icon is enough here before tapping the first.
        waitFor { (0 until overlay.childCount).any { overlay.getChildAt(it) is DeviceIconMarkerView } }
        (0 until overlay.childCount).map { overlay.getChildAt(it) }.first { it is DeviceIconMarkerView }.performClick()
        waitFor { texts(main).any { it in PLATES_MINH_ANH } }
    }

    @Test
    fun displayTogglesAreKeptAsTheMapSetting() {
        val main = mainScreen(MainBasicActivity::class.java)
        val tab = openTab<MapBasicFragment>(main, AppR.id.tab_map_basic, "MAP_BASIC")
        // This lets the tab's first loads settle before the toggles are pressed.
        idleFor(600)
        (tab.binding.mapDisplayView.getChildAt(1)).performClick() // landmarks
        (tab.binding.mapDisplayView.getChildAt(2)).performClick() // fences
        // Each round re-reads the stored setting; a null setting counts as not yet saved, because
        // `?.let … == true` is false for null.
        waitFor { storedSetting(main)?.let { it.showPOI && it.showGeofence } == true }
        // Turning the toggles on also makes the view model fetch both lists from the server.
        waitFor { tab.viewModel.landmarks.value.isNotEmpty() && tab.viewModel.fences.value.isNotEmpty() }
    }

    @Test
    fun layerAndTrafficButtonsSwitchTheMap() {
        val main = mainScreen(MainBasicActivity::class.java)
        val tab = openTab<MapBasicFragment>(main, AppR.id.tab_map_basic, "MAP_BASIC")
        tab.binding.mapLayerView.getChildAt(0).performClick()
        tab.binding.mapLayerView.getChildAt(1).performClick()
        // Any map type other than normal passes, so the exact layer picked is not checked.
        waitFor { tab.mMap.mapType != GoogleMap.MAP_TYPE_NORMAL && tab.mMap.isTrafficEnabled }
    }

    @Test
    fun quickFenceIsCreatedAroundTheDevice() {
        val main = mainScreen(MainBasicActivity::class.java)
        val tab = openTab<MapBasicFragment>(main, AppR.id.tab_map_basic, "MAP_BASIC")
        // The fence count is taken before the tap, so the check below is relative: with 3 fences
        // stored, it waits for 4.
        val fences = server.store { list("fences").size }
        tapDevice(tab, 101)
        // The create-fence action lies below the sheet's details, so the list is scrolled before
        // findText, which matches only shown views.
        scrollActions(tab)
        clickText(main, main.getString(vn.pelrevex.feature.share.R.string.device_action_create_fence))
        // This confirms the create-fence dialog; nothing is created before this.
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE)
        waitFor { server.store { list("fences").size } == fences + 1 }
        // The new fence is the last one in the store and carries this name.
        assertEquals("Xe tải Hino 01", server.store { list("fences").last().get("name").asString })
    }

    @Test
    fun antiTheftOnArmsTheDevice() {
        val main = mainScreen(MainSmartActivity::class.java)
        val tab = openTab<MapSmartFragment>(main, AppR.id.tab_map_smart, "MAP_SMART")
        tapDevice(tab, 102)
        scrollActions(tab)
        clickText(main, main.getString(vn.pelrevex.feature.share.R.string.device_action_turn_on_defence))
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE)
        // The safe calls keep the wait going while the device or its defence field is missing,
        // instead of throwing.
        waitFor { server.store { find("devices", 102)?.get("defence")?.asInt } == 1 }
    }

    @Test
    fun antiTheftOnForAnOfflineDeviceOpensTheSmsOfItsType() {
        // The status is changed before signing in, so the first tracking poll already reports the
        // device as offline.
        server.store { find("devices", 102)!!.addProperty("status", "LOST_GPRS") }
        val main = mainScreen(MainSmartActivity::class.java)
        val tab = openTab<MapSmartFragment>(main, AppR.id.tab_map_smart, "MAP_SMART")
        tapDevice(tab, 102)
        scrollActions(tab)
        clickText(main, main.getString(vn.pelrevex.feature.share.R.string.device_action_turn_on_defence))
        clickDialogButton(android.content.DialogInterface.BUTTON_POSITIVE) // "Send SMS"
        // nextStartedActivity takes the next intent the screen started; here that is the SMS
        // intent, not a device screen.
        val sms = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms?.action)
        // The phone number and body come from the stub's data for device 102 and its type.
        assertEquals("smsto:0961000102", sms.dataString)
        assertEquals("defence_on", sms.getStringExtra("sms_body"))
    }

    @Test
    fun detailsActionOpensTheDeviceScreen() {
        val main = mainScreen(MainBasicActivity::class.java)
        val tab = openTab<MapBasicFragment>(main, AppR.id.tab_map_basic, "MAP_BASIC")
        tapDevice(tab, 101)
        // No scrollActions call is needed here; the info action is found among the shown views
        // without scrolling.
        clickText(main, main.getString(vn.pelrevex.feature.share.R.string.device_action_info))
        val next = shadowOf(main).nextStartedActivity
        // Only the started intent's target class is checked; the device screen itself is not
        // launched.
        assertEquals(DeviceInfoActivity::class.java.name, next.component?.className)
    }

    // region helpers

    /** Signs in on the program's login screen (launcher, then login) and opens the main screen it starts. */
    private fun signIn(user: String, password: String): FragmentActivity = signInToMain(user, password).also { idle() }

    /**
     * The main screen of another app style, opened with the session of the fleet owner Minh Anh's
     * sign-in on the login screen.
     */
    private fun <A : FragmentActivity> mainScreen(cls: Class<A>): A {
        // The signed-in session is what matters here; the screen this sign-in opened is not used.
        signIn("vantai.minhanh", "MinhAnh@2025")
        // The main screen is launched with an empty Intent, then set up and made visible so its
        // tabs lay out.
        val main = launch(cls, Intent()).setup().visible().get()
        idle()
        return main
    }

    private inline fun <reified F : BaseMapFragment<*>> openTab(main: FragmentActivity, itemId: Int, tag: String): F {
        // This selects the item on the first BottomNavigationView found under the window's decor
        // view.
        findView(main.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = itemId
        var tab: F? = null
        // The fragment may not exist right after selection, so it is looked up by tag on every
        // round.
        waitFor {
            tab = main.supportFragmentManager.findFragmentByTag(tag) as? F
            // The wait passes only once the fragment is both added and has its map ready, since
            // tapDevice needs mMap's projection.
            tab?.let { it.isAdded && it.mapIsReady } == true
        }
        // The non-null assertion holds because waitFor returns only after the condition was true,
        // and fails the test otherwise.
        return tab!!
    }

    /**
     * Taps the map where the device stands, as a finger would.
     */
    private fun tapDevice(tab: BaseMapFragment<*>, deviceId: Int) {
        // The device's tracking view is copied inside the store block, so reading lat and lng
        // afterwards does not touch the live store.
        val device = server.store { trackingView(find("devices", deviceId)!!).deepCopy() }
        val latLng = LatLng(device.get("lat").asDouble, device.get("lng").asDouble)
        // Touches go to the map fragment's own view, not to the overlay above it.
        val mapView = tab.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // This waits until the camera shows the device: for example, a screen x of -20 or of
        // mapView.width keeps waiting.
        waitFor { tab.mMap.projection.toScreenLocation(latLng).let { it.x in 0 until mapView.width && it.y in 0 until mapView.height } }
        // The camera is given 500 ms to settle, and the point is computed again below in case the
        // projection moved meanwhile.
        idleFor(500)
        val point = tab.mMap.projection.toScreenLocation(latLng)
        val time = SystemClock.uptimeMillis()
        // The down and up events fall on the same pixel 50 ms apart, so the map reads them as a
        // tap, not a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat(), 0))
        idle()
    }

    /** Scrolls the device sheet's action list to its end, as a finger would. */
    private fun scrollActions(tab: BaseMapFragment<*>) {
        val actions = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(vn.pelrevex.feature.share.R.id.actionList)
        // A null adapter counts as zero items, so the wait holds until the list is bound and
        // filled.
        waitFor { (actions.adapter?.itemCount ?: 0) > 0 }
        // The last index is itemCount - 1: with 8 actions, this scrolls to position 7.
        actions.scrollToPosition(actions.adapter!!.itemCount - 1)
        idleFor(300)
    }

    private fun clickText(activity: Activity, text: String) {
        var view: View? = null
        // findText matches only a shown TextView with exactly this text, so hidden copies are
        // skipped.
        waitFor { view = findText(activity.window.decorView, text); view != null }
        var clickable: View? = view
        // The matched text is often a label inside a clickable row, so the search climbs parents
        // until one has a click listener.
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        // A null here means no ancestor up to the root had a click listener.
        assertNotNull("no clickable view around \"$text\"", clickable)
        clickable!!.performClick()
        idle()
    }

    private fun clickDialogButton(which: Int) {
        // shownDialog finds the shown AlertDialog; the cast fails loudly if the dialog is of
        // another type.
        val dialog = shownDialog { it is androidx.appcompat.app.AlertDialog } as androidx.appcompat.app.AlertDialog
        dialog.getButton(which).performClick()
        idle()
    }

    /**
     * Each call wraps the default shared preferences anew, so it reads what the app has written so
     * far.
     */
    private fun storedSetting(activity: Activity) =
        NormalSharedPreferences(activity.applicationContext, PreferenceManager.getDefaultSharedPreferences(activity)).mapSetting

    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Unlike findText, this also collects hidden views, keeping every non-blank text in
            // depth-first order.
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun findText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        // The first match in depth-first order wins; later matches are never visited.
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> findView(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        // The root itself is checked first, then its children depth-first.
        if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * idle runs only tasks already due and does not move the main looper's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * idleFor moves the clock forward, so delayed posts and polls within that span run.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Lets the main looper, the network and the stand-in work until the condition holds (at most
     * 15 s of wall time); time on the main looper moves on by 100 ms a round, so polls and delays
     * run too.
     */
    private fun waitFor(condition: () -> Boolean) {
        // The condition is checked only after each 100 ms step, so even a condition already true
        // costs one step.
        repeat(300) {
            idleFor(100)
            if (condition()) return
            Thread.sleep(50)
        }
        // The test fails only after all 300 rounds pass without the condition holding.
        fail("condition not met in time")
    }

    // endregion

    companion object {
        /**
         * These are the plates of the fleet owner's devices; a test passes when any one of them
         * shows on screen.
         */
        private val PLATES_MINH_ANH = setOf("29C-123.45", "29C-678.90", "29H-456.78", "29X1-567.89")
    }
}
