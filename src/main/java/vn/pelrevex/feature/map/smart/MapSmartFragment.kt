/*
 * Shows the current user's devices on a Google map. While the screen is visible, it reloads them
 * on a repeating countdown, and it lets the user select one device to see its details, address,
 * recent track and commands in a bottom sheet. setupView requests the map asynchronously.
 * onMapReady configures the map, binds the view-model's device, landmark, fence, device-type and
 * tail streams, and starts the first load; every emitted device list then rebuilds all device and
 * name markers. selectedDevice, currentMarker and bottomSheetIsActive are shared by marker clicks,
 * redraws and the bottom sheet, and most drawing methods return early until mapIsReady is true. A
 * change of user found in onResume or onHiddenChanged clears the map and re-arms first-load camera
 * behaviour.
 */
package vn.pelrevex.feature.map.smart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import kotlin.math.roundToInt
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
import vn.pelrevex.feature.map.databinding.FragmentMapSmartBinding
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceSmartBottomSheet
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Gets countdown-timer behaviour and device-action helpers (SMS, defence, fence creation, expiry
 * dialogs) through interface delegation, and receives bottom-sheet action callbacks as
 * MapDeviceSmartBottomSheet.ActionListener.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class MapSmartFragment : Hilt_MapSmartFragment<FragmentMapSmartBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    MapDeviceSmartBottomSheet.ActionListener {

    /**
     * Assigned in setupView; calling setBottomSheetVisibility before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    internal val viewModel: MapSmartViewModel by OverridableLazy(viewModels<MapSmartViewModel>())
    /**
     * True while a device is selected and its sheet is expanded; drawDeviceMarker checks it so a
     * redraw refreshes the open sheet instead of closing it.
     */
    private var bottomSheetIsActive = false
    private var viewActions: DeviceTrackingViewActions? = null
    /**
     * Replaced on every redraw by the newly loaded Device with the same imei, so the sheet shows
     * fresh data.
     */
    private var selectedDevice: Device? = null
    /**
     * The user whose devices were last loaded; only its id is compared in updateCurrentUser.
     */
    private var selectedUser: User? = null
    private var profile: UserProfile? = null
    private var shouldRefresh = false
    private var currentMarker: Marker? = null
    /**
     * Every drawn device marker, each tagged with its Device; removed and rebuilt on each device
     * list.
     */
    private val deviceMarkers = arrayListOf<Marker>()
    /**
     * Collects the positions of drawn device markers; reset before each redraw and built in
     * fitBoundAllMarkers.
     */
    private var markersBoundBuilder = LatLngBounds.Builder()
    internal var landmarkList: List<Landmark> = emptyList()
    internal var fenceList: List<Fence> = emptyList()
    private var deviceList: List<Device> = emptyList()
    /**
     * Set to the same list as deviceList in handleDeviceList; name labels are drawn from this
     * list.
     */
    private var filteredDeviceList: List<Device> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewActions stays null when the host activity lacks the interface, which makes every
        // menu callback through it a no-op.
        if (activity is DeviceTrackingViewActions) {
            viewActions = activity as? DeviceTrackingViewActions
        }
    }

    override fun onPause() {
        super.onPause()
        LogHelper.logDebug(this::class.java, "onPause")
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Runs before the regular load so that a switched user's map is cleared first. When the
        // user changed, a refresh load is already requested there, so the load below is a second,
        // non-refresh request.
        updateCurrentUser()
        updateNavigationTitle()
        // Hidden fragments neither load nor tick; onHiddenChanged starts both when the fragment is
        // shown again.
        if (!isHidden) {
            loadDeviceList()
            startTimer()
        }
        // Re-checks the selected device's warning label on return.
        selectedDevice?.let { binding.warningBox.updateUI(it) }
    }

    /**
     * Compares the stored and current user by id. On the first call, a null selectedUser against a
     * user with id 5 gives null != 5, so a refresh happens. When both are null, nothing is
     * refreshed. The stored user is only overwritten after the comparison.
     */
    private fun updateCurrentUser() {
        val currentUser = AppState.getInstance().selectedUser
        LogHelper.logDebug(this::class.java, "updateCurrentUser $selectedUser vs $currentUser")
        shouldRefresh = selectedUser?.id != currentUser?.id
        if (shouldRefresh){
            clearMap()
            // Re-arms first-load handling so the next device list recentres the camera and may
            // auto-select a lone device for the new user.
            viewModel.setFirstLoad(true)
            loadDeviceList(true)
        }
        LogHelper.logDebug(this::class.java, "updateCurrentUser shouldRefresh: $shouldRefresh")
        selectedUser = currentUser
        profile = AppState.getInstance().profile
    }

    private fun clearMap(){
        // GoogleMap.clear removes every overlay, including landmarks, fences and the tail, not
        // only device markers.
        if (mapIsReady) mMap.clear()
        selectedDevice = null
        // Called after selectedDevice is nulled, so it only collapses the sheet, hides the defence
        // view and resets the tail.
        handleDeviceMarkerClick(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogHelper.logDebug(this::class.java, "onHiddenChanged $hidden")
        // Show and hide transactions mirror onResume and onPause: showing refreshes the user,
        // title, timer and devices, and hiding stops the timer.
        if (!hidden) {
            updateCurrentUser()
            updateNavigationTitle()
            startTimer()
            loadDeviceList()
        } else {
            stopTimer()
        }
    }

    override fun setupView() {
        super.setupView()
        setupMenu()
        setSnackbarParentView(binding.contextView)
        // The behaviour must exist before the next line sets its state.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        setBottomSheetVisibility(false)
        binding.bottomSheet.setClickListener(this)
        bottomSheetBehavior.addBottomSheetCallback(SetupViewBottomSheetCallback())
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later through onMapReady; map-bound observers are attached only there.
        mapFragment.getMapAsync(this)
        // Only configures the countdown; it is started in onResume or onHiddenChanged.
        setupCountdownTimer()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        activity?.let { currentActivity ->
            currentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Falls back to 1 when there is no nav controller, so the exit dialog is shown.
                // With two visible entries, the back stack is popped instead.
                val count = navController()?.visibleEntries?.value?.count() ?: 1
                LogHelper.logDebug(this::class.java, "..handleOnBackPressed $count")
                if (count > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(currentActivity) {
                        currentActivity.finish()
                    }
                }
            }
        }
        binding.mapLayerView.setOnTrafficClickListener { viewModel.toggleMapTraffic() }
        binding.mapLayerView.setOnLayerClickListener { viewModel.toggleMapLayer() }

        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
        binding.mapControlUser.setOnFitBoundClickListener { handleFitBound() }
        binding.mapControlUser.setOnMyLocationClickListener { handleMyLocation() }
        binding.mapDisplayView.setOnTextButtonClickListener { viewModel.toggleShowNameMarker() }
        binding.mapDisplayView.setOnLandmarkButtonClickListener { viewModel.toggleShowLandmarks() }
        binding.mapDisplayView.setOnFenceButtonClickListener { viewModel.toggleShowFences() }
        // The lock button passes false (turn defence on) and the unlock button passes true (turn
        // defence off).
        binding.defenceView.setOnLockClickListener {
            handleDefenceAction(false)
        }
        binding.defenceView.setOnUnLockClickListener {
            handleDefenceAction(true)
        }
        // Only acts when a device is selected; the expiry handler's callback opens the
        // contact-supplier menu.
        binding.warningBox.setCallbackOnClick {
            selectedDevice?.let {
                handleDeviceExpiredWarning(requireContext(), it) {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                }
            }
        }
    }

    /**
     * Binds streams that need no map; map-dependent streams are bound later in setupMapObservers.
     */
    override fun bindViewModel() {
        bindTo(viewModel.error, toaster::showError)
        bindTo(viewModel.showLoading) { showLoading(it) }
        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }
        bindTo(viewModel.toastMessageId) { toaster.showToast(it) }
        bindTo(viewModel.commandSendResult) {
            handleCommandSendResult(requireContext(), it.first, it.second)
        }
        bindTo(viewModel.showNameMarker) { showNameMarkers(it) }
        bindTo(viewModel.showLandmark) { showLandmarks(it) }
        bindTo(viewModel.showFence) { showFences(it) }
        bindTo(viewModel.geocodeAddress) { binding.bottomSheet.updateAddress(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the saved map display settings once the view exists.
        viewModel.loadSettingMap()
    }

    private fun updateNavigationTitle() {
        val profile = viewModel.getCachedProfile()
        // Prefers the selected user's name, then the cached profile name, then an empty title.
        binding.topAppBar.title =
            selectedUser?.name ?: profile?.name ?: ""
    }

    private fun setupMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            LogHelper.logDebug(this::class.java, "setNavigationOnClickListener")
        }
        binding.topAppBar.setOnMenuItemClickListener {
            LogHelper.logDebug(this::class.java, "setOnMenuItemClickListener : ${it.itemId}")
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_refresh -> {
                    // The loader shown here is hidden again when handleDeviceList receives the
                    // result.
                    showLoading(true)
                    loadDeviceList(true)
                    true
                }

                R.id.action_contact_supplier -> {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private var materialAlertDialogBuilder: MaterialAlertDialogBuilder? = null

    /**
     * Gives a 10 × 1000 = 10000 ms countdown with 1000 ms ticks.
     */
    private val TIMER_INTERVAL_IN_SECONDS = 10

    private fun setupCountdownTimer() {
        // Each tick logs the remaining seconds, e.g. 7400 ms → 7.4 → 7. When the countdown
        // finishes, the device list is reloaded.
        setupCountdownTimer((TIMER_INTERVAL_IN_SECONDS * 1000).toLong(), 1000, onTick = {
            val second = ((it / 1000.0) % 60).roundToInt()
            LogHelper.logDebug(this::class.java, "count down onTick = $second")
        }, onFinish = {
            loadDeviceList()
        })
    }

    /**
     * Only called from onMapReady, so mMap is initialised inside every lambda here. The landmark
     * and fence observers store the list first and then redraw using the current toggle value.
     */
    private fun setupMapObservers() {
        bindTo(viewModel.mapLayer) { mMap.mapType = it }
        bindTo(viewModel.mapShowTraffic) { mMap.isTrafficEnabled = it }
        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }
        bindTo(viewModel.devices) { handleDeviceList(it) }
        bindTo(viewModel.landmarks) {
            landmarkList = it
            toggleLandmarkMarkers(viewModel.showLandmark.value)
        }
        bindTo(viewModel.fences) {
            fenceList = it
            toggleFences(viewModel.showFence.value)
        }
        bindTo(viewModel.deviceType) { checkCommandsVisible("${it?.id}", it) }
        bindTo(viewModel.tailPoints) { handleTrackingTail(it) }
    }

    private var tailPolyline: Polyline? = null
    private var tailPolylineOptions = PolylineOptions()

    /**
     * Rebuilds the tail polyline from scratch on each emission and removes the old one first. The
     * selected device's current position is appended so the line ends at its marker. An empty list
     * leaves no tail on the map.
     */
    fun handleTrackingTail(locations: List<LatLng>) {
        if (mapIsReady.not()) return
        tailPolyline?.remove()
        val strokeColor = ContextCompat.getColor(requireContext(), R.color.colorCarStop)
        tailPolylineOptions = PolylineOptions()
        tailPolylineOptions.color(strokeColor)
        tailPolylineOptions.width(6f)
        tailPolylineOptions.zIndex(2f)
        if (locations.isNotEmpty()) {
            tailPolylineOptions.addAll(locations)
            MapUtility.getLatLng(selectedDevice?.lat, selectedDevice?.lng)?.let {
                tailPolylineOptions.add(it)
            }
            tailPolyline = mMap.addPolyline(tailPolylineOptions)
        }

    }

    /**
     * Clears the previous device's tail at once, so it is not shown while the new one loads.
     */
    private fun loadTrackingTail(deviceId: String) {
        tailPolyline?.remove()
        tailPolylineOptions = PolylineOptions()
        viewModel.loadTrackingTail(deviceId)
    }

    /**
     * Skips expired devices. When DeviceTypeHelper already has the type, the overload is called
     * directly; otherwise the view-model fetches it, and the deviceType observer calls the
     * overload with the result.
     */
    private fun checkCommandsVisible(device: Device) {
        if (device.isExpired()) return
        val type = device.type.toString()
        if (DeviceTypeHelper.isLoaded(type)) {
            val typeId = type
            checkCommandsVisible(typeId, null)
        } else {
            viewModel.getDeviceType(type)
        }
    }

    internal fun checkCommandsVisible(typeId: String, type: DeviceType?) {
    }

    /**
     * Hides the loader even when the map is not ready. An empty list moves to the device location
     * and returns before the existing markers are removed, so they stay on the map. Otherwise
     * every device and name marker is rebuilt. On the first load, one marker centres the camera
     * and opens its sheet, while three markers fit all of them without selecting any.
     */
    internal fun handleDeviceList(list: List<Device>) {
        LogHelper.logDebug(this::class.java, "handleDeviceList ${list.size}")
        showLoading(false)
        if (mapIsReady.not()) {
            return
        }
        if (list.isEmpty()) {
            getDeviceLocation()
            return
        }
        deviceList = list
        filteredDeviceList = list
        deviceMarkers.forEach { it.remove() }
        deviceMarkers.clear()
        markersBoundBuilder = LatLngBounds.builder()
        filteredDeviceList.forEach {
            drawDeviceMarker(it)
        }
        // Name labels are rebuilt after the device markers so they follow the new list.
        handleNameMarkers(viewModel.showNameMarker.value)

        if (viewModel.isFirstLoad) {
            if (deviceMarkers.size == 1) {
                deviceMarkers.firstOrNull()?.let {
                    moveMap(it.position)
                }
            } else if (deviceMarkers.size > 1) {
               fitBoundAllMarkers()
            }
        }
        // Auto-selects only when nothing is selected, so an existing selection is not overridden.
        if (deviceMarkers.size == 1 && selectedDevice == null && viewModel.isFirstLoad) {
            deviceMarkers.firstOrNull()?.let {
                currentMarker = it
                selectedDevice = it.tag as? Device
                handleDeviceMarkerClick(true)
            }
        }
        // Cleared so that later timer refreshes keep the user's camera position and selection.
        if (viewModel.isFirstLoad) {
            viewModel.setFirstLoad(false)
        }
    }


    private var landmarkMarkers: ArrayList<Marker> = arrayListOf()

    /**
     * Removes all landmark markers and redraws them only when shown, so repeated calls do not
     * stack duplicates. Each marker is tagged with its Landmark so that onMarkerClick opens its
     * info window. Landmarks whose marker options are null are skipped.
     */
    internal fun toggleLandmarkMarkers(isShow: Boolean) {
        if (mapIsReady.not()) {
            return
        }
        landmarkMarkers.forEach { it.remove() }
        landmarkMarkers.clear()
        if (isShow) {
            landmarkList.forEach { landmark ->
                val markerOptions = MapUtility.createMarkerLandmark(requireContext(), landmark)
                markerOptions?.let {
                    val marker = mMap.addMarker(it)
                    marker?.tag = landmark
                    marker?.let { f -> landmarkMarkers.add(f) }
                }
            }
        }
    }

    private var fenceCircles: ArrayList<Circle> = arrayListOf()
    private var fencePolygons: ArrayList<Polygon> = arrayListOf()
    private var fenceMarkers: ArrayList<Marker> = arrayListOf()

    /**
     * FenceHelper decides per fence whether to draw a circle or a polygon, and stroke and fill
     * colours are applied after adding. A second pass places a text label at each fence centre,
     * using "-" when the name is null. Both passes remove the previous overlays first.
     */
    internal fun toggleFences(isShow: Boolean) {
        if (mapIsReady.not()) return
        fenceCircles.forEach { it.remove() }
        fenceCircles.clear()
        fencePolygons.forEach { it.remove() }
        fencePolygons.clear()
        if (isShow) {
            fenceList.forEach { fence ->
                if (FenceHelper.isCircleType(fence)) {
                    FenceHelper.createCircle(fence)?.let {
                        mMap.addCircle(it).apply {
                            strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                            fillColor =
                                ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
                        }.let { circle -> fenceCircles.add(circle) }
                    }
                } else {
                    FenceHelper.createPolygon(fence)?.let {
                        mMap.addPolygon(it).apply {
                            strokeColor =
                                ContextCompat.getColor(requireContext(), R.color.fence_stroke_color)
                            fillColor =
                                ContextCompat.getColor(requireContext(), R.color.fence_filled_color)
                        }.let { polygon -> fencePolygons.add(polygon) }
                    }
                }
            }
        }
        fenceMarkers.forEach { it.remove() }
        fenceMarkers.clear()
        if (isShow) {
            fenceList.forEach { fence ->
                val title = fence.name ?: "-"
                FenceHelper.getCenterPointFromFence(fence).let { center ->
                    MapUtility.createTextLabelMarker(requireContext(), center, title)?.let {
                        val marker = mMap.addMarker(it)
                        marker?.let { f -> fenceMarkers.add(f) }
                    }
                }
            }
            LogHelper.logDebug(this::class.java, "create fence Markers: ${fenceMarkers.size}")
        }
    }

    private var nameMarkers = arrayListOf<Marker>()

    /**
     * Rebuilds the device name labels from filteredDeviceList. These labels are tagged with their
     * Device, so tapping one selects that device too.
     */
    private fun handleNameMarkers(nameMarker: Boolean) {
        if (mapIsReady.not()) return
        nameMarkers.forEach { it.remove() }
        nameMarkers.clear()
        if (nameMarker) {
            filteredDeviceList.forEach {
                drawDeviceTextMarker(it)
            }
        }
    }

    /**
     * With more than one marker, the camera jumps to their bounds with 100 px padding. With
     * exactly one, it animates to that marker at the current zoom. With none, it goes to the
     * device location. Any exception is reported through SentryHelper instead of propagating.
     */
    private fun fitBoundAllMarkers() {
        if (mapIsReady.not()) return
        try {
            if (deviceMarkers.size > 1) {
                val bound = markersBoundBuilder.build()
                val cu = CameraUpdateFactory.newLatLngBounds(bound, 100)
                mMap.moveCamera(cu)
            } else if (deviceMarkers.size == 1) {
                val cu = CameraUpdateFactory.newLatLng(deviceMarkers[0].position)
                mMap.animateCamera(cu)
            } else {
                getDeviceLocation()
            }
        } catch (throwable: Throwable) {
            SentryHelper.capture(throwable)
        }
    }

    private fun drawDeviceMarker(device: Device) {
        val markerOptions = MapUtility.createDeviceMarker(requireContext(), device)
        markerOptions?.let {
            // The position joins the bounds before addMarker, so it counts even when addMarker
            // returns null.
            markersBoundBuilder.include(it.position)
            val marker = mMap.addMarker(it) ?: return
            marker.tag = device
            // A null direction is treated as 0 degrees.
            val direction = device.direction ?: 0
            // Places the info-window anchor on a circle of radius 0.5 around the icon centre,
            // following the heading. At 0° the anchor is (0.5, 0) (top centre), at 90° it is (0,
            // 0.5) (left middle), and at 180° it is (0.5, 1) (bottom centre).
            marker.setInfoWindowAnchor(
                (0.5 + 0.5 * kotlin.math.sin(-direction * Math.PI / 180)).toFloat(),
                -(0.5 * kotlin.math.cos(-direction * Math.PI / 180) - 0.5).toFloat()
            )
            deviceMarkers.add(marker)

            // This is how a periodic reload refreshes an open sheet: the matching device's
            // address, tail, sheet contents, commands and camera visibility are all updated.
            if (device.imei == selectedDevice?.imei && bottomSheetIsActive) {
                selectedDevice = device
                currentMarker = marker
                //update UI here
                viewModel.getAddress(marker.position)
                viewModel.updateTrackingTail(device)
                binding.bottomSheet.updateUI(device)
                setBottomSheetVisibility(bottomSheetIsActive)
                checkCommandsVisible(device)
                keepMarkerOnVisibleRegion(marker.position)
            }
        }
    }

    private fun drawDeviceTextMarker(device: Device) {
        val markerOptions = MapUtility.createDeviceTextMarker(requireContext(), device)
        markerOptions?.let {
            val marker = mMap.addMarker(it)
            marker?.tag = device
            marker?.run { nameMarkers.add(this) }
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(this::class.java, "showLoading : $isLoading")
        binding.loadingIndicator.isVisible = isLoading
    }

    private fun setBottomSheetVisibility(isVisible: Boolean) {
        // Deselection collapses the sheet rather than hiding it.
        val state = if (isVisible) BottomSheetBehavior.STATE_EXPANDED
        else BottomSheetBehavior.STATE_COLLAPSED

        bottomSheetBehavior.state = state
    }

    /**
     * Applies the three saved flags through the same paths as the display buttons.
     */
    private fun handleSettingMap(setting: SettingMap) {
        showNameMarkers(setting.showName)
        showLandmarks(setting.showPOI)
        showFences(setting.showGeofence)
    }

    internal fun showNameMarkers(isShow: Boolean) {
        LogHelper.logDebug(this::class.java, "showNameMarkers $isShow")
        binding.mapDisplayView.updateTextButton(isShow)
        handleNameMarkers(isShow)
    }

    internal fun showLandmarks(isShow: Boolean) {
        LogHelper.logDebug(this::class.java, "showLandmarks $isShow")
        binding.mapDisplayView.updateLandmarkButton(isShow)
        // The first request only loads the list. The landmarks observer then draws using
        // showLandmark.value, so isShow is applied directly only once the list is loaded.
        if (!viewModel.landmarkListIsLoaded) {
            AppState.getInstance().getCurrentUserId()?.let {
                viewModel.loadLandmarkList(it)
            }
        } else {
            toggleLandmarkMarkers(isShow)
        }
    }

    internal fun showFences(isShow: Boolean) {
        LogHelper.logDebug(this::class.java, "showFences $isShow")
        binding.mapDisplayView.updateFenceButton(isShow)
        // Same rule as landmarks: before the fences are loaded, the fences observer applies
        // showFence.value after loading.
        if (!viewModel.fenceListIsLoaded) {
            AppState.getInstance().getCurrentUserId()?.let {
                viewModel.loadFenceList(it)
            }
        } else {
            toggleFences(isShow)
        }
    }

    private fun handleFitBound() {
        LogHelper.logDebug(this::class.java, "handleFitBound")
        fitBoundAllMarkers()
    }

    private fun handleMyLocation() {
        getDeviceLocation()
    }

    private fun loadDeviceList(isRefresh:Boolean = false) {
        LogHelper.logDebug(this::class.java, "loadDeviceList")
        // Does nothing when there is no current user id.
        AppState.getInstance().getCurrentUserId()?.let {
            viewModel.loadDeviceList(it, isRefresh)
        }
    }

    override fun onMapReady(p0: GoogleMap) {
        LogHelper.logDebug(this::class.java, "onMapReady , selected device: $selectedDevice")
        // mMap and mapIsReady are set before setupMapObservers, because its observers may emit at
        // once and draw on the map.
        mMap = p0
        mapIsReady = true
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        // The fragment itself handles marker, info-window, map and camera-idle events.
        mMap.setOnMarkerClickListener(this)
        mMap.setOnInfoWindowClickListener(this)
        mMap.setOnMapClickListener(this)
        mMap.setOnCameraIdleListener(this)
        mMap.setMapStyle(MapUtility.getDetailMapStyle())
        setupMapObservers()
        loadDeviceList()
    }

    /**
     * Sets bottomSheetIsActive before anything else. A device with an invalid SIM shows a dialog
     * that offers a call to customer care and then deselects itself recursively. With true and no
     * selected device, only the flag changes. False collapses the sheet, hides the defence view
     * and clears the selection and tail.
     */
    private fun handleDeviceMarkerClick(isActive: Boolean) {
        LogHelper.logDebug(this::class.java, "handleDeviceMarkerClick $isActive")
        bottomSheetIsActive = isActive
        if (isActive) {
            selectedDevice?.let { device ->
                if (device.simIsNotValid()) {
                    AppHelper.showSIMInvalidDialog(requireContext()) {
                        AppHelper.makeAPhoneCallCustomerCare(requireContext())
                    }
                    handleDeviceMarkerClick(false)
                    return
                }
                // Address lookup and keeping the marker in view are skipped when the coordinates
                // give no LatLng.
                MapUtility.getLatLng(device.lat, device.lng)?.let {
                    viewModel.getAddress(it)
                    keepMarkerOnVisibleRegion(it)
                }
                binding.bottomSheet.updateUI(device)
                binding.defenceView.isVisible = device.hasDefenceFeature()
                setBottomSheetVisibility(true)
                checkCommandsVisible(device)
                loadTrackingTail(device.id.toString())
                binding.warningBox.updateUI(device)
            }
        } else {
            setBottomSheetVisibility(false)
            binding.defenceView.isVisible = false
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

    /**
     * Returns false so the map's default marker behaviour, centring the camera and opening the
     * info window, still runs after selection.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        if (p0.tag is Device) {
            currentMarker = p0
            selectedDevice = p0.tag as? Device
            handleDeviceMarkerClick(true)
        }
        if (p0.tag is Landmark) {
            handleLandmarkMarkerClick(p0)
        }
        return false
    }

    /**
     * Tapping empty map deselects the current device.
     */
    override fun onMapClick(p0: LatLng) {
        handleDeviceMarkerClick(false)
    }

    override fun onDeviceActionSelected(action: DeviceActionType) {
        LogHelper.logDebug(this::class.java, "onDeviceActionSelected $action")
        selectedDevice?.let { device ->
            if (device.isExpired()) {
                AppHelper.showDeviceExpiredDialog(requireContext()) {
                    AppHelper.makeAPhoneCallCustomerCare(requireContext())
                }
                return
            }
            // The chosen device is stored in AppState before any action is dispatched.
            AppState.getInstance().selectedDevice = device
            when (action) {
                DeviceActionType.CREATE_FENCE -> {
                    handleCreateFence(requireContext(), device) {
                        viewModel.createQuickCircleFence(it, device)
                    }
                }
                // TURN_OFF_DEFENCE maps to isTurnOff = true and TURN_ON_DEFENCE to false.
                DeviceActionType.TURN_OFF_DEFENCE -> {
                    handleDefenceAction(true)
                }
                DeviceActionType.TURN_ON_DEFENCE -> {
                    handleDefenceAction(false)
                }
                else -> {
                    handleDeviceAction(
                        device,
                        requireContext(),
                        action,
                        viewActions
                    )
                }
            }
        }
    }

    /**
     * isTurnOff selects TURN_OFF_DEFENCE, otherwise TURN_ON_DEFENCE. An offline device goes
     * through the SMS path. An online device goes through sendDefenceCommand, whose callback sends
     * the command with the device id string via the view-model.
     */
    private fun handleDefenceAction(isTurnOff: Boolean) {
        val device = selectedDevice ?: run {
            displaySnackbarMessage(R.string.error_device_not_selected)
            return
        }
        if (!device.isOnline()) {
            if (isTurnOff) {
                handleSendSMSAction(requireContext(), device, QuickCommand.TURN_OFF_DEFENCE)
            } else {
                handleSendSMSAction(requireContext(), device, QuickCommand.TURN_ON_DEFENCE)
            }
            return
        }

        if (isTurnOff) {
            sendDefenceCommand(
                requireContext(),
                device,
                QuickCommand.TURN_OFF_DEFENCE
            ) {
                val deviceId = device.id.toString()
                viewModel.sendCommand(deviceId, QuickCommand.TURN_OFF_DEFENCE)
            }
        } else {
            sendDefenceCommand(
                requireContext(),
                device,
                QuickCommand.TURN_ON_DEFENCE
            ){
                val deviceId = device.id.toString()
                viewModel.sendCommand(deviceId, QuickCommand.TURN_ON_DEFENCE)
            }
        }
    }

    private class SetupViewBottomSheetCallback: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Supplies FragmentMapSmartBinding::inflate as the function that creates this fragment's view
     * binding.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentMapSmartBinding get() = FragmentMapSmartBinding::inflate
}
