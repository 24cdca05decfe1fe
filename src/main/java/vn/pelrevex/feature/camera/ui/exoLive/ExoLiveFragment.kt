/*
 * Shows live camera video for one tracked device beside a map with that device's marker, address
 * and a refresh timer. On view creation the device comes from the app-wide state, and its camera
 * list and tracking detail are requested. The map loads asynchronously, and only once it is ready
 * are device updates collected to redraw markers and geocode the position. The view model pushes
 * errors, loading state, map layer, traffic, cameras and address through flows. A full-screen flag
 * held in the activity-shared view model decides whether back and exit actions leave full screen
 * or leave the screen.
 */
package vn.pelrevex.feature.camera.ui.exoLive

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.camera.R
import vn.pelrevex.feature.camera.databinding.FragmentExoLiveBinding
import vn.pelrevex.feature.camera.views.MediaLiveControllerView
import vn.pelrevex.feature.camera.views.MediaLiveFullScreenControllerView
import vn.pelrevex.feature.camera.views.exoLive.ExoLiveGroupView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseMapFragment::class)
class ExoLiveFragment : Hilt_ExoLiveFragment<FragmentExoLiveBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    MediaLiveControllerView.EventListener,
    MediaLiveFullScreenControllerView.EventListener,
    ExoLiveGroupView.PlayBarEventListener,
    ExoLiveGroupView.PlayBarFullScreenEventListener,
    BaseReportHandler by BaseReportHandlerImpl() {

    /**
     * Resolved lazily through OverridableLazy wrapping the Hilt viewModels() delegate, so the view
     * model is created on first access.
     */
    private val viewModel: ExoLiveViewModel by OverridableLazy(viewModels<ExoLiveViewModel>())
    /**
     * Replaced on each redraw: the old marker is removed before the new one is added, so at most
     * one device marker stays on the map.
     */
    private var deviceMarker: Marker? = null
    private var nameMarker: Marker? = null
    /**
     * Starts as the app-wide selected device and is replaced by each tracking update. Its id
     * drives both the camera list and tracking requests, which do nothing while it or its id is
     * null.
     */
    private var deviceSelected: Device? = null

    override fun onResume() {
        super.onResume()
        hideBottomNavigation()
        // The timer runs only while resumed. It is paused in onPause, so hidden screens stop
        // polling the tracking endpoint.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    public override fun setupView() {
        super.setupView()

        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        binding.hasItems = true
        // Loading stays visible until drawMarker first runs with a ready map, or until the view
        // model's showLoading flow changes it.
        binding.isLoading = true

        //initial map view
        val mapFragment = childFragmentManager.findFragmentById(
            R.id.map
        ) as SupportMapFragment
        // The callback arrives later in onMapReady, which is where the device flow is first
        // collected.
        mapFragment.getMapAsync(this)

        // Each tick refetches tracking detail for the current device. The tick lambda reads
        // deviceSelected at call time, so it follows the latest tracked device.
        setupTimer(TimerType.DEVICE_ONE) {
            loadTrackingDetail()
        }
    }

    override fun bindViewEvents() {
        LogHelper.logDebug(javaClass, "bindViewEvents")
        super.bindViewEvents()
        binding.mapLayerView.setOnTrafficClickListener { viewModel.toggleMapTraffic() }
        binding.mapLayerView.setOnLayerClickListener { viewModel.toggleMapLayer() }
        binding.backButtonView.setOnBackButtonClickHandler { handleBackButton() }
        binding.videoGroup.setPlayBarListener(this)
        binding.videoGroup.setPlayBarFullScreenListener(this)
        binding.controllerView.setListener(this)
        binding.fullScreenControlView.setListener(this)
    }

    // each flow is collected while the view lifecycle is at least STARTED
    override fun bindViewModel() {
        // Captured once, so every error in this collection goes to the same toaster instance.
        val errorToaster = toaster
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { errorToaster.showError(it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { showLoading(it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { showToast(it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapLayer.collect { updateMapLayer(it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapShowTraffic.collect { updateMapTraffic(it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.cameras.collect { handleCameraList(it) }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.geocodeAddress.collect { updateAddress(it) }
                }
            }
        }
    }

    //region loadData
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before the two loads below, since both read deviceSelected and skip the
        // request when it is null.
        deviceSelected = AppState.instance.selectedDevice
        loadCameraList()
        loadTrackingDetail()
    }
    private fun handleBackButton()
    {
        // In full screen, back leaves full screen and rotates to portrait instead of leaving the
        // screen.
        if(activitySharedViewModel.isFullScreen)
            handleFullScreenClick()
        else{
            activity?.onBackPressed()
        }
    }
    private fun loadCameraList()
    {
        deviceSelected?.id?.let { viewModel.loadCameraList(it.toString()) }
    }

    private fun loadTrackingDetail()
    {
        // isFirstLoad is passed along. drawMarker clears it after the first centering, so later
        // timer ticks fetch with it false.
        deviceSelected?.id?.let { viewModel.fetchTrackingOne(it.toString(), viewModel.isFirstLoad) }
    }

    /**
     * Called for every value of the device flow. It records the device, redraws markers and asks
     * for the address. If the device has no usable position, the address lookup is skipped but the
     * markers are still drawn.
     */
    fun handleTrackingDevice(trackingDevice: Device)
    {
        deviceSelected = trackingDevice
        drawMarker(trackingDevice)
        val deviceLatLng = MapUtility.getLatLng(trackingDevice) ?: return
        viewModel.getAddress(deviceLatLng)
    }

    fun handleCameraList(cameras: List<Camera>)
    {
        // The group receives the whole list again on each emission, then playback is started on
        // its views.
        binding.videoGroup.setupCameras(cameras)
        binding.videoGroup.playViews()
    }

    private fun drawMarker(device: Device) {
        LogHelper.logDebug(javaClass, "drawMarker, isFirstLoad: " + viewModel.isFirstLoad)
        // Guards mMap use before onMapReady. Loading is not cleared in that case.
        if (!mapIsReady) return
        showLoading(false)
        //create device marker
        val deviceMarkerOptions = MapUtility.createDeviceMarker(requireContext(), device)
            ?: return
        deviceMarker?.remove()
        deviceMarker = mMap.addMarker(deviceMarkerOptions)

        //create device text marker
        val textMarkerOpt = MapUtility.createDeviceTextMarker(requireContext(), device)
            ?: return
        nameMarker?.remove()
        nameMarker = mMap.addMarker(textMarkerOpt)

        // keep the marker within the visible map region
        val deviceLatLng = MapUtility.getLatLng(device) ?: return
        keepMarkerOnVisibleRegion(deviceLatLng)

        // The camera moves only on the first draw after load or after a refresh. Later updates
        // leave the user's pan alone. getDeviceLocation runs only when addMarker gave no marker.
        deviceMarker?.let {
            if(viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false
                moveMap(it.position)
            }
        }?: run { getDeviceLocation() }
    }
    //endregion

    //region delegateEvents
    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            if (activitySharedViewModel.isFullScreen) handleFullScreenClick()
            navController()?.popBackStack()
        }

        binding.topAppBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_refresh -> {
                    // Resetting the flag makes the next drawn marker recenter the map, as on first
                    // load.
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

   fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    /**
     * Shows the device's address under the screen title.
     */
    private fun updateAddress(address: String) {
        binding.topAppBar.subtitle = address
    }

    override fun onClickPlayButton() {
        LogHelper.logDebug(javaClass, "onClickPlayButton: Not yet implemented")
        binding.videoGroup.playViews()
    }

    override fun onClickScaleButton() {
        LogHelper.logDebug(javaClass, "onClickScaleButton")
        binding.videoGroup.toggleScaleAspect()
        binding.controllerView.updateScaleAspectUI(binding.videoGroup.isScaleAspect)
    }

    override fun onClickSoundButton() {
        LogHelper.logDebug(javaClass, "onClickSoundButton")
        binding.videoGroup.toggleSound()
    }

    override fun onClickFullScreenButton() {
        LogHelper.logDebug(javaClass, "onClickFullScreenButton: Not yet implemented")
        handleFullScreenClick()
    }

    override fun onClickSnapshotButton() {
        LogHelper.logDebug(javaClass, "onClickSnapshotButton: Not yet implemented")
        binding.videoGroup.capturePng()
    }

    private fun handleFullScreenClick() {
        // Holds the state before the toggle. Example: if it is false, the flag becomes true and
        // the branch below enters full screen in landscape.
        val isFullScreen = activitySharedViewModel.isFullScreen

        LogHelper.logDebug(javaClass, "handleFullScreenClick: current State is: $isFullScreen")
        activitySharedViewModel.isFullScreen = !isFullScreen
        if(isFullScreen) {
            updateUI(false)
            rotateToPortrait()
        } else {
            updateUI(true)
            rotateToLandscape()
        }
    }
    private fun updateUI(isFullScreen: Boolean) {
        // Full screen hides the map and small controller and shows the full-screen controls.
        // Leaving full screen reverses all three.
        binding.mapView.visibility = if(isFullScreen) View.GONE else View.VISIBLE
        binding.controllerView.visibility = if(isFullScreen) View.GONE else View.VISIBLE
        binding.fullScreenControlView.visibility = if(isFullScreen) View.VISIBLE else View.GONE
        binding.fullScreenControlView.updateUI(isFullScreen)
    }
    private fun rotateToPortrait() {
        requireActivity().let {
            // Undoes the no-limits layout set by rotateToLandscape, so portrait content stays
            // inside the system bars.
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun rotateToLandscape() {
        requireActivity().let {
            // Lets the full-screen video lay out past the window's system bar limits. The
            // orientation can follow the sensor between both landscape sides.
            it.window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
    //endregion

    //region map
    private fun setupMapObservers() {
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Subscribed only after the map is ready, so markers are drawn only once mMap
                    // is assigned.
                    viewModel.device.collect { handleTrackingDevice(it) }
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapIsReady = true
        // Rotation and tilt are off, so the map stays flat and north-up.
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        //setup map events
        setupMapObservers()
    }
    //endregion

    //region ExoLiveGroupView's Listeners
    override fun onUpdateFullScreenPlayBar() {
        LogHelper.logDebug(javaClass, "onUpdateFullScreenPlayBar")

    }

    override fun onUpdatePlayBar() {
        LogHelper.logDebug(javaClass, "onUpdatePlayBar")
        // Reads the group's current playing and sound state and mirrors it onto the small
        // controller's buttons.
        val isPlaying = binding.videoGroup.isHasViewing
        binding.controllerView.updatePlayUI(isPlaying)
        val isSound = binding.videoGroup.isSounding
        binding.controllerView.updateSoundUI(isSound)
    }
    //endregion

    override fun onBackButtonClick() {
        handleBackButton()
    }

    override fun onExitFullScreenButtonClick() {
        handleFullScreenClick()
    }

    /**
     * Supplies the base class with the generated binding's inflate function for this layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExoLiveBinding
        get() = { inflater, container, attachToRoot ->
            FragmentExoLiveBinding.inflate(inflater, container, attachToRoot)
        }
}
