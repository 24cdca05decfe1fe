/*
 * Shows the selected account's devices on a Google map, refreshes them on a countdown timer, and
 * adds landmark markers and geofence shapes that can be switched on and off. loadDeviceList asks
 * the view model for devices. Its devices stream is bound only in onMapReady, and it feeds
 * handleDeviceList, which merges devices by id into displayHashMap and redraws the icon and name
 * overlays. Tapping a device marker or overlay sets selectedDevice and opens the bottom sheet,
 * address lookup, warning box and tracking tail, and tapping empty map undoes all of these. The
 * timer is stopped on pause or hide and started on resume or show, and every load repeats the
 * device drawing.
 */
package vn.pelrevex.feature.map.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.animation.MapOverlayLayout
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.utils.SettingMap
import vn.pelrevex.feature.map.R
import vn.pelrevex.feature.map.databinding.FragmentMapCommonBinding
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceAdvancedBottomSheet
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Calls that this class does not define, such as startTimer, stopTimer,
 * handleDirectionButtonClick, adjustMapPadding, drawTrackingTail and getDeviceLocation, come from
 * the base fragment or from the three interface delegates. mMap and mapIsReady are also inherited
 * and are set in onMapReady.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class MapCommonFragment :
    Hilt_MapCommonFragment<FragmentMapCommonBinding>(),
    MapOverlayLayout.MarkerClickListener,
    MapDeviceAdvancedBottomSheet.ActionListener,
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BaseMapHandler by BaseMapHandlerImpl() {

    internal val viewModel: MapCommonViewModel by OverridableLazy(viewModels<MapCommonViewModel>())

    /**
     * Assigned in setupView. setBottomSheetVisibility reads it, so calling that method before
     * setupView would throw UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Set by marker and overlay clicks and by the single-device auto-select.
     * drawIconAndNameMarkers replaces it with the fresh copy from each poll, and a deselect sets
     * it back to null.
     */
    private var selectedDevice: Device? = null
    private var materialAlertDialogBuilder: MaterialAlertDialogBuilder? = null
    private var profile: UserProfile? = null
    private var selectedUser: User? = null
    /**
     * True while a device is selected and its sheet is open. drawIconAndNameMarkers checks it on
     * every redraw to push the new data for the selected device into the sheet.
     */
    private var bottomSheetIsActive = false
    private var landmarkMarkers = ArrayList<Marker>() // to manage the landmarks in the map
    private var fenceCircles = ArrayList<Circle>() // to manage the geofence in the map
    private var fencePolygons = ArrayList<Polygon>() // to manage the geofence in the map
    private var fenceMarkers = ArrayList<Marker>() // show name marker of the geofence in the map
    /**
     * Rebuilt from scratch in each drawIconAndNameMarkers pass and read by fitBoundAllMarkers. It
     * only contains devices whose coordinates MapUtility could resolve.
     */
    private var markersBoundBuilder = LatLngBounds.Builder()
    /**
     * Replaced on each landmarks emission. toggleLandmarkMarkers draws from this list, not from
     * the stream.
     */
    internal var landmarkList: List<Landmark> = emptyList()
    internal var fenceList: List<Fence> = emptyList()

    /**
     * Keyed by device id, so a later device with the same id replaces the earlier one. clearMap
     * empties it.
     */
    private var fullHashMap = HashMap<Int, Device>()

    // Danh sách để xác định xem thiết bị có nên hiển thị trên bản đồ hay không.
    private var displayHashMap = HashMap<Int, Device>()

    /**
     * Holds the result of the last user comparison made in updateCurrentUser.
     */
    private var shouldRefresh = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapCommonBinding
        get() = FragmentMapCommonBinding::inflate

    /**
     * Stopping the timer here keeps polling from running while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * If the user changed, updateCurrentUser has already started a refreshing load. A visible
     * fragment then also issues a normal load and starts the timer.
     */
    override fun onResume() {
        super.onResume()
        updateCurrentUser()
        updateNavigationTitle()
        if (!isHidden) {
            loadDeviceList()
            startTimer()
        }
        // Clears the drawn tail on every resume. The tail comes back when the selected device is
        // redrawn or clicked again.
        clearTrackingTail()
        // Redraws the warning box for a device that stayed selected while the screen was paused.
        selectedDevice?.let { binding.warningBox.updateUI(device = it) }
    }

    /**
     * Show and hide transactions do not call onResume or onPause, so this method repeats that same
     * stop or start logic.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogHelper.logDebug(javaClass, "onHiddenChanged $hidden")
        if (hidden) {
            stopTimer()
        } else {
            updateCurrentUser()
            updateNavigationTitle()
            startTimer()
            loadDeviceList()
        }
    }

    /**
     * Compares user ids to decide whether to wipe the map. For example, stored null and current id
     * 5 give a refresh, stored 5 and current 5 give none, and null against null gives none. A
     * refresh marks isFirstLoad, so the next device list fits the camera again.
     */
    private fun updateCurrentUser() {
        val currentUser = AppState.getInstance().getSelectedUser()
        LogHelper.logDebug(javaClass, "updateCurrentUser $selectedUser vs $currentUser")
        shouldRefresh = selectedUser?.id != currentUser?.id
        selectedUser = currentUser

        if (shouldRefresh) {
            clearMap()
            viewModel.isFirstLoad = true
            loadDeviceList(isRefresh = true)
        }
        LogHelper.logDebug(javaClass, "updateCurrentUser shouldRefresh: $shouldRefresh")
        profile = AppState.getInstance().getProfile()
    }

    override fun onDetach() {
        LogHelper.logDebug(javaClass, "onDetach")
        super.onDetach()
    }

    /**
     * Overlay views are cleared while binding is still valid, before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        LogHelper.logDebug(javaClass, "onDestroyView")
        binding.mapOverlay.clearAllViews()
        super.onDestroyView()
    }

    /**
     * The behavior must be obtained before setBottomSheetVisibility, which starts the sheet
     * collapsed. getMapAsync hands control to onMapReady later, so map-dependent work cannot run
     * in this method.
     */
    override fun setupView() {
        super.setupView()
        setupMenu()
        setSnackbarParentView(binding.contextView)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        setBottomSheetVisibility(false)

        binding.bottomSheet.setClickListener(this)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogHelper.logDebug(javaClass, "onStateChanged to new state $newState")
            }

            // Turns the fraction slid into pixels, so an offset of 0.5 on a 600 px sheet gives
            // 300. Padding changes only while the sheet is dragging or settling.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogHelper.logDebug(javaClass, "onSlide with offset: $slideOffset")
                val hOffset = slideOffset * bottomSheet.height
                LogHelper.logDebug(javaClass, "hOffset: $hOffset")
                val state = bottomSheetBehavior.state
                if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING) {
                    adjustMapPadding(hOffset, mMap)
                }
            }
        })

        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        // The `as` cast throws if R.id.map is missing or is not a SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupCountdownTimer()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        activity?.apply {
            // The callback is tied to the view lifecycle, so it is removed together with the view.
            // It is then not left attached to the activity after the view is gone.
            onBackPressedDispatcher.addCallback(this@MapCommonFragment.viewLifecycleOwner) {
                // If the nav controller or its entries are unavailable, size defaults to 1 and the
                // exit dialog is shown instead of a pop.
                val size = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(javaClass, "..handleOnBackPressed $size")
                if (size > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(this@apply) {
                        finish()
                    }
                }
            }
        }

        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }
        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
        binding.mapControlUser.setOnFitBoundClickListener {
            handleFitBound()
        }
        binding.mapControlUser.setOnMyLocationClickListener {
            handleMyLocation()
        }
        binding.mapDisplayView.setOnTextButtonClickListener {
            viewModel.toggleShowNameMarker()
        }
        binding.mapDisplayView.setOnLandmarkButtonClickListener {
            viewModel.toggleShowLandmarks()
        }
        binding.mapDisplayView.setOnFenceButtonClickListener {
            viewModel.toggleShowFences()
        }
        // Does nothing when no device is selected or its coordinates cannot be turned into a
        // LatLng. The street view button below follows the same rule.
        binding.navigatonView.setOnDirectionClickListener {
            MapUtility.getLatLng(
                lat = selectedDevice?.lat,
                lng = selectedDevice?.lng
            )?.let { latLng -> handleDirectionButtonClick(requireContext(), latLng) }
        }
        binding.navigatonView.setOnStreetViewClickListener {
            MapUtility.getLatLng(
                lat = selectedDevice?.lat,
                lng = selectedDevice?.lng
            )?.let { latLng -> handleStreetViewButtonClick(requireContext(), latLng) }
        }

        // The empty trailing lambda means nothing extra happens after the expiry warning handler
        // runs.
        binding.warningBox.setCallbackOnClick {
            selectedDevice?.let {
                handleDeviceExpiredWarning(requireContext(), it) {}
            }
        }
    }

    /**
     * Binds the streams that do not need the map. Device, landmark, fence and map layer streams
     * are bound later, in setupMapObservers, once the map exists.
     */
    override fun bindViewModel() {
        viewModel.error.bindTo(toaster::showError)

        viewModel.showLoading.bindTo {
            showLoading(it)
        }

        viewModel.snackbarMessageId.bindTo {
            displaySnackbarMessage(it)
        }

        viewModel.toastMessageId.bindTo {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        // The pair's two values are passed in order to the shared command result handler.
        viewModel.commandSendResult.bindTo {
            handleCommandSendResult(requireContext(), it.first, it.second)
        }

        // Display toggles go through the show* methods, so the button state and the map drawing
        // are updated together.
        viewModel.showNameMarker.bindTo {
            showNameMarkers(it)
        }

        viewModel.showLandmark.bindTo {
            showLandmarks(it)
        }

        viewModel.showFence.bindTo {
            showFences(it)
        }

        // The bottom sheet's content comes only from this stream, which view model selection calls
        // update.
        viewModel.vehicleSelected.bindTo {
            binding.bottomSheet.updateData(it)
        }

        viewModel.tailPoints.bindTo {
            handleTrackingTail(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated")

        // selectedUser is usually still null at this point, so the title comes from the cached
        // profile.
        updateNavigationTitle()

        viewModel.loadSettingMap()

        // This first load clears the map before it asks for devices.
        loadDeviceList(isRefresh = true)
    }

    private fun updateNavigationTitle() {
        // Falls back from the selected user's name to the cached profile's name, then to an empty
        // string.
        val name = selectedUser?.name ?: viewModel.getCachedProfile()?.name.orEmpty()
        binding.topAppBar.title = name
    }

    private fun setupMenu() {
        binding.topAppBar.setNavigationOnClickListener {
        }

        // Handle action menu clicks
        binding.topAppBar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Shows the spinner right away. handleDeviceList hides it when the reloaded list
                // arrives.
                R.id.action_refresh -> {
                    showLoading(true)
                    loadDeviceList(isRefresh = true)
                    true
                }

                else -> false
            }
        }
    }

    // bind Countdown timer
    private fun setupCountdownTimer() {
        // Uses TimerType.MAP's interval with a 1000 ms tick that does nothing. Only the finish
        // callback acts: it starts a load without a refresh, so existing markers stay in place.
        setupCountdownTimer(TimerType.MAP.interval, 1000L, onTick = {}, onFinish = {
            loadDeviceList()
        })
    }

    /**
     * Called only from onMapReady, after mapIsReady is true, so the first emissions can draw right
     * away.
     */
    private fun setupMapObservers() {
        viewModel.mapLayer.bindTo {
            binding.mapLayerView.updateMapType(it)
        }

        viewModel.mapShowTraffic.bindTo {
            binding.mapLayerView.updateToggleTraffic(it)
        }

        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }

        // handle markers
        viewModel.devices.bindTo {
            handleDeviceList(it)
        }

        // A new landmark list is drawn using the current toggle value, so loading while the toggle
        // is off stores the list but draws nothing.
        viewModel.landmarks.bindTo {
            landmarkList = it
            toggleLandmarkMarkers(viewModel.showLandmark.value)
        }

        viewModel.fences.bindTo {
            fenceList = it
            toggleFences(viewModel.showFence.value)
        }
    }

    /**
     * Returns early until the map is ready. Old markers are always removed first, so calling this
     * repeatedly never leaves duplicates. Each new marker is tagged with its Landmark so
     * onMarkerClick can tell it apart.
     */
    internal fun toggleLandmarkMarkers(isShow: Boolean) {
        if (!mapIsReady) return

        //clear all markers if exist
        landmarkMarkers.forEach { it.remove() }
        landmarkMarkers.clear()

        if (isShow) {
            for (landmark in landmarkList) {
                val optionsMarker = MapUtility.createMarkerLandmark(requireContext(), landmark)
                val marker = optionsMarker?.let { mMap.addMarker(it) }
                marker?.let {
                    it.tag = landmark
                    landmarkMarkers.add(it)
                }
            }
        }
    }

    /**
     * Removes every shape and label first, then redraws them when isShow is true. Each fence
     * becomes either a circle or a polygon, and fence colors replace any colors in the options.
     * With three fences shown, the map ends up with three shapes and three labels.
     */
    internal fun toggleFences(isShow: Boolean) {
        if (!mapIsReady) return

        //clear all circles and polygons if exist
        fenceCircles.forEach { it.remove() }
        fenceCircles.clear()
        fencePolygons.forEach { it.remove() }
        fencePolygons.clear()

        if (isShow) {
            fenceList.forEach { geofence ->
                if (FenceHelper.isCircleType(geofence)) {
                    val optionsCircle = FenceHelper.createCircle(geofence = geofence)
                    val circle = optionsCircle?.let { mMap.addCircle(it) }
                    circle?.let {
                        it.strokeColor = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                        it.fillColor = ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
                        fenceCircles.add(circle)
                    }
                } else {
                    val optionPolygon = FenceHelper.createPolygon(fence = geofence)
                    val polygon = optionPolygon?.let { mMap.addPolygon(it) }
                    polygon?.let {
                        it.strokeColor =
                            ContextCompat.getColor(
                                requireContext(), R.color.fence_stroke_color
                            )
                        it.fillColor = ContextCompat.getColor(
                            requireContext(), R.color.fence_filled_color
                        )
                        fencePolygons.add(polygon)
                    }
                }
            }
        }

        //clear all markers if exist
        fenceMarkers.forEach { it.remove() }
        fenceMarkers.clear()

        if (isShow) {
            fenceList.forEach { geofence ->
                val nameGeofence = geofence.name ?: "-"
                val geofenceCenter = FenceHelper.getCenterPointFromFence(geofence)
                val optionsMarker = MapUtility.createTextLabelMarker(
                    text = nameGeofence, position = geofenceCenter, context = requireContext()
                )
                val marker = optionsMarker?.let { mMap.addMarker(it) }
                marker?.let {
                    fenceMarkers.add(marker)
                }
            }
            LogHelper.logDebug(javaClass, "create fence Markers: ${fenceMarkers.size}")
        }
    }

    /**
     * Shows or hides the name overlays that drawIconAndNameMarkers already created. Nothing is
     * rebuilt here.
     */
    private fun handleNameMarkers(isShowNameMarker: Boolean) {
        if (!mapIsReady) return

        if (isShowNameMarker) {
            binding.mapOverlay.showNameMarkers()
        } else {
            binding.mapOverlay.hideNameMarkers()
        }
    }

    /**
     * An empty list hides the spinner, moves to the phone's location and keeps the existing
     * markers. A list that arrives before the map is ready is dropped. Devices merge by id: if a
     * poll returns ids 1 and 2 after ids 1, 2 and 3, id 3 keeps its old marker until clearMap
     * runs.
     */
    internal fun handleDeviceList(list: List<Device>) {
        LogHelper.logDebug(javaClass, "handleDeviceList ${list.size}")
        showLoading(false)

        if (list.isEmpty()) {
            getDeviceLocation()
            return
        }

        if (!mapIsReady) return

        // Lưu vào fullHashMap và displayHashMap
        list.forEach {
            fullHashMap[it.id] = it
            displayHashMap[it.id] = it
        }

        drawIconAndNameMarkers()

        // First load: fit the camera to all markers
        if (viewModel.isFirstLoad) {
            // Cleared before fitting so that later polls do not jump the camera again.
            viewModel.isFirstLoad = false

            fitBoundAllMarkers()

            // Only one device, focus
            if (displayHashMap.values.size == 1 && selectedDevice == null) {
                selectedDevice = displayHashMap.values.firstOrNull()
                handleDeviceMarkerClick(true)
            }
        }
    }

    /**
     * Creates or updates each device's icon and name overlay by id and collects bounds for
     * fitting. Putting a value back under a key that already exists does not change the map's
     * structure, so iterating its values stays valid.
     */
    private fun drawIconAndNameMarkers() {
        val isShowNameMarker = viewModel.showNameMarker.value

        markersBoundBuilder = LatLngBounds.builder()
        for (device in displayHashMap.values) {
            val id = device.id
            displayHashMap[id] = device

            // A device without resolvable coordinates gets no overlays and is left out of the
            // bounds.
            MapUtility.getLatLng(device)?.let {
                markersBoundBuilder.include(it)
                binding.mapOverlay.createOrUpdateIconMarker(id, it, device)
                binding.mapOverlay.createOrUpdateNameMarker(id, it, device, isShowNameMarker)
            }

            // Trường hợp xe đang chọn thì cập nhật thông tin xe lên bottomsheet
            if (bottomSheetIsActive && selectedDevice?.id == id) {
                // assign new device to map
                selectedDevice = device

                // Sends the fresh copy of the selected device to the view model and reopens the
                // sheet, so the open sheet shows the latest poll.
                viewModel.onUpdateDeviceSelected(device)

                // update UI bottomSheet
                setBottomSheetVisibility(bottomSheetIsActive)

                // When the device has no coordinates, the let is skipped and continue moves to the
                // next device, so the tracking tail is not extended.
                MapUtility.getLatLng(device)?.let {
                    keepMarkerOnVisibleRegion(it)
                } ?: continue


                viewModel.updateTrackingTail(device)
            }
        }
    }

    /**
     * With more than one device, fits the collected bounds with 100 px padding. With exactly one,
     * zooms to level 15 on it, and with none, goes to the phone's location.
     * LatLngBounds.Builder.build throws if no point was added, for example when every device lacks
     * coordinates; the catch reports that through SentryHelper and leaves the camera where it is.
     */
    private fun fitBoundAllMarkers() {
        if (!mapIsReady) return

        try {
            LogHelper.logDebug(javaClass, "fitBound AllMarkers size: ${displayHashMap.values.size}")
            if (displayHashMap.values.size > 1) {
                val bounds: LatLngBounds = markersBoundBuilder.build()
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mMap.moveCamera(cu)
            } else if (displayHashMap.values.size == 1) {
                val device = displayHashMap.values.firstOrNull()
                MapUtility.getLatLng(device)?.let {
                    val cu = CameraUpdateFactory.newLatLngZoom(it, 15f)
                    mMap.moveCamera(cu)
                }
            } else {
                getDeviceLocation()
            }
        } catch (e: Throwable) {
            SentryHelper.capture(e)
        }
    }


    internal fun showLoading(isLoading: Boolean) {
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * There are only two states: expanded when true and collapsed when false.
     */
    private fun setBottomSheetVisibility(isVisible: Boolean) {
        val state = if (isVisible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.state = state
    }

    /**
     * Applies the three display flags from a SettingMap through the same show* paths that the
     * buttons use.
     */
    private fun handleSettingMap(setting: SettingMap) {
        showNameMarkers(setting.showName)
        showLandmarks(setting.showPOI)
        showFences(setting.showGeofence)
    }

    /*
       Đồng bộ giữa các action
         label
         show Name marker
       */
    internal fun showNameMarkers(isShow: Boolean) {
        // The button label is updated even if the map is not ready. handleNameMarkers then returns
        // without changing the overlays.
        LogHelper.logDebug(javaClass, "showNameMarkers $isShow")
        binding.mapDisplayView.updateTextButton(isShow)
        handleNameMarkers(isShow)
    }

    /*
    Đồng bộ giữa các action
      label
      show landmark
    */
    internal fun showLandmarks(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showLandmarks $isShow")
        binding.mapDisplayView.updateLandmarkButton(isShow)

        // On the first call this only starts the load. The landmarks stream then draws using
        // viewModel.showLandmark.value, not the isShow passed in here.
        if (!viewModel.landmarkListIsLoaded) {
            val userId = getCurrentUserId()
            viewModel.loadLandmarkList(userId)
        } else {
            toggleLandmarkMarkers(isShow)
        }
    }

    /*
    Đồng bộ giữa các action
    label
    show geofence
   */
    internal fun showFences(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showFences $isShow")
        binding.mapDisplayView.updateFenceButton(isShow)

        // Works the same way as showLandmarks: the first call starts the fence load, and later
        // calls redraw from fenceList.
        if (!viewModel.fenceListIsLoaded) {
            val userId = getCurrentUserId()
            viewModel.loadFenceList(userId)
        } else {
            toggleFences(isShow)
        }
    }

    private fun handleFitBound() {
        LogHelper.logDebug(javaClass, "handleFitBound")
        fitBoundAllMarkers()
    }

    private fun handleMyLocation() {
        getDeviceLocation()
    }

    /**
     * mMap and mapIsReady must be set before setupMapObservers runs, or handleDeviceList and the
     * toggle methods would return early. Rotation and tilt gestures are turned off, and the
     * built-in location button is hidden.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady , selected device: $selectedDevice")

        mMap = googleMap
        mapIsReady = true

        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        mMap.setOnMapClickListener(this)
        mMap.setOnMarkerClickListener(this)
        mMap.setOnInfoWindowClickListener(this)

        // The overlay layer gets the map here, and its clicks come back through
        // onOverlayClickedMarker.
        binding.mapOverlay.bindTo(googleMap)
        binding.mapOverlay.setOnOverlayClickListener(this)

        setupMapObservers()
    }

    /**
     * Xử lý sự kiện click vào marker của thiết bị trên bản đồ
     *
     * @param active Trạng thái kích hoạt/huỷ kích hoạt marker
     */
    private fun handleDeviceMarkerClick(active: Boolean) {
        // If active is true but selectedDevice is null, only the flag changes and nothing else on
        // screen is updated.
        LogHelper.logDebug(javaClass, "handleDeviceMarkerClick $active")

        bottomSheetIsActive = active

        if (bottomSheetIsActive) {
            selectedDevice?.let {
                viewModel.onSelectDevice(device = it)

                // After the dialog the function always returns. The camera, bottom sheet and tail
                // steps are skipped, but onSelectDevice has already run; the sheet is no longer
                // flagged active, so the next poll does not open it.
                if (it.simIsNotValid()) {
                    bottomSheetIsActive = false
                    AppHelper.showSIMInvalidDialog(requireContext()) {
                        AppHelper.makeAPhoneCallCustomerCare(requireContext())
                    }.let { return }
                }

                // show icon
                MapUtility.getLatLng(lat = it.lat, lng = it.lng)?.let { locationSelected ->
                    viewModel.getAddress(locationSelected)
                    animateMap(locationSelected)
                    keepMarkerOnVisibleRegion(locationSelected)
                }

                binding.navigatonView.visibility = View.VISIBLE
                // The sheet is expanded only after the SIM check passes, because that check can
                // return early.
                setBottomSheetVisibility(bottomSheetIsActive)

                // Warning box
                binding.warningBox.updateUI(device = it)

                // Tracking tail
                loadTrackingTail()
            }
        } else {
            // Clears the view model's selection before collapsing the sheet. It then nulls
            // selectedDevice, so the next poll does not reopen the sheet, and resets the tail both
            // in the view model and on the map.
            viewModel.onSelectDevice(device = null)

            setBottomSheetVisibility(bottomSheetIsActive)

            binding.navigatonView.visibility = View.GONE

            this.selectedDevice = null

            binding.warningBox.hideWarningLabel()

            viewModel.resetTrackingTail()
            clearTrackingTail()
        }
    }

    private fun handleLandmarkMarkerClick(marker: Marker) {
        marker.showInfoWindow()
    }

    /**
     * Hàm xử lý khi click vào marker trên bản đồ
     *
     * @param marker Marker được click
     * @return Trả về false, mặc định
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        LogHelper.logDebug(javaClass, "onMarkerClick at $marker ")

        if (marker.tag is Device) {
            selectedDevice = marker.tag as? Device
            handleDeviceMarkerClick(active = true)
        }

        if (marker.tag is Landmark) {
            handleLandmarkMarkerClick(marker = marker)
        }

        return false
    }

    /**
     * Sự kiện click vào bản đồ
     *
     * @param latLng Toạ độ điểm click
     */
    override fun onMapClick(latLng: LatLng) {
        // Any tap on empty map deselects the current device.
        LogHelper.logDebug(javaClass, "onMapClick at $latLng ")
        handleDeviceMarkerClick(active = false)
    }

    override fun onDeviceActionSelected(action: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onDeviceActionSelected $action")

        // Because apply and let are inline, the return after the expiry dialog leaves
        // onDeviceActionSelected itself. Any action on an expired device therefore only shows the
        // dialog.
        selectedDevice?.apply {
            if (isExpired()) {
                AppHelper.showDeviceExpiredDialog(requireContext()) {
                    AppHelper.makeAPhoneCallCustomerCare(requireContext())
                }.let {
                    return
                }
            }

            // Command actions send the device id as a string, for example id 42 is sent as "42".
            val deviceId = id.toString()
            val context = requireContext()

            when (action) {
                // Android device action
                DeviceActionType.DIRECTION -> MapUtility.getLatLng(this)?.apply {
                    handleDirectionButtonClick(context, this)
                }

                DeviceActionType.STREET_VIEW -> MapUtility.getLatLng(this)?.apply {
                    handleStreetViewButtonClick(context, this)
                }

                // The create-fence handler passes a location back, and a quick circle fence is
                // created at that location for this device.
                DeviceActionType.CREATE_FENCE -> handleCreateFence(context, this) {
                    viewModel.createQuickCircleFence(location = it, device = this)
                }

                DeviceActionType.TURN_ON_DEFENCE -> handleDefenceAction(context, this, isTurnOff = false) {
                    viewModel.sendCommand(deviceId, QuickCommand.TURN_ON_DEFENCE)
                }

                DeviceActionType.TURN_OFF_DEFENCE -> handleDefenceAction(context, this, isTurnOff = true) {
                    viewModel.sendCommand(deviceId, QuickCommand.TURN_OFF_DEFENCE)
                }

                else -> Unit
            }
        } ?: run {
            // Reached only when no device is selected, because apply returns its non-null
            // receiver.
            displaySnackbarMessage(vn.pelrevex.common.R.string.error_device_not_selected)
        }
    }

    /**
     * Non-Int ids are ignored. An Int id that is not in displayHashMap sets selectedDevice to
     * null, so the following call only sets the active flag.
     */
    override fun onOverlayClickedMarker(markerId: Any) {
        LogHelper.logDebug(javaClass, "onClickedMarker: $markerId")

        if (markerId is Int) {
            selectedDevice = displayHashMap[markerId]
            handleDeviceMarkerClick(true)
        }
    }

    /**
     * Points that arrive before the map is ready are dropped. drawTrackingTail gets the full list
     * each time.
     */
    internal fun handleTrackingTail(locations: List<LatLng>) {
        LogHelper.logDebug(javaClass, "handleTrackingTail: ${locations.size}")
        if (!mapIsReady) return

        drawTrackingTail(
            context = requireContext(),
            map = mMap, pointList = locations
        )
    }

    /**
     * load tracking tail của thiết bị đang chọn
     *
     */
    private fun loadTrackingTail() {
        // A missing update time becomes an empty string, which is still passed as timeTo.
        val lastTimeUpdateUTC = selectedDevice?.updatetimeUTC?.toString().orEmpty()
        selectedDevice?.apply {
            viewModel.loadTrackingTail(
                deviceId = id.toString(),
                timeTo = lastTimeUpdateUTC
            )
        }
    }

    // ====> Set device list
    private fun loadDeviceList(isRefresh: Boolean = false) {
        // A refresh clears both device maps and every overlay before the request is sent, so
        // markers reappear only when the response arrives.
        if (isRefresh) clearMap()
        val userId = getCurrentUserId()
        viewModel.loadDeviceList(userId, isRefresh)
    }

    private fun clearMap() {
        LogHelper.logDebug(javaClass, "clearMap")
        fullHashMap.clear()
        displayHashMap.clear()
        binding.mapOverlay.clearAllViews()
    }

    /**
     * Uses the selected user's id when there is one. Otherwise it reloads profile from the cache
     * and returns its id passed through toIntOrNull: "42" stays "42", while a missing or
     * non-numeric id becomes the text "null", because Kotlin's toString on a null receiver returns
     * that.
     */
    private fun getCurrentUserId(): String {
        var currentUserId = selectedUser?.id

        if (currentUserId == null) {
            profile = viewModel.getCachedProfile()
            currentUserId = profile?.id?.toIntOrNull().toString()
        }

        return currentUserId
    }
}
