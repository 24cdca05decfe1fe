/*
 * Shows the current user's tracked devices on a Google map, with optional landmark markers, fence
 * shapes, name labels and a tail polyline for the selected device, plus a bottom sheet for acting
 * on that device. Once getMapAsync delivers the map, onMapReady stores the map handle and binds
 * the view-model streams that draw on it. Device lists then flow through handleDeviceList, which
 * redraws every device marker and, on the first load only, frames the camera. Tapping a device
 * marker stores it in selectedDevice and currentMarker and expands the bottom sheet; tapping the
 * map clears that selection. A 10-second countdown reloads the device list while the screen is
 * visible, and a change of selected user wipes the map and forces a refresh.
 */
package vn.pelrevex.feature.map.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.DeviceTypeHelper
import vn.pelrevex.common.utils.FenceHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.devicetype.DeviceType
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.utils.SettingMap
import vn.pelrevex.feature.map.R
import vn.pelrevex.feature.map.databinding.FragmentMapBasicBinding
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceBasicBottomSheet
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Map screen showing the user's devices, landmarks and fences.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class MapBasicFragment : Hilt_MapBasicFragment<FragmentMapBasicBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    MapDeviceBasicBottomSheet.ActionListener {
    /**
     * Assigned in setupView from binding.bottomSheet; setBottomSheetVisibility reads it, so
     * calling that before setupView throws on this lateinit.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    internal val viewModel: MapBasicViewModel by OverridableLazy(viewModels())
    /**
     * Set in onCreate only when the host activity implements DeviceTrackingViewActions; otherwise
     * it stays null and the callbacks that pass it along reach no activity.
     */
    private var viewActions: DeviceTrackingViewActions? = null

    /**
     * Length of one countdown in seconds; setupCountdownTimer multiplies it by 1000, so each cycle
     * lasts 10000 ms before the device list is reloaded.
     */
    private val TIMER_INTERVAL_IN_SECONDS = 10

    private var materialAlertDialogBuilder: MaterialAlertDialogBuilder? = null

    // Markers
    private var landmarkMarkers = ArrayList<Marker>()
    /**
     * Each overlay group is kept in its own list so it can be removed and redrawn on a toggle or
     * reload without clearing the whole map.
     */
    private var fenceCircles = ArrayList<Circle>()
    private var fencePolygons = ArrayList<Polygon>()
    private var fenceMarkers = ArrayList<Marker>()
    /**
     * Emptied and rebuilt on every handleDeviceList call; its size decides whether the camera
     * moves to one device, fits all of them, or auto-selects a device.
     */
    private val deviceMarkers = ArrayList<Marker>()
    private var nameMarkers = ArrayList<Marker>()
    /**
     * The tail line for the selected device; it is removed before each redraw, so this field
     * refers to at most one tail on the map.
     */
    private var tailPolyline: Polyline? = null
    /**
     * True while a device is selected and its bottom sheet is expanded; drawDeviceMarker reads it
     * to re-bind the selection after markers are recreated.
     */
    private var bottomSheetIsActive: Boolean = false

    // For bound
    private var boundLocations: MutableList<LatLng> = ArrayList()
    /**
     * boundLocations is filled alongside this builder while device markers are drawn; the builder
     * cannot report how many points it holds, so fitBoundAllMarkers checks the list's size to
     * choose between fitting bounds, centring on one point, or falling back to the device
     * location.
     */
    private var boundBuilder = LatLngBounds.Builder()

    // Data sources
    internal var landmarkList = emptyList<Landmark>()
    /**
     * The latest landmarks and fences from the view model, kept so the toggle methods can redraw
     * them without loading again.
     */
    internal var fenceList = emptyList<Fence>()

    /**
     * Set by updateCurrentUser to whether the selected user's id differs from the previously
     * stored one.
     */
    private var shouldRefresh = false
    /**
     * The device whose details fill the bottom sheet, or null when nothing is selected; redraws
     * match it by imei.
     */
    private var selectedDevice: Device? = null
    /**
     * The marker that was tapped or auto-selected; drawDeviceMarker repoints it to the freshly
     * created marker on each redraw, and deselecting sets it to null.
     */
    private var currentMarker: Marker? = null
    private var selectedUser: User? = null
    private var profile: UserProfile? = null
    private var deviceList = emptyList<Device>()
    /**
     * handleDeviceList sets this to the incoming list; handleNameMarkers draws the name labels
     * from it.
     */
    private var filteredDeviceList : List<Device> = emptyList()
    /**
     * Replaced with a fresh instance whenever the tail is redrawn or cleared, so points from an
     * earlier tail never carry over.
     */
    private var tailPolylineOptions = PolylineOptions()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBasicBinding
        get() = { inflater, parent, b -> FragmentMapBasicBinding.inflate(inflater, parent, b) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast keeps viewActions null for hosts that do not implement the interface.
        if (activity is DeviceTrackingViewActions) {
            viewActions = activity as? DeviceTrackingViewActions
        }
    }

    /**
     * The timer stops on pause so no reload fires while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        LogHelper.logDebug(javaClass, "onPause")
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Refresh current user and title
        updateCurrentUser()
        updateNavigationTitle()
        // Init data
        if (!isHidden) {
            // Polling runs only while the fragment is visible; onHiddenChanged starts and stops it
            // when the fragment is shown or hidden without being paused.
            loadDeviceList()
            startTimer()
        }
        // Re-applies the warning box for the device that is still selected from before the pause.
        selectedDevice?.let {
            binding.warningBox.updateUI(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogHelper.logDebug(javaClass, "onHiddenChanged $hidden")
        if(!hidden) {
            updateCurrentUser()
            updateNavigationTitle()
            // Init data
            startTimer()
            loadDeviceList()
        } else {
            stopTimer()
        }
    }

    private fun updateCurrentUser() {
        val appState = AppState.getInstance()
        val newSelectedUser = appState.selectedUser
        val previousSelectedUser = selectedUser
        LogHelper.logDebug(javaClass, "updateCurrentUser $previousSelectedUser vs $newSelectedUser")
        // Only reload when user selection changes
        shouldRefresh = previousSelectedUser?.id != newSelectedUser?.id
        // Example: previous user null and new user with id 5 gives true, so the map is cleared and
        // a full reload starts; the same id on a later resume gives false and nothing is cleared.
        // If both users are null, the ids compare equal and no refresh happens.
        if (shouldRefresh) {
            clearMap()
            // Resetting isFirstLoad lets handleDeviceList frame the camera and auto-select again
            // for the new user's devices.
            viewModel.isFirstLoad = true
            loadDeviceList(isRefresh = true)
        }
        LogHelper.logDebug(javaClass, "updateCurrentUser shouldRefresh: $shouldRefresh")
        // The user is stored after the comparison, so the next call compares against this one.
        selectedUser = newSelectedUser
        // Update profile
        profile = appState.profile
    }

    /**
     * Removes every overlay when the map exists, then runs the deselect branch of
     * handleDeviceMarkerClick to collapse the sheet, hide the defence view and drop the tail.
     */
    private fun clearMap() {
        if (mapIsReady) mMap.clear()
        selectedDevice = null
        handleDeviceMarkerClick(isActive = false)
    }

    override fun onDestroyView() {
        LogHelper.logDebug(javaClass, "onDestroyView")
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()
        setupMenu()
        setSnackbarParentView(binding.contextView)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        setBottomSheetVisibility(isVisible = false)
        binding.bottomSheet.setClickListener(this)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        bottomSheetBehavior.addBottomSheetCallback(callback)
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        // The map arrives asynchronously in onMapReady; code that touches mMap must wait for it,
        // which is why the map observers are bound there rather than in bindViewModel.
        val mapFragment = (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
        mapFragment.getMapAsync(this)
        // This only configures the countdown; startTimer in onResume and onHiddenChanged runs it.
        setupCountdownTimer()
    }

    override fun bindViewEvents(){
        super.bindViewEvents()
        activity?.let { currentActivity ->
            currentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // The callback is tied to viewLifecycleOwner, so it goes away with the view. With
                // more than one visible back-stack entry it pops; otherwise, including when the
                // controller or its entries are null (count defaults to 1), it asks before
                // finishing the activity.
                val count = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(javaClass, "..handleOnBackPressed $count")
                if (count > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(currentActivity) {
                        currentActivity.finish()
                    }
                }
            }
        }
        // Show traffic
        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        // Switch map layer
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }
        // Zoom in
        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        // Zoom out
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
        // Fit bound all devices
        binding.mapControlUser.setOnFitBoundClickListener {
            handleFitBound()
        }
        // Back to my position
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
        binding.defenceView.setOnLockClickListener {
            handleDefenceAction(isTurnOff = false)
        }
        binding.defenceView.setOnUnLockClickListener {
            handleDefenceAction(isTurnOff = true)
        }
        binding.warningBox.setCallbackOnClick {
            selectedDevice?.let {
                handleDeviceExpiredWarning(requireContext(), it) {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                }
            }
        }
    }

    override fun bindViewModel() {
        // observe the ui model
        bindTo(viewModel.error, toaster::show)
        bindTo(viewModel.showLoading) { showLoading(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
        bindTo(viewModel.toastMessageId) { toaster.show(getString(it)) }
        bindTo(viewModel.commandSendResult) { (result, command) ->
            handleCommandSendResult(requireContext(), result, command)
        }
        // These observers can fire before the map exists; handleNameMarkers and the toggle methods
        // return early when mapIsReady is false, and the observers in setupMapObservers redraw
        // once the map is ready.
        bindTo(viewModel.showNameMarker) { showNameMarkers(it) }
        bindTo(viewModel.showLandmark) { showLandmarks(it) }
        bindTo(viewModel.showFence) { showFences(it) }
        bindTo(viewModel.geocodeAddress) { binding.bottomSheet.updateAddress(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadSettingMap()
    }

    private fun updateNavigationTitle() {
        // The title falls back from the selected user's name to the cached profile name and then
        // to an empty string.
        val title = selectedUser?.name ?: viewModel.cachedProfile?.name ?: ""
        binding.topAppBar.setTitle(title)
    }

    private fun setupMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            LogHelper.logDebug(javaClass, "setNavigationOnClickListener")
        }
        binding.topAppBar.setOnMenuItemClickListener { item ->
            LogHelper.logDebug(javaClass, "setOnMenuItemClickListener : ${item.itemId}")
            // Returning true marks the refresh item as handled and shows the loading indicator
            // until handleDeviceList hides it; other items return false so they are left to
            // default handling.
            when (item.itemId) {
                R.id.action_refresh -> {
                    showLoading(isLoading = true)
                    loadDeviceList(isRefresh = true)
                    true
                }
                else -> false
            }
        }
    }

    private fun setupCountdownTimer() {
        // onTick only logs the remaining whole seconds, for example 7400 ms left gives 7.4,
        // rounded to 7; onFinish reloads the devices without the refresh flag.
        this.setupCountdownTimer(
            millsInFuture = TIMER_INTERVAL_IN_SECONDS * 1000L,
            countdownInterval = 1000L,
            onTick = { millisUntilFinished ->
                val time = (millisUntilFinished / 1000.0 % 60).roundToInt()
                LogHelper.logDebug(javaClass, "count down onTick = $time")
            },
            onFinish = {
                loadDeviceList()
            }
        )
    }

    /**
     * Called from onMapReady; these observers write to mMap or draw on it, so they are bound only
     * after the map handle has been set.
     */
    private fun setupMapObservers() {
        bindTo(viewModel.mapLayer) { mMap.mapType = it }
        bindTo(viewModel.mapShowTraffic) { mMap.isTrafficEnabled = it }
        // Zoom in
        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        // Zoom out
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
        // Devices
        bindTo(viewModel.devices) { handleDeviceList(it) }
        bindTo(viewModel.landmarks) {
            landmarkList = it
            // The current toggle value is used, so a list that arrives after the user toggled is
            // drawn in the toggled state; fences below work the same way.
            toggleLandmarkMarkers(viewModel.showLandmark.value)
        }
        bindTo(viewModel.fences) {
            fenceList = it
            toggleFences(viewModel.showFence.value)
        }
        // The type's id is interpolated into a string, so a null type yields the text "null".
        bindTo(viewModel.deviceType) { type -> checkCommandsVisible("${type?.id}", type) }
        bindTo(viewModel.tailPoints) { handleTrackingTail(it) }
    }

    internal fun handleTrackingTail(trackingTail: List<LatLng>) {
        if (!mapIsReady) return
        // Each emission replaces the whole tail: the old line is removed and new options are
        // built.
        tailPolyline?.remove()
        val width = 6f
        val color = ContextCompat.getColor(requireContext(), R.color.colorCarStop)
        tailPolylineOptions = PolylineOptions()
        tailPolylineOptions.color(color)
        tailPolylineOptions.width(width)
        // zIndex 2 draws the tail above shapes that have a lower z-index.
        tailPolylineOptions.zIndex(2f)
        // An empty list leaves no tail on the map, since the old one was already removed above.
        if(trackingTail.isNotEmpty()) {
            tailPolylineOptions.addAll(trackingTail)
            // The selected device's current position is appended last so the tail ends at its
            // marker; for example, tail points A and B with the device at C give the line A, B, C.
            val deviceLatLng = MapUtility.getLatLng(selectedDevice?.lat, selectedDevice?.lng)
            if (deviceLatLng != null) {
                tailPolylineOptions.add(deviceLatLng)
            }
            tailPolyline = mMap.addPolyline(tailPolylineOptions)
        }
    }

    /**
     * The old tail is cleared at once so the previous device's line is not shown while the view
     * model loads the new points, which return through viewModel.tailPoints.
     */
    private fun loadTrackingTail(deviceId: String) {
        tailPolyline?.remove()
        tailPolylineOptions = PolylineOptions()
        viewModel.loadTrackingTail(deviceId)
    }

    /**
     * Expired devices skip the check. A type that DeviceTypeHelper already has goes to the local
     * overload; otherwise the type is requested and arrives later through viewModel.deviceType.
     */
    private fun checkCommandsVisible(device: Device) {
        if (device.isExpired()) return
        val typeId = "${device.type}"
        if (DeviceTypeHelper.isLoaded(typeId)) {
            checkCommandsVisible(typeId, null)
        } else {
            viewModel.getDeviceType(typeId)
        }
    }

    /**
     * Display vehicle on map
     */
    internal fun handleDeviceList(devices: List<Device>) {
        // The loading indicator is hidden first so it clears even when the map is not ready or the
        // list is empty. An empty list only triggers getDeviceLocation, the same call as the
        // my-location button, and leaves existing markers in place.
        LogHelper.logDebug(javaClass, "handleDeviceList ${devices.size}")
        showLoading(false)
        if (!mapIsReady) return
        if (devices.isEmpty()) {
            getDeviceLocation()
            return
        }
        deviceList = devices
        filteredDeviceList = devices
        // All device markers are removed and redrawn on each load, and the bounds restart so they
        // cover only this list.
        deviceMarkers.forEach { it.remove() }
        deviceMarkers.clear()
        // Create bound
        boundLocations.clear()
        boundBuilder = LatLngBounds.builder()
        for (item in filteredDeviceList) {
            drawDeviceMarker(item)
        }
        // Name labels are rebuilt to match the new device list.
        handleNameMarkers(isShowNameMarker = viewModel.showNameMarker.value)

        // The camera is framed only on the first load after start or a user change, so periodic
        // reloads leave the user's camera alone. Example: one marker moves the map to it, three
        // markers fit all of them, and zero markers (every option came back null) move nothing.
        if (viewModel.isFirstLoad) {
            if (deviceMarkers.size == 1) { // Move to first available position
                deviceMarkers.firstOrNull()?.position?.let {
                    moveMap(it)
                }
            } else { // Auto bound to all devices
                if (deviceMarkers.size > 1) {
                    fitBoundAllMarkers()
                }
            }
        }
        // Auto select first device if only 1
        if (deviceMarkers.size == 1 && selectedDevice == null) {
            // Auto-selection also requires the first load, so a device whose sheet the user closed
            // is not reselected on later reloads.
            if (viewModel.isFirstLoad) {
                deviceMarkers.firstOrNull()?.let { marker ->
                    currentMarker = marker
                    selectedDevice = marker.tag as? Device
                    handleDeviceMarkerClick(true)
                }
            }
        }
        // The flag is cleared only after the framing and auto-selection above have read it.
        if(viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
        }
    }

    internal fun toggleLandmarkMarkers(isShow: Boolean) {
        if (!mapIsReady) return
        // Existing landmark markers are always removed first, so repeated calls never duplicate
        // them; hiding is just this step.
        landmarkMarkers.forEach { it.remove() }
        landmarkMarkers.clear()
        if (isShow) {
            landmarkList.forEach { landmark ->
                MapUtility.createMarkerLandmark(
                    requireContext(),
                    landmark
                )?.apply {
                    val market = mMap.addMarker(this)
                    market?.run {
                        // The Landmark tag lets onMarkerClick tell landmark markers apart from
                        // device markers.
                        tag = landmark
                        landmarkMarkers.add(this)
                    }
                }
            }
        }
    }

    internal fun toggleFences(isShow: Boolean) {
        if (!mapIsReady) return
        fenceCircles.forEach { it.remove() }
        fenceCircles.clear()
        fencePolygons.forEach { it.remove() }
        fencePolygons.clear()
        // Circle-type fences become map circles and all others polygons; a null from FenceHelper
        // skips that fence.
        if (isShow) {
            fenceList.forEach { fence ->
                if(FenceHelper.isCircleType(fence)) {
                    FenceHelper.createCircle(fence)?.let {
                        val circle = mMap.addCircle(it)
                        circle.strokeColor = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                        circle.fillColor = ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
                        fenceCircles.add(circle)
                    }
                } else {
                    FenceHelper.createPolygon(fence)?.let {
                        val polygon = mMap.addPolygon(it)
                        polygon.strokeColor = ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                        polygon.fillColor = ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
                        fencePolygons.add(polygon)
                    }
                }
            }
        }

        // Labels are cleared and rebuilt separately from the shapes; each sits at the fence's
        // centre point and shows the fence name, or "-" when the name is null.
        fenceMarkers.forEach { it.remove() }
        fenceMarkers.clear()
        if (isShow) {
            fenceList.forEach { fence ->
                val text = fence.name ?: "-"
                val fencePoint = FenceHelper.getCenterPointFromFence(fence)
                val options = MapUtility.createTextLabelMarker(
                    requireContext(),
                    fencePoint,
                    text
                )
                options?.let {
                    mMap.addMarker(options)?.run {
                        fenceMarkers.add(this)
                    }
                }
            }
            LogHelper.logDebug(javaClass, "create fence Markers: ${fenceMarkers.size}")
        }
    }

    /**
     * Labels are not tied to device markers, so each call removes them all and redraws them from
     * filteredDeviceList when shown.
     */
    private fun handleNameMarkers(isShowNameMarker: Boolean) {
        if (!mapIsReady) return
        nameMarkers.forEach { it.remove() }
        nameMarkers.clear()
        if (isShowNameMarker) {
            for (item in filteredDeviceList) {
                drawDeviceTextMarker(item)
            }
        }
    }

    private fun fitBoundAllMarkers() {
        if (!mapIsReady) return
        try {
            // Two or more points: bounds with 100 px padding and an immediate moveCamera. Exactly
            // one point: an animated move to it that keeps the current zoom. None:
            // getDeviceLocation.
            if (boundLocations.size > 1) {
                val bounds = boundBuilder.build()
                val padding = 100 // offset from edges of the map in pixels
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                mMap.moveCamera(cu)
            } else if (boundLocations.size == 1) {
                boundLocations.firstOrNull()?.let {
                    val cu = CameraUpdateFactory.newLatLng(it)
                    mMap.animateCamera(cu)
                }
            } else getDeviceLocation()
        } catch (exception: Throwable) {
            // Any throwable raised while building or applying the camera update is reported to
            // Sentry instead of crashing the screen.
            SentryHelper.capture(exception)
        }
    }

    /**
     * The position is added to the bounds before addMarker, so it still counts for framing if
     * addMarker returns null. Anchor example: direction 0 gives anchor (0.5, 0), the top centre;
     * direction 90 gives radian -pi/2, sin -1 and cos 0, so anchor (0, 0.5), the left middle; a
     * null direction counts as 0.
     */
    private fun drawDeviceMarker(device: Device) {
        MapUtility.createDeviceMarker(requireContext(), device)?.apply {
            boundLocations.add(position)
            boundBuilder.include(position)
            val marker = mMap.addMarker(this)
            marker?.run {
                tag = device
                val directionInDegrees = device.direction ?: 0
                val radian = -directionInDegrees.toFloat() * Math.PI / 180
                val positionAnchorU = (0.5 + sin(radian) * 0.5).toFloat()
                val positionAnchorV = (0.5 - cos(radian) * 0.5).toFloat()
                setInfoWindowAnchor(positionAnchorU, positionAnchorV)
                deviceMarkers.add(marker)
                // Update marker for current device
                if (device.imei == selectedDevice?.imei && bottomSheetIsActive) {
                    // Markers are recreated on every reload, so when the selected device reappears
                    // with its sheet open, the selection, marker, address, tail, sheet content and
                    // command check are refreshed from the new data, and the marker is kept in
                    // view.
                    selectedDevice = device
                    currentMarker = marker
                    val markerPosition = marker.position
                    viewModel.getAddress(markerPosition)
                    viewModel.updateTrackingTail(device)
                    binding.bottomSheet.updateUI(device)
                    setBottomSheetVisibility(bottomSheetIsActive)
                    checkCommandsVisible(device)
                    keepMarkerOnVisibleRegion(marker.position)
                }
            }
        }
    }

    /**
     * Labels carry the Device as their tag, so tapping a name label selects the device just like
     * tapping its marker.
     */
    private fun drawDeviceTextMarker(device: Device) {
        MapUtility.createDeviceTextMarker(requireContext(), device)?.apply {
            mMap.addMarker(this)?.run {
                tag = device
                nameMarkers.add(this)
            }
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading : $isLoading")
        binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    /**
     * The inactive state collapses the sheet rather than hiding it.
     */
    private fun setBottomSheetVisibility(isVisible: Boolean) {
        bottomSheetBehavior.state = if (isVisible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Applies a SettingMap's name, POI and geofence flags through the same show methods that the
     * display buttons trigger.
     */
    private fun handleSettingMap(setting: SettingMap) {
        // Markers
        showNameMarkers(setting.showName)
        showLandmarks(setting.showPOI)
        showFences(setting.showGeofence)
    }

    /**
     * The button state updates even when the map is not ready; handleNameMarkers then returns
     * early.
     */
    internal fun showNameMarkers(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showNameMarkers $isShow")
        binding.mapDisplayView.updateTextButton(isShow)
        handleNameMarkers(isShowNameMarker = isShow)
    }

    internal fun showLandmarks(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showLandmarks $isShow")
        binding.mapDisplayView.updateLandmarkButton(isShow)
        // The first call only starts loading; the markers are drawn when viewModel.landmarks
        // emits, using viewModel.showLandmark.value at that moment. Without a current user id
        // nothing loads.
        if (!viewModel.landmarkListIsLoaded) {
            AppState.getInstance().currentUserId?.let {
                viewModel.loadLandmarkList(it)
            }
        } else {
            toggleLandmarkMarkers(isShow)
        }
    }

    internal fun showFences(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showFences $isShow")
        binding.mapDisplayView.updateFenceButton(isShow)
        // As with landmarks, the first call only loads the list, and drawing follows when
        // viewModel.fences emits.
        if (!viewModel.fenceListIsLoaded) {
            AppState.getInstance().currentUserId?.let {
                viewModel.loadFenceList(it)
            }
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
     * Does nothing when AppState has no current user id; results arrive through viewModel.devices
     * into handleDeviceList.
     */
    private fun loadDeviceList(isRefresh: Boolean = false) {
        LogHelper.logDebug(javaClass, "loadDeviceList")
        AppState.getInstance().currentUserId?.let {
            viewModel.loadDeviceList(it, isRefresh = isRefresh)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady , selected device: $selectedDevice")
        mMap = googleMap
        mapIsReady = true
        // Rotation and tilt gestures are turned off, and the built-in my-location button is hidden
        // in favour of mapControlUser.
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // This fragment handles marker, info-window, map-click and camera-idle events, so all four
        // listeners point to it.
        mMap.setOnMarkerClickListener(this)
        mMap.setOnInfoWindowClickListener(this)
        mMap.setOnMapClickListener(this)
        mMap.setOnCameraIdleListener(this)
        mMap.setMapStyle(MapUtility.getDetailMapStyle())
        setupMapObservers()
        // Devices load again now that the map exists, because handleDeviceList ignores lists that
        // arrive before mapIsReady is true.
        loadDeviceList()
    }

    private fun handleDeviceMarkerClick(isActive: Boolean) {
        LogHelper.logDebug(javaClass, "handleDeviceMarkerClick $isActive")
        bottomSheetIsActive = isActive
        if (isActive) {
            selectedDevice?.let { item ->
                if (item.simIsNotValid()) {
                    // A device with an invalid SIM is not opened: a dialog offers a call to
                    // customer care and the method calls itself with false to undo the selection.
                    // Because let is inline, the return exits handleDeviceMarkerClick.
                    AppHelper.showSIMInvalidDialog(requireContext()) {
                        AppHelper.makeAPhoneCallCustomerCare(requireContext())
                    }
                    handleDeviceMarkerClick(false)
                    return
                }
                // Get address
                val markerPosition = MapUtility.getLatLng(item.lat, item.lng)
                // The address lookup and the visible-region check run only when the device has a
                // usable position.
                markerPosition?.run {
                    viewModel.getAddress(this)
                    keepMarkerOnVisibleRegion(this)
                }
                binding.bottomSheet.updateUI(item)
                // Visible defence view
                binding.defenceView.visibility =
                    if (item.hasDefenceFeature()) View.VISIBLE else View.GONE
                setBottomSheetVisibility(isVisible = true)
                checkCommandsVisible(item)
                // The tail is requested by device id and drawn later by handleTrackingTail.
                loadTrackingTail("${item.id}")

                // Update warning box (show warning or hide)
                binding.warningBox.updateUI(item)
            }
        } else {
            // Deselecting collapses the sheet, clears both selection fields, removes the tail
            // locally and resets it in the view model.
            setBottomSheetVisibility(isVisible = false)
            binding.defenceView.visibility = View.GONE
            currentMarker = null
            selectedDevice = null
            tailPolylineOptions = PolylineOptions()
            tailPolyline?.remove()
            viewModel.resetTrackingTail()
            binding.warningBox.hideWarningLabel()
        }
    }

    private fun handleLandmarkMarkerClick(marker: Marker) {
        marker.showInfoWindow()
    }

    // * Overrides from info click handles
    override fun onMarkerClick(marker: Marker): Boolean {
        // Name labels also carry a Device tag, so tapping a label takes this path too.
        if (marker.tag is Device) {
            currentMarker = marker
            selectedDevice = marker.tag as? Device
            handleDeviceMarkerClick(true)
        }
        if (marker.tag is Landmark) {
            handleLandmarkMarkerClick(marker)
        }
        // Returning false keeps the map's default marker-click behaviour after this handling.
        return false
    }

    /**
     * Any tap on the map outside a marker clears the device selection.
     */
    override fun onMapClick(latLng: LatLng) {
        handleDeviceMarkerClick(false)
    }

    override fun onDeviceActionSelected(action: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onDeviceActionSelected $action")
        // Double check
        val device = selectedDevice ?: return
        // Actions require a selected device; an expired one stops at a dialog that offers a call
        // to customer care.
        if (device.isExpired()) {
            AppHelper.showDeviceExpiredDialog(requireContext()) { // Confirm
                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }
        // The selection is stored in AppState before any action runs.
        AppState.getInstance().setSelectedDevice(device)
        when (action) {
            DeviceActionType.CREATE_FENCE -> {
                handleCreateFence(requireContext(), device) {
                    viewModel.createQuickCircleFence(it, device)
                }
            }

            DeviceActionType.TURN_ON_DEFENCE -> {
                handleDefenceAction(isTurnOff = false)
            }

            DeviceActionType.TURN_OFF_DEFENCE -> {
                handleDefenceAction(isTurnOff = true)
            }

            else -> {
                handleDeviceAction(
                    device,
                    requireContext(),
                    action,
                    viewActions,
                )
            }
        }
    }

    private fun handleDefenceAction(isTurnOff: Boolean) {
        val device = selectedDevice ?: run {
            // Without a selection a snackbar is shown; the lock buttons are only visible when
            // handleDeviceMarkerClick has shown defenceView for a device with the defence feature.
            displaySnackbarMessage(R.string.error_device_not_selected); return
        }
        val context = requireContext()
        // Send SMS if device offline
        if (!device.isOnline()){
            // Offline devices get the command by SMS; online ones go through sendDefenceCommand,
            // whose callback sends it to the server via the view model, with the outcome returning
            // on commandSendResult.
            if (isTurnOff) handleSendSMSAction(context, device, QuickCommand.TURN_OFF_DEFENCE)
            else handleSendSMSAction(context, device, QuickCommand.TURN_ON_DEFENCE)
            return
        }
        // Else send server command
        if (isTurnOff) {
            sendDefenceCommand(context, device, QuickCommand.TURN_OFF_DEFENCE) {
                val id = "${device.id}"
                viewModel.sendCommand(id, QuickCommand.TURN_OFF_DEFENCE)
            }
        } else {
            sendDefenceCommand(context, device, QuickCommand.TURN_ON_DEFENCE) {
                val id = "${device.id}"
                viewModel.sendCommand(id, QuickCommand.TURN_ON_DEFENCE)
            }
        }
    }

    // Nothing to update on this screen
    internal fun checkCommandsVisible(typeId: String, type: DeviceType?) {}
}
