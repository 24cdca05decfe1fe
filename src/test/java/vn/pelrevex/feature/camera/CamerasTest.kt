/*
 * Cameras (feature/camera) from the program's start, against the server stand-in: a device's live
 * video (the vendor's CMSV player), its recorded clips, its photo history, and the scheduled video
 * downloads (tasks, files, a file's detail). The camera screens open for the bus (device 104, with
 * two CMSV cameras): the photo history from a camera action of its tracking screen; the live and
 * recorded video from their device menus, which the tracking screen's camera list (channel records,
 * no vendor) does not offer. Hùng's motorbike (106, two JIMI cameras) opens its live video from its
 * map sheet's Live video. The downloads open from the account tab's Download row. One test a job.
 */
package vn.pelrevex.feature.camera

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import stubs.server.long
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.int
import stubs.server.str
import stubs.server.trackingView
import vn.pelrevex.android.StubServerRule
import vn.pelrevex.android.clickDialogButton
import vn.pelrevex.android.clickText
import vn.pelrevex.android.allFragments
import vn.pelrevex.android.findView
import vn.pelrevex.android.follow
import vn.pelrevex.android.launch
import vn.pelrevex.android.openVariant
import vn.pelrevex.android.selectTab
import vn.pelrevex.android.settle
import vn.pelrevex.android.shown
import vn.pelrevex.android.shownTexts
import vn.pelrevex.android.signInToMain
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveBabelActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraLiveExoActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraPhotosActivity
import vn.pelrevex.android.ui.device.features.DeviceCameraVideosActivity
import vn.pelrevex.android.ui.device.features.DeviceTrackingAdvancedActivity
import vn.pelrevex.android.ui.main.basic.MainBasicActivity
import vn.pelrevex.android.ui.utility.videoDownload.VideoDownloadActivity
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.account.ui.account.AccountFragment
import vn.pelrevex.feature.auth.CleanSession
import vn.pelrevex.feature.auth.waitUntil
import vn.pelrevex.feature.camera.ui.babelLive.BabelLiveFragment
import vn.pelrevex.feature.camera.ui.babelLive.BabelLiveViewModel
import vn.pelrevex.feature.camera.ui.downloadVideo.fileDetail.DownloadFileDetailBottomSheetFragment
import vn.pelrevex.feature.camera.ui.downloadVideo.fileList.DownloadFileListFragment
import vn.pelrevex.feature.camera.ui.downloadVideo.management.DownloadVideoFragment
import vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail.DownloadTaskDetailBottomSheetFragment
import vn.pelrevex.feature.camera.ui.downloadVideo.taskList.DownloadTaskListFragment
import vn.pelrevex.feature.camera.ui.exoLive.ExoLiveFragment
import vn.pelrevex.feature.camera.ui.exoPlayback.ExoPlaybackFragment
import vn.pelrevex.feature.camera.ui.photoHistory.PhotoHistoryFragment
import vn.pelrevex.feature.camera.views.babelLive.BabelLiveGroupView
import vn.pelrevex.feature.device.tracking.advanced.DeviceTrackingAdvancedFragment
import vn.pelrevex.feature.map.advanced.MapAdvancedFragment
import vn.pelrevex.feature.share.bottomSheet.modal.photoPreview.PhotoPreviewModalBottomSheetFragment
import vn.pelrevex.feature.share.views.common.DeviceTrackingLastPhotoView
import vn.pelrevex.android.R as AppR

@RunWith(RobolectricTestRunner::class)
class CamerasTest {
    private val server = StubServerRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(CleanSession())

    /**
     * daily.hanoi → the bus (device 104, two cameras) picked as the device list picks it (stored in
     * AppState) → the screen of this device menu.
     */
    private fun busMenu(menu: MenuType, screen: Class<out FragmentActivity>): FragmentActivity =
        follow(tapBusMenu(menu), screen)

    /** The main screen, once it has started the screen of this menu of the bus. */
    private fun tapBusMenu(menu: MenuType): FragmentActivity {
        val main = signInToMain("daily.hanoi", "Daily@2025")
        val bus = server.store { trackingView(find("devices", 104)!!).deepCopy() }
        AppState.instance.selectedDevice = Gson().fromJson(bus, Device::class.java)
        (main as DeviceTrackingViewActions).onClickDeviceMenu(menu)
        return main
    }

    private fun busTracking() = busMenu(MenuType.DEVICE_TRACKING_ADVANCED, DeviceTrackingAdvancedActivity::class.java)

    private fun cameraAction(action: DeviceActionType, screen: Class<out FragmentActivity>): FragmentActivity {
        val tracking = busTracking()
        // The action tiles come once the bus's cameras are loaded; a tile's tap goes to onItemClicked.
        val actions = tracking.shown<DeviceTrackingAdvancedFragment>()
        waitUntil { action in actions.actionAdapter.currentList }
        actions.onItemClicked(action)
        return follow(tracking, screen)
    }

    private fun streams(kind: String) = server.store { list("cameraStreams").filter { it.str("kind") == kind }.map { it.deepCopy() } }

    @Test
    fun liveVideoPlaysEveryChannelWithFullScreenSoundAndSnapshot() {
        val host = busMenu(MenuType.DEVICE_LIVESTREAM_CMSV, DeviceCameraLiveBabelActivity::class.java)
        val live = host.shown<BabelLiveFragment>()
        // Each channel of the bus is opened on the platform.
        waitUntil { streams("live").size == 2 }
        assertEquals(listOf(1, 2), streams("live").map { it.int("channelId") }.sortedBy { it })
        val view = live.requireView()
        // A tile plays once its channel's reply has reached the screen.
        waitUntil { view.findViewById<BabelLiveGroupView>(R.id.videoGroup).isHasViewing }

        view.findViewById<View>(R.id.btnSound).performClick()
        assertTrue(view.findViewById<BabelLiveGroupView>(R.id.videoGroup).isSounding)
        // A phone has its DCIM folder; the snapshot goes in the app's folder under it.
        File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs()
        view.findViewById<View>(R.id.btnSnapshot).performClick()
        assertEquals(host.getString(R.string.camera_snapshot_saved), ShadowToast.getTextOfLatestToast())

        view.findViewById<View>(R.id.btnFullScreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, host.requestedOrientation)
        assertEquals(View.GONE, view.findViewById<View>(R.id.mapView).visibility)
    }

    /** The video server's session can come before the screen is attached: the channels open once it is. */
    @Test
    fun liveVideoOpensTheChannelsOnceShownWhenTheSessionCameFirst() {
        val main = tapBusMenu(MenuType.DEVICE_LIVESTREAM_CMSV)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .last { it.component?.className == DeviceCameraLiveBabelActivity::class.java.name }
        val screen = launch(DeviceCameraLiveBabelActivity::class.java, intent).create().start().postCreate(null).resume()
        val live = screen.get().shown<BabelLiveFragment>()
        waitUntil { ViewModelProvider(live)[BabelLiveViewModel::class.java].cmsvSession.value != null }
        settle(500)
        assertTrue(streams("live").isEmpty())

        screen.visible()
        waitUntil { streams("live").size == 2 }
    }

    @Test
    fun liveVideoLeftAfterTheSignInLapsedClosesItsChannels() {
        val main = tapBusMenu(MenuType.DEVICE_LIVESTREAM_CMSV)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .last { it.component?.className == DeviceCameraLiveBabelActivity::class.java.name }
        val screen = launch(DeviceCameraLiveBabelActivity::class.java, intent).setup().visible()
        waitUntil { screen.get().shown<BabelLiveFragment>().requireView().findViewById<BabelLiveGroupView>(R.id.videoGroup).isHasViewing }
        waitUntil { streams("live").size == 2 }
        settle() // both channels' replies reach the screen
        // The sign-in lapses on the server. Leaving the screen closes both channels once signed in again.
        server.store { dropToken(AppState.getInstance().getAccessToken()) }
        screen.pause().stop()
        waitUntil { streams("live").isEmpty() }
        settle()
        assertTrue(streams("live").isEmpty())
    }

    @Test
    fun jimiLiveVideoOpensEveryChannel() {
        // daily.hanoi's Ultimate map tab → Hùng's motorbike (106, two JIMI cameras) → its sheet's Live
        // video, which opens both channels on the JIMI server.
        val main = signInToMain("daily.hanoi", "Daily@2025")
        main.selectTab(AppR.id.tab_map_ultimate)
        val tab = main.shown<MapAdvancedFragment>()
        waitUntil { tab.mapIsReady }
        main.clickText("Xe máy Hùng") // its icon on the map
        val actions = tab.binding.bottomSheet.binding.actionList
        val offered = { (actions.adapter as ListAdapter<*, *>).currentList }
        waitUntil { DeviceActionType.LIVESTREAM_JIMI in offered() }
        actions.scrollToPosition(offered().indexOf(DeviceActionType.LIVESTREAM_JIMI))
        main.clickText(main.getString(vn.pelrevex.feature.share.R.string.device_action_livestream))
        follow(main, DeviceCameraLiveExoActivity::class.java).shown<ExoLiveFragment>()
        waitUntil { streams("live").count { it.str("cameraType") == "JIMI" } == 2 }
        assertEquals(listOf(1, 2), streams("live").map { it.int("channelId") }.sortedBy { it })
    }

    @Test
    fun photoHistoryListsTheBussPhotos() {
        val host = cameraAction(DeviceActionType.PHOTO_HISTORY, DeviceCameraPhotosActivity::class.java)
        val photos = host.shown<PhotoHistoryFragment>().requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { (photos.adapter?.itemCount ?: 0) > 0 }
        assertEquals(server.store { list("photos").count { it.int("deviceId") == 104 } }, photos.adapter!!.itemCount)
    }

    // A tall phone: the player, the date bar and the channel chips leave the clip list no room on the default screen.
    @Config(qualifiers = "w411dp-h891dp")
    @Test
    fun recordedVideoListsClipsPlaysOneAndAsksForItsDownload() {
        val host = busMenu(MenuType.DEVICE_VIDEOS, DeviceCameraVideosActivity::class.java)
        val screen = host.shown<ExoPlaybackFragment>().requireView()
        val records = screen.findViewById<RecyclerView>(R.id.itemList)
        waitUntil { (records.adapter?.itemCount ?: 0) > 0 }
        waitUntil { records.childCount > 0 }
        val row = records.getChildAt(0)
        row.performClick()
        // A CMSV clip plays in the vendor's player.
        waitUntil { screen.findViewById<View>(R.id.babelView).visibility == View.VISIBLE }
        row.findViewById<View>(R.id.btnDownload).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitUntil { server.store { list("downloadTasks").isNotEmpty() } }
        assertEquals(104, server.store { list("downloadTasks").single().int("deviceId") })
    }

    /** Basic main screen → account tab → downloads → tasks tab → add: the new task's sheet. */
    private fun newDownloadTask(): Pair<FragmentActivity, TabLayout> {
        signInToMain("daily.hanoi", "Daily@2025")
        val main = openVariant(MainBasicActivity::class.java)
        main.selectTab(AppR.id.tab_account)
        main.shown<AccountFragment>().requireView().findViewById<View>(R.id.menuDownloadVideo)
            .findViewById<View>(R.id.contentView).performClick()
        val host = follow(main, VideoDownloadActivity::class.java)
        val tabs = host.shown<DownloadVideoFragment>().requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        host.shown<DownloadTaskListFragment>().requireView().findViewById<View>(R.id.addTaskButton).performClick()
        return host to tabs
    }

    @Test
    fun downloadsCreateATaskListItsFilesShowOneAndDeleteTheTask() {
        // Tasks: a new task for the bus (today 08:00, five minutes).
        val (host, tabs) = newDownloadTask()
        val sheet = host.shown<DownloadTaskDetailBottomSheetFragment>()
        sheet.onDevicePickerSingleSelected(DeviceDetail(id = 104, name = "Xe khách 45 chỗ số 1"), "REPORT_DEVICE")
        sheet.requireView().findViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.action_save, 0)
        waitUntil { server.store { list("downloadTasks").size } == 1 }
        val task = server.store { list("downloadTasks").single().deepCopy() }
        assertEquals(104, task.int("deviceId"))
        val taskList = host.shown<DownloadTaskListFragment>().requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { taskList.childCount == 1 }

        // Files: one per channel of the bus; a tap shows its detail.
        tabs.getTabAt(0)!!.select()
        val files = host.shown<DownloadFileListFragment>().apply { onRefresh() }.requireView().findViewById<RecyclerView>(R.id.itemList)
        waitUntil { files.childCount == 2 }
        files.getChildAt(0).performClick()
        val detail = host.shown<DownloadFileDetailBottomSheetFragment>()
        assertTrue(shownTexts(detail.requireView()).any { it.startsWith("Xe_khách_45_chỗ_số_1_CH1_") })

        // Deleting the task (long press, confirm) removes it and its files.
        detail.dismiss()
        tabs.getTabAt(1)!!.select()
        waitUntil { taskList.childCount == 1 && taskList.isShown }
        taskList.getChildAt(0).findViewById<View>(R.id.contentView).performLongClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The server drops the task, then its files.
        waitUntil { server.store { list("downloadTasks").isEmpty() && list("downloadFiles").isEmpty() } }
        waitUntil { taskList.childCount == 0 }
    }

    @Test
    fun trackingSheetsLastPhotoOpensInThePreview() {
        val tracking = busTracking()
        val thumbs = findView(tracking.shown<DeviceTrackingAdvancedFragment>().requireView(), DeviceTrackingLastPhotoView::class.java)!!
            .let { findView(it, RecyclerView::class.java)!! }
        waitUntil { thumbs.childCount > 0 }
        thumbs.getChildAt(0).performClick()
        waitUntil { tracking.allFragments().any { it is PhotoPreviewModalBottomSheetFragment && it.isResumed } }
    }

    @Test
    fun downloadTaskStartPickedOnTheClockEndsFiveMinutesLater() {
        val (host, _) = newDownloadTask()
        val sheet = host.shown<DownloadTaskDetailBottomSheetFragment>()
        sheet.onDevicePickerSingleSelected(DeviceDetail(id = 104, name = "Xe khách 45 chỗ số 1"), "REPORT_DEVICE")
        sheet.requireView().findViewById<View>(R.id.timeStart).findViewById<View>(R.id.contentView).performClick()
        val clock = host.shown<MaterialTimePicker>()
        clock.hour = 9
        clock.minute = 30
        clock.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        sheet.requireView().findViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.action_save, 0)
        waitUntil { server.store { list("downloadTasks").size } == 1 }
        val task = server.store { list("downloadTasks").single().deepCopy() }
        val start = Calendar.getInstance().apply { timeInMillis = task.long("startDateTime")!! * 1000 }
        assertEquals(listOf(9, 30), listOf(start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE]))
        assertEquals(300L, task.long("endDateTime")!! - task.long("startDateTime")!!)
    }
}
