/*
 * Shows a selected device's recorded camera files for a date range and plays the chosen file in
 * one of two player views. onViewCreated reads the device from AppState and asks the view model
 * for its cameras. The cameras flow fills the channel filter and formData, then fetches records.
 * The records flow stores the full list and refilters it into the adapter. A clicked record goes
 * to babelView or playbackView depending on its camera's isCMSVCamera flag. Full-screen state
 * lives in the shared AppState, and the app bar and both players all toggle it through
 * handleFullScreenClick.
 */
package vn.pelrevex.feature.camera.ui.exoPlayback

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMainFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentExoPlaybackBinding
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.model.CameraPlaybackFormData
import vn.pelrevex.feature.camera.model.RecordFileCommon
import vn.pelrevex.feature.camera.ui.exoPlayback.view.RecordFileListJimiAdapter
import vn.pelrevex.feature.camera.views.babelPlayback.BabelPlaybackView
import vn.pelrevex.feature.camera.views.channelFilter.CameraChannel
import vn.pelrevex.feature.camera.views.channelFilter.ChannelFilterView
import vn.pelrevex.feature.camera.views.exoPlayback.ExoPlaybackView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.foundation.extension.formatTo

@AndroidEntryPoint(BaseMainFragment::class)
class ExoPlaybackFragment : Hilt_ExoPlaybackFragment<FragmentExoPlaybackBinding>(),
    RecordFileListJimiAdapter.EventListener, ExoPlaybackView.EventListener, BabelPlaybackView.EventListener,
    ChannelFilterView.EventListener, DateTimePickerView.ClickListener, BaseReportHandler by BaseReportHandlerImpl() {

    /**
     * Set from AppState in onViewCreated and replaced by each device flow emission. While null, no
     * camera list is requested and download confirmations do nothing.
     */
    private var deviceSelected: Device? = null

    private val viewModel: ExoPlaybackViewModel by OverridableLazy(viewModels<ExoPlaybackViewModel>())
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExoPlaybackBinding =
        FragmentExoPlaybackBinding::inflate

    /**
     * Request state reused across fetches: camera fields come from handleCameraList, the time
     * range is rewritten on every fetchRecordList, and cameraList is read by record channelId when
     * playing.
     */
    private var formData = CameraPlaybackFormData()
    /**
     * Null means all channels are shown; onSelectChannel stores null for any negative channel id.
     */
    private var selectedChannel: CameraChannel? = null

    private val adapter = RecordFileListJimiAdapter()

    /**
     * Last unfiltered response, kept so a channel change can refilter without fetching again.
     */
    private var recordList = listOf<RecordFileCommon>()

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
    }

    override fun setupView() {
        super.setupView()

        setupTopAppBarMenu()

        // hasItems starts true so the empty state is not shown before the first response;
        // isLoading stays true until the showLoading flow emits.
        binding.hasItems = true
        binding.isLoading = true

        binding.itemList.adapter = adapter
        adapter.listener = this

        binding.playbackView.eventListener = this
        binding.babelView.eventListener = this

        binding.channelFilter.listener = this
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(this.javaClass, "bindViewEvents")
        super.bindViewEvents()

        binding.dateTimePickerView.clickListener = this
    }

    // Each flow is collected while the view lifecycle is at least STARTED
    override fun bindViewModel() {
        // Each flow is read into a local before launching, and each gets its own coroutine so one
        // slow collector cannot hold back the others.
        val error = viewModel.error
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { errorToaster.showError(it) }
                }
            }
        }

        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        val toastMessageId = viewModel.toastMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { displayToast(it) }
                }
            }
        }

        val device = viewModel.device
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    device.collect { handleTrackingDevice(it) }
                }
            }
        }

        val cameras = viewModel.cameras
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    cameras.collect { handleCameraList(it) }
                }
            }
        }

        val cmsvSession = viewModel.cmsvSession
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The session goes straight to babelView, which needs it to play CMSV records.
                    cmsvSession.collect { binding.babelView.updateSession(it) }
                }
            }
        }

        val records = viewModel.records
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    records.collect { handleRecordList(it) }
                }
            }
        }

        val updateResult = viewModel.updateResult
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The emitted value is ignored; any emission opens the success dialog.
                    updateResult.collect { showCreateTaskSuccessDialog() }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogHelper.logDebug(this.javaClass, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Must run before loadCameraList, which does nothing while deviceSelected is null.
        deviceSelected = AppState.getInstance().selectedDevice

        loadCameraList()
    }

    /**
     * Builds a live form with an empty session for fetchCmsvSession. If extensions is null,
     * toString on the null value yields the text "null" for the terminal and channel ids.
     */
    internal fun loadCameraServerSession(camera: Camera) {
        LogHelper.logDebug(this.javaClass, "loadCameraServerSession for $camera")
        val data = CameraLiveFormData()
        data.serverId = camera.cameraServer.toString()
        data.terminalId = camera.extensions?.devId.toString()
        data.channelId = camera.extensions?.channel.toString()
        data.session = ""

        viewModel.fetchCmsvSession(data)
    }

    private fun setupTopAppBarMenu() {
        // While full screen, the back arrow first leaves full screen; only otherwise does it go
        // back.
        binding.topAppBar.setNavigationOnClickListener {
            if (AppState.getInstance().isFullScreen) {
                handleFullScreenClick()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun loadCameraList() {
        deviceSelected?.let {
            viewModel.loadCameraList(it.id.toString())
        }
    }

    internal fun handleTrackingDevice(trackingDevice: Device?) {
        deviceSelected = trackingDevice
    }

    /**
     * Only the first camera's server, terminal and type go into the form, while setupCameras
     * receives every camera. An empty list leaves those fields as "null" text with a null type and
     * skips the fetch, so records keep their previous state.
     */
    internal fun handleCameraList(cameras: List<Camera>) {
        LogHelper.logDebug(this.javaClass, "handleCameraList : ${cameras.size}")
        binding.channelFilter.setupCameras(cameras)
        val firstCamera = cameras.firstOrNull()

        formData.setupCameras(cameras)
        formData.serverId = firstCamera?.cameraServer.toString()
        formData.terminalId = firstCamera?.extensions?.devId.toString()
        formData.cameraType = firstCamera?.cameraType

        if (cameras.isNotEmpty()) {
            fetchRecordList()
        }
    }

    /**
     * Stores the list before filtering so a later channel selection filters the newest data.
     */
    internal fun handleRecordList(records: List<RecordFileCommon>) {
        LogHelper.logDebug(this.javaClass, "handleCameraList: ${records.size}")
        recordList = records
        filterRecord()
    }

    private fun fetchRecordList() {
        // The range always comes from the picker view, so every caller fetches whatever range it
        // currently shows.
        val currentRange = binding.dateTimePickerView.calendarRange
        val startTime = currentRange.start.time
        val endTime = currentRange.end.time

        formData.startTime = startTime.formatTo(DateTimeHelper.REPORT_DATE_FORMAT)
        formData.endTime = endTime.formatTo(DateTimeHelper.REPORT_DATE_FORMAT)

        // A non-null result is a message id: it is toasted and no request is sent.
        val validateResult = formData.errorMessageId()

        if(validateResult == null) {
            viewModel.fetchRecordList(formData)
        } else {
            displayToast(validateResult)
        }
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(this.javaClass, "onDateButtonClick")
        // A null range from the dialog means it was dismissed, so the picker and list stay
        // unchanged.
        showDateTimePickerMaterialDialog(binding.dateTimePickerView.calendarRange) { calendarRange ->
            if (calendarRange != null) {
                binding.dateTimePickerView.setCurrentDate(calendarRange.start, calendarRange.end)
                fetchRecordList()
            }
        }
    }

    override fun onSearchButtonClick() {
        LogHelper.logDebug(this.javaClass, "onSearchButtonClick")
        fetchRecordList()
    }

    /**
     * The range is read again from the picker inside fetchRecordList.
     */
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(this.javaClass, "onSelectedDateChange")
        fetchRecordList()
    }

    override fun onClickRecordFile(recordFile: RecordFileCommon) {
        LogHelper.logDebug(this.javaClass, "onClickRecordFile: ${recordFile.fileName}")
        handleSelectedRecord(recordFile)
    }

    private fun handleSelectedRecord(record: RecordFileCommon) {
        // A record whose channel has no camera in formData is ignored and nothing plays.
        val camera = formData.cameraList.get(record.channelId)
        if (camera != null) {
            // isBabel is set before setupVideo so the binding shows the player that will receive
            // the record.
            binding.isBabel = camera.isCMSVCamera
            if (camera.isCMSVCamera) {
                binding.babelView.setupVideo(camera, record)
            } else {
                binding.playbackView.setupVideo(camera, record)
            }
        }
    }

    override fun onFullScreenClicked() {
        handleFullScreenClick()
    }

    private fun handleFullScreenClick() {
        // The flag is read before flipping, so isFullScreen here is the old state. For example,
        // old false becomes true in AppState, both players switch to full-screen UI, the chrome is
        // hidden and the screen rotates to landscape. Both players are told because either one may
        // be the visible one.
        val isFullScreen = AppState.getInstance().isFullScreen
        AppState.getInstance().updateFullScreen(!isFullScreen)
        binding.playbackView.updateUIFullscreen(!isFullScreen)
        binding.babelView.updateUIFullscreen(!isFullScreen)

        if (isFullScreen) {
            updateUI(false)
            rotateToPortrait()
        } else {
            updateUI(true)
            rotateToLandscape()
        }
    }

    private fun updateUI(isFullscreen: Boolean) {
        // Full screen hides the app bar, the record list and the date picker, so only the player
        // area stays visible.
        binding.appBarLayout.visibility = (if(isFullscreen) View.GONE else View.VISIBLE)
        binding.recordListLayout.visibility = (if(isFullscreen) View.GONE else View.VISIBLE)
        binding.dateTimePickerView.visibility = (if(isFullscreen) View.GONE else View.VISIBLE)
    }

    private fun rotateToLandscape() {
        requireActivity().apply {
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen decorations in
            // landscape; rotateToPortrait clears it again.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // Sensor landscape follows the device in either landscape direction, while portrait is
            // fixed.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    private fun rotateToPortrait() {
        requireActivity().apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun filterRecord() {
        // Without a channel the whole list is shown. Otherwise only records whose channelId
        // matches are shown, and hasItems follows the shown list, not the full one.
        if (selectedChannel?.channelId == null) {
            binding.hasItems = recordList.isNotEmpty()
            adapter.submitList(recordList)
            return
        } else {
            val channelId = selectedChannel?.channelId
            val filterList = recordList.filter { it.channelId == channelId }
            binding.hasItems = filterList.isNotEmpty()
            adapter.submitList(filterList)
        }
    }

    override fun onSelectChannel(channel: CameraChannel) {
        // A negative id is the "all channels" choice and is stored as null. For example, -1 clears
        // the filter, while 2 keeps only channel 2 records.
        selectedChannel = if (channel.channelId < 0) null else channel
        LogHelper.logDebug(this.javaClass, "onSelectChannel: $channel")
        filterRecord()
    }

    /**
     * Asks for confirmation first. Confirming needs deviceSelected and does nothing without it;
     * success comes back later through the updateResult flow.
     */
    override fun onDownloadButtonClicked(recordFile: RecordFileCommon) {
        AlertDialog.Builder(requireActivity()).setTitle(R.string.common_confirm)
            .setMessage(R.string.download_task_file_download_confirm)
            .setNegativeButton(R.string.common_cancel) { alterDialog, _ ->
                alterDialog.cancel()
            }
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val device = deviceSelected ?: return@setPositiveButton
                viewModel.createDownloadTask(device.id.toString(), recordFile)
            }.show()
    }

    /**
     * Opened from the updateResult collector; OK only closes the dialog.
     */
    internal fun showCreateTaskSuccessDialog() {
        AlertDialog.Builder(requireActivity()).setTitle(R.string.common_notice)
            .setMessage(R.string.download_task_file_download_success)
            .setPositiveButton(R.string.common_ok) { alterDialog, _ ->
                alterDialog.cancel()
            }
            .show()
    }
}
