/*
 * Shows a device's live camera streams above a map that follows the device's position. The device
 * id from the navigation arguments drives two view-model loads, one for the camera list and one
 * for tracking detail, and the results come back through bindTo observers that feed the video
 * group, the map markers and the address line. Tracking detail is loaded again each time the timer
 * fires; the timer is started in onResume and stopped in onPause. Full-screen state is kept in
 * activitySharedViewModel, so the back press, the back button and the exit control all leave full
 * screen before they pop the back stack.
 */
package vn.pelrevex.feature.camera.ui.vlcLive

import android.content.pm.ActivityInfo
import vn.pelrevex.common.base.BaseMapFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentVlcLiveBinding
import vn.pelrevex.feature.camera.views.MediaLiveControllerView
import vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView
import vn.pelrevex.feature.camera.views.vlcLive.VlcLiveGroupView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Implements the listener interfaces of the inline and full-screen controllers and of the video
 * group, so all playback events come back to this class.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class VlcLiveFragment() : Hilt_VlcLiveFragment<FragmentVlcLiveBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    MediaLiveControllerView.EventListener,
    MediaLiveFullScreenControllerView.EventListener,
    VlcLiveGroupView.PlayBarEventListener,
    VlcLiveGroupView.PlayBarFullScreenEventListener,
    BaseReportHandler by BaseReportHandlerImpl() {

    /**
     * Read in onViewCreated to fill deviceId and deviceName.
     */
    private val args: VlcLiveFragmentArgs by navArgs()

    private val viewModel: VlcLiveViewModel by OverridableLazy(viewModels<VlcLiveViewModel>())

    /**
     * Stays empty until onViewCreated copies the navigation argument into it, so any load made
     * before that sends an empty id.
     */
    private var deviceId = ""
    private var deviceName = ""

    private var device: Device? = null
    /**
     * Both markers are kept so that each redraw can remove the previous pair, and the map never
     * shows two markers for the same device.
     */
    private var deviceMarker: Marker? = null
    private var nameMarker: Marker? = null

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        // The timer runs only while the fragment is resumed, so tracking requests stop while the
        // screen is hidden.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun setupView() {
        super.setupView()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)

        binding.hasItems = true
        // The loading state stays on until drawMarker runs with a ready map.
        binding.isLoading = true

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupTimer(TimerType.DEVICE_ONE) { loadTrackingDetail() }
    }


    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()

        // The callback is enabled and tied to this fragment's lifecycle, so the system back press
        // goes through handleBackButton instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackButton()
                }
            }
        )

        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }

        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }

        binding.backButtonView.setOnBackButtonClickHandler {
            handleBackButton()
        }

        binding.videoGroup.playBarListener = this
        binding.videoGroup.playBarFullScreenListener = this
        binding.controllerView.listener = this
        binding.fullScreenControlView.listener = this
    }

    override fun bindViewModel() {
        viewModel.error.bindTo(toaster::showError)

        viewModel.showLoading.bindTo(::showLoading)

        viewModel.toastMessageId.bindTo(::showToast)

        // An emission that arrives before the map is ready is not applied to the map by this
        // observer.
        viewModel.mapLayer.bindTo { mapType ->
            if (mapIsReady) mMap.mapType = mapType
        }

        viewModel.mapShowTraffic.bindTo { showTraffic ->
            if (mapIsReady) mMap.isTrafficEnabled = showTraffic
        }

        viewModel.cameras.bindTo {
            handleCameraList(it)
        }

        viewModel.geocodeAddress.bindTo {
            binding.videoGroup.setAddress(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deviceId = args.deviceId
        deviceName = args.deviceName
        loadCameraList()
        loadTrackingDetail()
    }

    private fun handleBackButton() {
        // While in full screen, back only leaves full screen, and a second back then pops the
        // fragment.
        if (activitySharedViewModel.isFullScreen) {
            handleFullScreenClick()
        } else {
            navController()?.popBackStack()
        }
    }

    private fun loadCameraList() {
        viewModel.loadCameraList(deviceId)
    }

    private fun loadTrackingDetail() {
        // isFirstLoad is passed with the request and also decides in drawMarker whether the camera
        // recentres.
        viewModel.fetchTrackingOne(deviceId, viewModel.isFirstLoad)
    }


    fun handleTrackingDevice(trackingDevice: Device) {
        device = trackingDevice
        drawMarker(trackingDevice)

        // If the device has no usable coordinates, the marker is still attempted but no address
        // lookup is made.
        val latLng = MapUtility.getLatLng(trackingDevice) ?: return
        viewModel.getAddress(latLng)
    }

    fun handleCameraList(cameras: List<Camera>) {
        binding.videoGroup.setupCameras(cameras)
        binding.videoGroup.playViews()
    }

    /**
     * Example: on the first tracking result isFirstLoad is true, so the map moves to the marker
     * and the flag is cleared; later timer results only keep the marker inside the visible region.
     * If addMarker returns null, getDeviceLocation is called instead.
     */
    private fun drawMarker(device: Device) {
        LogHelper.logDebug(javaClass, "drawMarker, isFirstLoad: ${viewModel.isFirstLoad}")
        // Nothing is drawn and loading stays on until the map is ready; the device observer is
        // attached only in onMapReady.
        if (!mapIsReady) return

        // Tắt loading
        showLoading(false)

        // marker
        val deviceMarkerOption = MapUtility.createDeviceMarker(requireContext(), device) ?: return
        deviceMarker?.remove()
        deviceMarker = mMap.addMarker(deviceMarkerOption)

        // text marker
        val textMarkerOption =
            MapUtility.createDeviceTextMarker(requireContext(), device) ?: return
        nameMarker?.remove()
        nameMarker = mMap.addMarker(textMarkerOption)

        val latLng = MapUtility.getLatLng(device) ?: return
        keepMarkerOnVisibleRegion(latLng)

        if (deviceMarker != null) {
            if (viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false
                moveMap(deviceMarker!!.position)
            }
        } else {
            getDeviceLocation()
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            handleBackButton()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_refresh -> {

                    // Setting the flag again makes the next drawMarker recentre the map on the
                    // device.
                    viewModel.isFirstLoad = true
                    loadTrackingDetail()

                    true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    fun showLoading(active: Boolean) {
        binding.isLoading = active
    }

    ///**play button**///

    override fun onClickPlayButton() {
        LogHelper.logDebug(javaClass, "onClickPlayButton: Not yet implemented")
        binding.videoGroup.playViews()
    }

    override fun onClickScaleButton() {
        LogHelper.logDebug(javaClass, "onClickScaleButton")
        // The new aspect state is read back from the video group after the toggle, so the button
        // shows the value that is now in force.
        binding.videoGroup.toggleScaleAspect()
        binding.controllerView.updateScaleAspectUI(binding.videoGroup.isScaleAspect)
    }

    override fun onClickSoundButton() {
        LogHelper.logDebug(javaClass, "onClickSoundButton")
        binding.videoGroup.toggleSound()
    }

    ///**full screen button**///

    override fun onClickFullScreenButton() {
        LogHelper.logDebug(javaClass, "onClickFullScreenButton: Not yet implemented")
        handleFullScreenClick()
    }

    override fun onClickSnapshotButton() {
        LogHelper.logDebug(javaClass, "onClickSnapshotButton: Not yet implemented")
        binding.videoGroup.capturePng()
    }

    private fun handleFullScreenClick() {
        // The old value chooses the branch after the shared flag is flipped. Example: false
        // becomes true, the map and inline controls are hidden, and the screen turns to landscape.
        val isFullScreen = activitySharedViewModel.isFullScreen
        activitySharedViewModel.isFullScreen = !isFullScreen
        if (isFullScreen) {
            updateUI(false)
            rotateToPortrait()
        } else {
            updateUI(true)
            rotateToLandscape()
        }
    }

    override fun onExitFullScreenButtonClick() {
        handleFullScreenClick()
    }

    private fun updateUI(isFullScreen: Boolean) {
        // The inline and full-screen controls are always shown one at a time, and the map is shown
        // only outside full screen.
        binding.mapView.isVisible = !isFullScreen
        binding.controllerView.isVisible = !isFullScreen
        binding.fullScreenControlView.isVisible = isFullScreen
        binding.fullScreenControlView.updateUI(isFullScreen)
    }

    private fun rotateToPortrait() {
        with(requireActivity()) {
            // Removes the no-limits layout flag that rotateToLandscape sets, so the window returns
            // to normal bounds in portrait.
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun rotateToLandscape() {
        with(requireActivity()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // Sensor landscape lets the device turn between the two landscape orientations while
            // in full screen.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    private fun setupMapObservers() {
        // Attached only once the map exists, so handleTrackingDevice always has a map to draw on.
        viewModel.device.bindTo { handleTrackingDevice(it) }
    }

    ///**map**///

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapIsReady = true
        // Rotation, tilt and the my-location button are turned off, so the map keeps a flat,
        // north-up view.
        mMap.uiSettings.setRotateGesturesEnabled(false)
        mMap.uiSettings.setTiltGesturesEnabled(false)
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // Layer and traffic values emitted before the map was ready.
        mMap.mapType = viewModel.mapLayer.value
        mMap.isTrafficEnabled = viewModel.mapShowTraffic.value
        setupMapObservers()
    }

    ///**play bar update**///

    override fun onUpdateFullScreenPlayBar() {
        // Only logs; the full-screen play bar needs no update from this fragment.
        LogHelper.logDebug(javaClass, "onUpdateFullScreenPlayBar")
    }

    ///**play bar update**///

    override fun onUpdatePlayBar() {
        LogHelper.logDebug(javaClass, "onUpdatePlayBar")
        // Syncs the inline play and sound buttons with the video group's current state.
        binding.controllerView.updatePlayUI(binding.videoGroup.isHasViewing)
        binding.controllerView.updateSoundUI(binding.videoGroup.isSounding)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVlcLiveBinding
        // The base class uses this inflater to create the view binding.
        get() = FragmentVlcLiveBinding::inflate

    override fun onBackButtonClick() {
        // The full-screen controller's back button follows the same rules as the system back
        // press.
        handleBackButton()
    }
}
