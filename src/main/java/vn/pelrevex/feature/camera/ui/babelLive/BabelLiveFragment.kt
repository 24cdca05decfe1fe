/*
 * Shows live video from the selected device's first camera beside a Google map that tracks the
 * same device. Camera playback runs as a chain. The view model's camera list triggers a session
 * request for its first camera. A non-null session then sets NetClient's directory server and
 * starts every view in the video group. Tracking runs separately: the DEVICE_ONE timer's finish
 * action calls loadTrackingDetail, the device flow redraws the markers once the map is ready, and
 * the device's coordinates are turned into the address shown in the binding. The full-screen flag
 * lives in activitySharedViewModel, and each toggle swaps the map and controller views and rotates
 * the activity.
 */
package vn.pelrevex.feature.camera.ui.babelLive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.babelstar.gviewer.NetClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentBabelLiveBinding
import vn.pelrevex.feature.camera.handler.BaseCameraHandler
import vn.pelrevex.feature.camera.handler.BaseCameraHandlerImpl
import vn.pelrevex.feature.camera.model.CameraLiveFormData
import vn.pelrevex.feature.camera.views.MediaLiveControllerView
import vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView
import vn.pelrevex.feature.camera.views.babelLive.BabelLiveGroupView
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Combines the map base fragment with delegated countdown-timer and camera helpers, and listens to
 * both the inline and the full-screen media controllers. All of their callbacks go to the same
 * video group and the same full-screen toggle.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class BabelLiveFragment :
    Hilt_BabelLiveFragment<FragmentBabelLiveBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    MediaLiveControllerView.EventListener,
    MediaLiveFullScreenControllerView.EventListener,
    BaseCameraHandler by BaseCameraHandlerImpl() {

    /**
     * Supplies the generated inflate function of FragmentBabelLiveBinding as the factory the base
     * class asks for.
     */
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentBabelLiveBinding
        get() = FragmentBabelLiveBinding::inflate

    /**
     * Scoped to this fragment by the standard viewModels delegate, wrapped in OverridableLazy. It
     * holds every flow collected here and the isFirstLoad flag that drawMarker reads and clears.
     */
    private val viewModel: BabelLiveViewModel by OverridableLazy(viewModels<BabelLiveViewModel>())

    /**
     * Current device icon on the map. drawMarker removes it before adding the new one, so at most
     * one device marker is kept here.
     */
    private var deviceMarker: Marker? = null

    /**
     * Its id drives both the camera and the tracking requests. It is filled from AppState in
     * onViewCreated and onResume, and replaced with fresh data in handleTrackingDevice. While it
     * or its id is null, both loads do nothing.
     */
    private var deviceSelected: Device? = null

    /**
     * Text label drawn next to the device marker, replaced in the same way on every redraw.
     */
    private var nameMarker: Marker? = null

    /**
     * Re-reads the device from AppState on every resume, so the next timed tracking load uses
     * whatever device AppState holds now.
     */
    override fun onResume() {
        super.onResume()

        //----------------------------------------
        // Refresh the selected device
        //----------------------------------------
        deviceSelected = AppState.getInstance().selectedDevice

        //----------------------------------------
        // Hide bottom navigation
        //----------------------------------------
        hideBottomNavigation()

        // Paired with stopTimer in onPause, so the timed tracking reload only runs while the
        // fragment is resumed. The timer and its finish action are registered earlier, in
        // setupView.
        startTimer()
    }

    override fun onPause() {
        LogHelper.logDebug(this.javaClass, "onPause")
        super.onPause()

        // Stops the countdown so that no tracking load fires while the fragment is paused.
        stopTimer()
    }

    override fun onStop() {
        LogHelper.logDebug(this.javaClass, "onStop")
        // Stop all AV first
        binding.videoGroup.stopAllAV()

        // Runs after stopAllAV, so the play and sound buttons show the stopped players when the
        // user comes back.
        updatePlayBar()

        super.onStop()
    }

    override fun setupView() {
        super.setupView()

        //-------------------------------------------
        // Setup top app bar
        //-------------------------------------------
        setupTopAppBarMenu()

        //-------------------------------------------
        // Set the snack bar view
        //-------------------------------------------
        setSnackbarParentView(binding.contextView)

        // Device is tracking
        binding.hasItems = true
        // The indicator stays visible until drawMarker or the showLoading flow turns it off.
        binding.isLoading = true

        //----------------------------------------
        // Setup google map
        //----------------------------------------
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady receives the map, and only then is the device flow collected.
        mapFragment.getMapAsync(this)

        // Makes the tracking reload the finish action of the DEVICE_ONE timer, which startTimer in
        // onResume then starts.
        setupTimer(TimerType.DEVICE_ONE, onFinish = {
            loadTrackingDetail()
        })
    }

    /**
     * Binds view events to their respective listeners for handling user interactions.
     */
    override fun bindViewEvents() {
        LogHelper.logDebug(this.javaClass, "bindViewEvents")

        super.bindViewEvents()

        //----------------------------------------
        // Region Map view event listener
        //----------------------------------------
        binding.mapLayerView.setOnTrafficClickListener {
            // Both map toggles only change view model state. The map itself is updated by the
            // mapLayer and mapShowTraffic collectors in bindViewModel.
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }
        // End region Map view event listener

        //----------------------------------------
        // Region Back button view event listener
        //----------------------------------------
        binding.backButtonView.setOnBackButtonClickHandler { handleBackButton() }
        // End region Back button view event listener

        //----------------------------------------
        // Region Video group event listener
        //----------------------------------------
        binding.videoGroup.setPlayBarListener(UpdatePlayBarStatusListener())
        // Both play-bar listeners are inner classes, so their callbacks can reach updatePlayBar
        // and the binding.
        binding.videoGroup.setPlayBarFullScreenListener(UpdatePlayBarFullScreenListener())
        // End region Video group event listener

        //----------------------------------------
        // Region Media Live Controller event listener
        //----------------------------------------
        binding.controllerView.setListener(this)
        // Both controllers use this fragment as listener, so the inline buttons and the
        // full-screen buttons run the same handlers.
        binding.fullScreenControlView.setListener(this)
        // End region Media Live Controller event listener
    }

    /**
     * Observes and handles events from the camera-related view models.
     * This method sets up coroutine-based flow collection to respond to state changes and data updates
     * in the UI layer.
     */
    override fun bindViewModel() {
        // Observes the error flow to handle and display any error messages.
        val error = viewModel.error
        // Every collector below is tied to the view lifecycle: it starts when the view reaches
        // STARTED and is cancelled when the view drops below that state.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { toaster.showError(it) }
                }
            }
        }

        // Observes the showLoading flow to show or hide the loading indicator.
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect { showLoading(it) }
                }
            }
        }

        // Observes the toastMessageId flow to display a toast message with the given ID.
        val toastMessageId = viewModel.toastMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { showToast(it) }
                }
            }
        }

        // Observes the mapLayer flow to update the map view based on the selected map layer.
        val mapLayer = viewModel.mapLayer
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapLayer.collect {
                        // Values that arrive before onMapReady are not kept by this collector; the
                        // map only receives a layer that is emitted while the map is ready.
                        if (mapIsReady) {
                            mMap.mapType = it
                        }
                    }
                }
            }
        }

        // Observes whether the map has traffic to update the map view to display or hide the traffic information.
        val mapShowTraffic = viewModel.mapShowTraffic
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapShowTraffic.collect {
                        // Same rule as the layer collector: the traffic setting is ignored until
                        // the map is ready.
                        if (mapIsReady) {
                            mMap.isTrafficEnabled = it
                        }
                    }
                }
            }
        }

        // Observes one CMSV, if successful load cameras and first initialize video player
        val cmsvSession = viewModel.cmsvSession
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    cmsvSession.collect { session ->
                        if (session != null) {
                            // Uses the current cameras value rather than anything taken from the
                            // session, and ignores a null session. Passing true starts playback
                            // right after setup; this is the only call to handleCameraList.
                            handleCameraList(viewModel.cameras.value, true)
                        }
                    }
                }
            }
        }

        // Observe the cameras that are returned from the API call
        val cameras = viewModel.cameras
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each new list requests a session for its first camera only. An empty list
                    // requests nothing, so no session and no playback follow from it.
                    cameras.collect { cameraList ->
                        cameraList.firstOrNull()?.let { loadCameraServerSession(it) }
                    }
                }
            }
        }

        // Observes the geocoded address of the device
        val geocodeAddress = viewModel.geocodeAddress
        // Receives the address that viewModel.getAddress produces for the coordinates passed in by
        // handleTrackingDevice.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    geocodeAddress.collect { binding.address = it }
                }
            }
        }
    }

    /**
     * The order of steps matters. deviceSelected is read before both loads that need its id, and
     * NetClient is initialised before the camera list can lead to SetDirSvr and playback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogHelper.logDebug(this.javaClass, "onViewCreated")

        //----------------------------------------
        // Get device selected from previous screen
        //----------------------------------------
        deviceSelected = AppState.getInstance().selectedDevice

        //----------------------------------------
        // Setup camera permissions
        //----------------------------------------
        setupCameraPermissions(requireActivity())

        //----------------------------------------
        // Setup NetClient
        //----------------------------------------
        setupNetClient()

        //----------------------------------------
        // Load camera list
        //----------------------------------------
        loadCameraList()

        //----------------------------------------
        // Load tracking detail
        //----------------------------------------
        loadTrackingDetail()
    }

    /**
     * Sets up the NetClient for the camera module.
     * This function initializes the NetClient with the applicationStorageFilePath and sets the session ID.
     */
    private fun setupNetClient() {
        // NetClient is initialised with the app storage path before its session is set.
        val applicationStorageFilePath = AppHelper.getAppStorageFilePath()
        NetClient.Initialize(applicationStorageFilePath)

        val sessionId = "YOUR_NETCLIENT_SESSION_ID"

        NetClient.SetSession(sessionId)
    }

    /**
     * Load camera list from device selected
     */
    private fun loadCameraList() {
        // The id is sent as a string. A null device or a null id skips the load, so no camera
        // request starts from here.
        deviceSelected?.id?.let {
            viewModel.loadCameraList(it.toString())
        }
    }

    /**
     * Load the CMSV session
     */
    internal fun loadCameraServerSession(camera: Camera) {
        LogHelper.logDebug(this.javaClass, "loadCameraServerSession for $camera")
        // Fills the request from the camera. When extensions is null, the safe call yields null,
        // and toString turns that into the text "null" rather than failing.
        val cameraFormData = CameraLiveFormData()
        cameraFormData.serverId = camera.cameraServer.toString() //Server address (required)
        cameraFormData.terminalId = camera.extensions?.devId.toString() // Terminal number (required)
        cameraFormData.channelId = camera.extensions?.channel.toString() // Channel number (required)
        cameraFormData.session = ""

        // The result arrives through cmsvSession, whose collector then calls handleCameraList.
        viewModel.fetchCmsvSession(cameraFormData)
    }

    /**
     * Load tracking detail
     */
    private fun loadTrackingDetail() {
        deviceSelected?.id?.let {
            // isFirstLoad is sent together with the id. drawMarker sets it to false after the
            // first camera move.
            viewModel.fetchTrackingOne(it.toString(), viewModel.isFirstLoad)
        }
    }

    /**
     * Handle the tracked device: draw its markers and look up its address
     */
    internal fun handleTrackingDevice(trackingDevice: Device) {
        // Stores the latest tracked device, so the next timed load uses its id.
        deviceSelected = trackingDevice
        drawMarker(trackingDevice)
        // Without coordinates the address lookup is skipped; drawMarker has already dealt with the
        // missing location in its own way.
        val latLng = MapUtility.getLatLng(trackingDevice) ?: return
        viewModel.getAddress(latLng)
    }

    /**
     * Handle the list of cameras returned from the API call
     */
    internal fun handleCameraList(cameras: List<Camera>, isPlaying: Boolean) {
        LogHelper.logDebug(this.javaClass, "handleCameraList: ${cameras.size}")
        // Only the first camera sets the directory server, while the whole list goes to the video
        // group. An empty list returns before NetClient or the views are touched.
        val camera = cameras.firstOrNull() ?: return
        // Port falls back to 6605 when extensions or port is null, and host falls back to an empty
        // string.
        val port = camera.extensions?.port ?: 6605
        val host = camera.extensions?.host ?: ""
        val hostWithoutSpaces =
            host.trim()
                .replace(" ", "")
                .replace("http://", "")
                .replace("https://", "")

        LogHelper.logDebug(this.javaClass, "handleCameraList, host: $hostWithoutSpaces, port: $port")
        // Set directory server before play video
        NetClient.SetDirSvr(hostWithoutSpaces, hostWithoutSpaces, port, 0)

        // Setup cameras view
        binding.videoGroup.setupCameras(cameras)
        // When false, the views are set up but not started.
        if (isPlaying) {
            // Play all video
            binding.videoGroup.playViews()
        }
    }

    /**
     * Draws the device marker and its name marker on the map.
     */
    private fun drawMarker(device: Device) {
        LogHelper.logDebug(this.javaClass, "drawMarker, isFirstLoad: ${viewModel.isFirstLoad}")

        //----------------------------------------
        // Nothing to do when map is not ready
        //----------------------------------------
        if (!this.mapIsReady) {
            // Tracking data that arrives before the map is ready is not drawn, and the loading
            // indicator stays as it is.
            return
        }

        //----------------------------------------
        // Make sure hide all loading indicator
        //----------------------------------------
        showLoading(false)

        //----------------------------------------
        // Add marker to the map
        //----------------------------------------
        // Don't render if the data does not have location
        val markerOptions = MapUtility.createDeviceMarker(requireContext(), device) ?: return

        // The old marker is removed only once new options exist. A device without a location
        // therefore leaves the previous marker on the map.
        deviceMarker?.remove() // Remove the old marker (if it exists)
        deviceMarker = mMap.addMarker(markerOptions) // Add the new marker

        //-------------------------------------------
        // Add name marker to the map
        // ------------------------------

        val deviceNameMarker = MapUtility.createDeviceTextMarker(requireContext(), device) ?: return

        // Same replace pattern for the label. If no label can be made, the new device marker
        // stays, but the label update and the camera steps below are skipped.
        nameMarker?.remove()
        nameMarker = mMap.addMarker(deviceNameMarker)

        //----------------------------------------
        // Move device marker to the top of screen
        // ----------------------------------------
        val latLng = MapUtility.getLatLng(device) ?: return

        // Runs on every redraw, unlike moveMap below, which runs only once.
        keepMarkerOnVisibleRegion(latLng)

        val marker = deviceMarker
        if (marker != null) {
            // isFirstLoad turns false here, so later timed updates keep the marker in view without
            // recentering on it.
            if (viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false

                // Move the camera once.
                moveMap(marker.position)
            }
        } else {
            // addMarker gave back no marker, so the position comes from getDeviceLocation instead.
            getDeviceLocation()
        }
    }

    /**
     * Setup the TopAppBar's menu items
     */
    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            handleBackButton()
        }
    }

    /**
     * Handles the back button click event.
     * If the player's current state is in full screen, it exits full screen mode.
     * Otherwise, it navigates back to the previous fragment.
     */
    private fun handleBackButton() {
        // Back first leaves full screen; only a later press leaves the screen.
        if (activitySharedViewModel.isFullScreen) {
            handleFullScreenClick()
        } else {
            // With no attached activity the safe call does nothing.
            activity?.onBackPressed()
        }
    }

    /**
     * Handles the full screen button click event.
     * If the video is in full screen mode, it exits full screen mode.
     * Otherwise, it enters full screen mode and locks the orientation to landscape.
     */
    private fun handleFullScreenClick() {
        val activity = requireActivity()

        // The old value is read before the flag is flipped, so the branch acts on the mode being
        // left. For example, false makes the flag true, hides the map and the inline controller,
        // and rotates the activity to landscape.
        val isFullScreen = activitySharedViewModel.isFullScreen

        // Toggle the full screen mode
        activitySharedViewModel.isFullScreen = !isFullScreen

        if (isFullScreen) {
            updateUI(false)
            rotateToPortrait(activity)
        } else {
            updateUI(true)
            rotateToLandscape(activity)
        }
    }

    /**
     * Updates the UI based on whether the video is in full screen mode.
     * Changes the visibility of the map view, the media live controller view and the full screen control view accordingly.
     * <p></p>
     * INSTRUCTIONS: If you want to update the UI of other view when the video is in full screen mode, for example,
     * top app bar or the map view, you can do it here.
     */
    private fun updateUI(isFullScreen: Boolean) {
        // Map view: Hide when in full screen, show otherwise
        binding.mapView.visibility = if (isFullScreen) View.GONE else View.VISIBLE

        // The inline controller and the full-screen controller are always given opposite
        // visibility.
        binding.controllerView.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        binding.fullScreenControlView.visibility = if (isFullScreen) View.VISIBLE else View.GONE
        // Lets the full-screen controller adjust itself to the new mode after it becomes visible
        // or hidden.
        binding.fullScreenControlView.updateUI(isFullScreen)
    }

    /**
     * Shows or hides the loading indicator based on the provided boolean value.
     * Update the [FragmentBabelLiveBinding.isLoading] of view to control visibility of the loading indicator and change its value
     * @param isLoading A boolean indicating whether to show (true) or hide (false) the loading indicator.
     */
    internal fun showLoading(isLoading: Boolean) {
        // Written both by the showLoading flow and by drawMarker, so the last caller decides what
        // is shown.
        binding.isLoading = isLoading
    }

    /**
     * Handle view when click on play button
     */
    override fun onClickPlayButton() {
        LogHelper.logDebug(this.javaClass, "onClickPlayButton")

        // Play all video
        binding.videoGroup.playViews()
    }

    /**
     * Handle view when click on scale aspect button
     */
    override fun onClickScaleButton() {
        // isScaleAspect is read after the toggle, so the button shows the new state.
        LogHelper.logDebug(this.javaClass, "onClickScaleButton")

        // Toggle scale aspect
        binding.videoGroup.toggleScaleAspect()

        // Update scale aspect UI
        binding.controllerView.updateScaleAspectUI(binding.videoGroup.isScaleAspect)
    }

    /**
     * This handler does not refresh the sound button; updatePlayBar does that, reading isSounding
     * from the video group.
     */
    override fun onClickSoundButton() {
        LogHelper.logDebug(this.javaClass, "onClickSoundButton")

        // Toggle sound
        binding.videoGroup.toggleSound()
    }

    /**
     * Handle view when click on fullscreen button
     */
    override fun onClickFullScreenButton() {
        LogHelper.logDebug(this.javaClass, "onClickFullScreenButton: Not yet implemented")

        // Same toggle that the back button and the exit button use while in full screen.
        handleFullScreenClick()
    }

    /**
     * Handle view when click on snapshot button
     */
    override fun onClickSnapshotButton() {
        LogHelper.logDebug(this.javaClass, "onClickSnapshotButton: Not yet implemented")

        // Capture PNG
        binding.videoGroup.capturePng()
    }

    //----------------------------------------
    // Region Set up map
    // ----------------------------------------
    private fun setupMapObservers() {
        // Observes the device flow to get the tracked device and display it on the map.
        val device = viewModel.device
        // Started from onMapReady rather than bindViewModel, so device updates are collected only
        // once mMap exists. Each call to onMapReady starts another collector.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    device.collect { handleTrackingDevice(it) }
                }
            }
        }
    }

    /**
     * When google map ready to use set up another compoment. Like map style, ....
     *
     * @param p0 GoogleMap is ready to use
     */
    override fun onMapReady(p0: GoogleMap) {
        // mMap and mapIsReady are set first, because the collectors and drawMarker check
        // mapIsReady before they use the map.
        mMap = p0

        mapIsReady = true

        // Keeps the map north-up and flat, and hides the my-location button.
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // Layer and traffic values emitted before the map was ready.
        mMap.mapType = viewModel.mapLayer.value
        mMap.isTrafficEnabled = viewModel.mapShowTraffic.value

        //----------------------------------------
        // Setup map observer
        //----------------------------------------
        setupMapObservers()
    }
    // ----------------------------------------
    // End region Set up map

    override fun onBackButtonClick() {
        // Back button of the full-screen controller, handled the same way as the app bar and the
        // inline back button.
        handleBackButton()
    }

    override fun onExitFullScreenButtonClick() {
        handleFullScreenClick()
    }

    //----------------------------------------
    // Region Player callback
    //----------------------------------------

    /**
     * Update play bar status
     *
     * Get from binding.videoGroup
     */
    private fun updatePlayBar() {
        LogHelper.logDebug(this.javaClass, "onUpdatePlayBar")
        // Both buttons read the video group's state at call time: isHasViewing sets the play
        // button and isSounding sets the sound button.
        binding.controllerView.updatePlayUI(binding.videoGroup.isHasViewing)
        binding.controllerView.updateSoundUI(binding.videoGroup.isSounding)
    }

    //----------------------------------------
    // Region BabelLiveGroupView listeners
    //----------------------------------------

    /**
     * Video Group Player Control Listener
     */
    inner class UpdatePlayBarStatusListener : BabelLiveGroupView.PlayBarEventListener {
        /**
         * Callback from the video group; it refreshes the inline controller through updatePlayBar.
         */
        override fun onUpdatePlayBar() {
            updatePlayBar()
        }
    }

    inner class UpdatePlayBarFullScreenListener : BabelLiveGroupView.PlayBarFullScreenEventListener {
        /**
         * Only logs; the full-screen controller is not refreshed from here.
         */
        override fun onUpdateFullScreenPlayBar() {
            LogHelper.logDebug(this.javaClass, "onUpdateFullScreenPlayBar")
        }
    }
}
