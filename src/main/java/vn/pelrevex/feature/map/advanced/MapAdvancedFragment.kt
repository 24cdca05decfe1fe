/*
 * Shows the selected user's devices on a Google map and lets the user pick a device to inspect and
 * act on. Device lists from MapAdvancedViewModel flow through handleDeviceList into two id-keyed
 * maps, then drawIconAndNameMarkers draws them on the overlay and collects the points used to fit
 * the camera. Landmarks and fences are drawn as native map objects, and only when their toggles
 * are on and their lists have loaded. Selection state (selectedDevice, bottomSheetIsActive) is
 * shared by marker clicks, pickers, refreshes and the bottom sheet. A map-type timer reloads
 * devices while the fragment is visible, and every map call waits for onMapReady to set
 * mapIsReady.
 */
package vn.pelrevex.feature.map.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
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
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.common.models.menu.MenuType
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
import vn.pelrevex.feature.map.R
import vn.pelrevex.feature.map.databinding.FragmentMapAdvancedBinding
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarkerPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus.DeviceStatusPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceAdvancedBottomSheet
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Timer, device-action and map helpers come from the delegated Impl objects. The fragment itself
 * receives clicks from the overlay, both picker bottom sheets and the device bottom sheet.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class MapAdvancedFragment : Hilt_MapAdvancedFragment<FragmentMapAdvancedBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BaseMapHandler by BaseMapHandlerImpl(),
    MapOverlayLayout.MarkerClickListener,
    DeviceStatusPickerBottomSheetFragment.DeviceStatusPickerListener,
    DeviceMarkerPickerBottomSheetFragment.DeviceMarkerPickerListener,
    MapDeviceAdvancedBottomSheet.ActionListener {

    /**
     * Assigned in setupView. Anything that expands or collapses the sheet before that would hit an
     * uninitialised lateinit.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * True while a device is meant to be shown in the expanded sheet. drawIconAndNameMarkers reads
     * it to refresh the selected device on each reload.
     */
    private var bottomSheetIsActive = false
    private var materialAlertDialogBuilder: MaterialAlertDialogBuilder? = null
    /**
     * The user whose devices are on screen. It is compared by id against AppState to detect an
     * account switch.
     */
    private var selectedUser: User? = null
    private var profile: UserProfile? = null
    private var viewActions: DeviceTrackingViewActions? = null
    /**
     * The device whose details fill the bottom sheet, or null when nothing is selected. It is
     * replaced with the newest copy whenever the device list reloads.
     */
    private var selectedDevice: Device? = null
    /**
     * Set by every updateCurrentUser call, so it only reflects the most recent comparison.
     */
    private var shouldRefresh = false
    /**
     * One-shot request, set by handleFilterResult, to fit the camera after the next device list
     * arrives.
     */
    private var shouldFitBound = false

    internal val viewModel: MapAdvancedViewModel by OverridableLazy(viewModels())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapAdvancedBinding
        get() = { layoutInflater, parentLayout, isAttachToParentLayout ->
            FragmentMapAdvancedBinding.inflate(layoutInflater, parentLayout, isAttachToParentLayout)
        }

    /**
     * Native map objects drawn by toggleLandmarkMarkers and toggleFences. They are kept so the
     * next redraw can remove them first.
     */
    private val landmarkMarkers = arrayListOf<Marker>()
    private val fenceCircles = arrayListOf<Circle>()
    private val fencePolygons = arrayListOf<Polygon>()
    private val fenceMarkers = arrayListOf<Marker>()
    /**
     * The host activity is used as DeviceTrackingViewActions only if it implements that interface,
     * otherwise viewActions stays null and menu callbacks do nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is DeviceTrackingViewActions) {
            viewActions = activity as? DeviceTrackingViewActions
        }
    }
    /**
     * Polling stops whenever the fragment leaves the foreground, and onResume or onHiddenChanged
     * restarts it.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * The user check runs first, so a changed account clears the map before the ordinary reload
     * below.
     */
    override fun onResume() {
        super.onResume()
        updateCurrentUser()
        updateNavigationTitle()
        // A hidden fragment stays registered but neither loads nor polls until
        // onHiddenChanged(false).
        if (!isHidden) {
            loadDeviceList()
            startTimer()
        }
        // Refreshes the warning box for a device that stayed selected while the fragment was
        // paused.
        selectedDevice?.let { binding.warningBox.updateUI(it) }
    }

    /**
     * Hide/show mirrors pause/resume, because a hidden fragment does not get onPause or onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogHelper.logDebug(javaClass, "onHiddenChanged $hidden")
        if (!hidden) {
            updateCurrentUser()
            updateNavigationTitle()
            startTimer()
            loadDeviceList()
        } else {
            stopTimer()
        }
    }

    /**
     * Always check if the user has changed
     * If true, clear the list and then load devices from the new user
     */
    private fun updateCurrentUser() {
        // If both the stored and current user are null, the ids compare equal and nothing is
        // cleared. A null stored user with a non-null current one counts as a change.
        val newSelectedUser = AppState.instance.selectedUser
        LogHelper.logDebug(javaClass, "updateCurrentUser $selectedUser vs $newSelectedUser")
        shouldRefresh = selectedUser?.id != newSelectedUser?.id
        if (shouldRefresh) {
            clearMap()
            // Resetting isFirstLoad makes the next device list fit the camera and may auto-select
            // a single device, as on first entry.
            viewModel.isFirstLoad = true
            loadDeviceList(shouldRefresh)
        }
        LogHelper.logDebug(javaClass, "updateCurrentUser shouldRefresh: $shouldRefresh")
        // Stored only after the comparison, so the next call compares against this user.
        selectedUser = newSelectedUser
        profile = AppState.instance.profile
    }

    override fun onDestroyView() {
        LogHelper.logDebug(javaClass, "onDestroyView")
        // The overlay views are cleared while binding is still in use, before the base class tears
        // the view down.
        binding.mapOverlay.clearAllViews()
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()
        setupMenu()
        setSnackbarParentView(binding.contextView)
        // The sheet starts collapsed, and its click events go to onDeviceActionSelected and the
        // other ActionListener methods.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        setBottomSheetVisibility(false)
        binding.bottomSheet.setClickListener(this)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            /**
             * for slide state changed event
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogHelper.logDebug(javaClass, "onStateChanged to new state $newState")
            }

            /**
             * for slide offset event
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogHelper.logDebug(javaClass, "onSlide with offset: $slideOffset")
                // Converts the fractional slide offset to pixels. For example, a 600 px sheet at
                // offset 0.5 gives 300 px of map padding.
                val hOffset = bottomSheet.height * slideOffset
                LogHelper.logDebug(javaClass, "hOffset: $hOffset")

                // Padding is adjusted only while the user drags or the sheet settles, not on
                // programmatic state changes that never report these states.
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        adjustMapPadding(hOffset, mMap)
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {
                        adjustMapPadding(hOffset, mMap)
                    }
                }
            }
        })



        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        // Initialize the map
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map loads asynchronously and onMapReady receives it. Everything that touches mMap
        // waits for that callback.
        mapFragment.getMapAsync(this)

        // Each timer tick reloads without refresh, so existing markers are updated in place rather
        // than cleared.
        setupTimer(TimerType.MAP) {
            loadDeviceList()
        }
    }


    override fun bindViewEvents() {
        super.bindViewEvents()
        activity?.let {
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // With no nav controller the size defaults to 1, so Back shows the exit dialog
                // instead of popping.
                val backStackEntrySize = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(javaClass, "..handleOnBackPressed $backStackEntrySize")
                // With more than one visible destination Back pops the stack. On the last one it
                // asks before finishing the activity.
                if (backStackEntrySize > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(it) {
                        it.finish()
                    }
                }
            }
        }

        binding.mapLayerView.apply {
            setOnTrafficClickListener {
                viewModel.toggleMapTraffic()
            }
            setOnLayerClickListener {
                viewModel.toggleMapLayer()
            }
        }

        binding.mapFilterView.apply {
            setOnFilterButtonClickListener {
                openDeviceStatusPicker(childFragmentManager)
            }
        }

        binding.mapZoomView.apply {
            setOnZoomInClickListener {
                handleZoomActions(true, binding.mapZoomView)
            }
            setOnZoomOutClickListener {
                handleZoomActions(false, binding.mapZoomView)
            }

        }

        binding.mapControlUser.apply {
            setOnFitBoundClickListener {
                handleFitBound()
            }
            setOnMyLocationClickListener {
                handleMyLocation()
            }
        }

        binding.mapDisplayView.apply {
            setOnTextButtonClickListener {
                viewModel.toggleShowNameMarker()
            }
            setOnLandmarkButtonClickListener {
                viewModel.toggleShowLandmarks()
            }
            setOnFenceButtonClickListener {
                viewModel.toggleShowFences()
            }
        }

        binding.navigationView.setOnDirectionClickListener {
            // Direction and street view act only when the selected device has coordinates that
            // MapUtility can turn into a LatLng. Otherwise the tap does nothing.
            MapUtility.getLatLng(selectedDevice?.lat, selectedDevice?.lng)?.let {
                handleDirectionButtonClick(requireContext(),it)
            }
        }
        binding.navigationView.setOnStreetViewClickListener {
            MapUtility.getLatLng(selectedDevice?.lat, selectedDevice?.lng)?.let {
                handleStreetViewButtonClick(requireContext(),it)
            }
        }

        binding.warningBox.setCallbackOnClick {
            selectedDevice?.let {
                // The contact-supplier menu is opened only from the expiry warning callback, and
                // only when a device is selected.
                handleDeviceExpiredWarning(requireContext(),it) {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                }
            }
        }
    }

    /**
     * Links view model outputs to the UI. Map-specific outputs are bound later in
     * setupMapObservers because they need mMap.
     */
    override fun bindViewModel() {
        bindTo(viewModel.error, toaster::showError)
        bindTo(viewModel.showLoading, ::showLoading)
        bindTo(viewModel.toastMessageId) {
            displaySnackbarMessage(it)
        }
        bindTo(viewModel.commandSendResult) {
            handleCommandSendResult(requireContext(), it.first, it.second)
        }
        bindTo(viewModel.showNameMarker, ::showNameMarkers)
        bindTo(viewModel.showLandmark, ::showLandmarks)
        bindTo(viewModel.showFence, ::showFences)
        bindTo(viewModel.vehicleSelected) {
            binding.bottomSheet.updateData(it)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationTitle()
        // Map settings are requested here, but they only apply once setupMapObservers binds
        // mapLayer and mapShowTraffic after the map is ready.
        viewModel.loadSettingMap()
        // The first load always refreshes, which clears any previous markers before requesting
        // devices.
        loadDeviceList(true)
    }

    private fun updateNavigationTitle() {
        LogHelper.logDebug(javaClass, "updateNavigationTitle")
        try {
            // Falls back from the selected user's name to the cached profile name and then to an
            // empty title. Any exception only gets logged.
            val name = selectedUser?.name ?: viewModel.getCachedProfile()?.name
                ?: ""
            binding.topAppBar.title = name
        } catch (e: Exception) {
            LogHelper.logDebug(javaClass, "Ex: ${e.localizedMessage}")
        }
    }

    private fun setupMenu() {
        binding.topAppBar.setNavigationOnClickListener {
        }
        binding.topAppBar.setOnMenuItemClickListener { menu ->
            when (menu.itemId) {
                // The loading indicator is hidden again by handleDeviceList when the new list
                // arrives.
                R.id.action_refresh -> {
                    showLoading(true)
                    loadDeviceList(true)
                    true
                }
                R.id.action_contact_supplier -> {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    true
                }
                R.id.action_find_device_marker -> {
                    // The device list is copied before handleFilterResult clears displayHashMap.
                    // Reversing these two lines would give the picker an empty list.
                    val pickerDevices = displayHashMap.values.toList()
                    // Resetting the filter to ALL means the device picked next will be present
                    // once the full list reloads.
                    handleFilterResult(DeviceStatus.ALL)
                    showDeviceMarkerPickerBottomSheet(requireActivity(), this, pickerDevices)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Called from onMapReady, so every binding here may use mMap safely.
     */
    private fun setupMapObservers() {
        bindTo(viewModel.mapLayer) {
            mMap.mapType = it
        }
        bindTo(viewModel.mapShowTraffic) {
            mMap.isTrafficEnabled = it
        }

        binding.mapZoomView.apply {
            setOnZoomInClickListener {
                handleZoomActions(true, binding.mapZoomView)
            }
            setOnZoomOutClickListener {
                handleZoomActions(false, binding.mapZoomView)
            }

        }

        // Device lists are observed only from here, so none reach handleDeviceList before the map
        // exists.
        bindTo(viewModel.devices, ::handleDeviceList)
        // A new landmark list is stored and then drawn or hidden according to the current toggle
        // value.
        bindTo(viewModel.landmarks) {
            landmarkList = it
            toggleLandmarkMarkers(viewModel.showLandmark.value)
        }
        bindTo(viewModel.fences) {
            fenceList = it
            toggleFences(viewModel.showFence.value)
        }
        // Camera data from the view model becomes the camera action buttons shown in the bottom
        // sheet.
        bindTo(viewModel.cameras) {
            binding.bottomSheet.updateCameraActions(getCameraActions(it))
        }
    }

    /**
     * Devices by id, as received. Entries are overwritten by id and emptied only by clearMap.
     */
    private val fullHashMap = hashMapOf<Int, Device>()
    /**
     * Devices currently on the map, by id. Overlay marker ids and picker selections are looked up
     * here.
     */
    private val displayHashMap = hashMapOf<Int, Device>()
    /**
     * Coordinates of the drawn devices from the last drawIconAndNameMarkers pass.
     * fitBoundAllMarkers picks its camera move from the count.
     */
    private val boundLocations = mutableListOf<LatLng>()
    /**
     * Rebuilt on every draw pass so old positions do not widen the bounds.
     */
    private var boundBuilder = LatLngBounds.Builder()
    /**
     * Last lists from the view model, redrawn by the toggle functions whenever visibility changes.
     */
    internal var landmarkList: List<Landmark> = emptyList()
    internal var fenceList: List<Fence> = emptyList()

    internal fun handleDeviceList(list: List<Device>) {
        LogHelper.logDebug(javaClass, "handleDeviceList ${list.size}")

        // Always hide loading indicator
        showLoading(false)

        // Empty list on first load: move the camera to the current location instead
        if (list.isEmpty() && viewModel.isFirstLoad) {
            // isFirstLoad is left set, so the first non-empty list later still triggers the
            // first-load fit.
            getDeviceLocation()
            return
        }

        // Only process map-related operations if map is ready
        if (!mapIsReady) {
            // The list is dropped here, not queued. Only emissions after onMapReady are drawn.
            return
        }

        // Process the device list
        list.forEach {
            // Merges by id. A device missing from a later list stays in both maps until clearMap
            // runs.
            fullHashMap[it.id] = it
            displayHashMap[it.id] = it
        }

        drawIconAndNameMarkers()

        // The first-load block runs once per user or refresh, because clearing the flag comes
        // before fitting the camera.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            fitBoundAllMarkers()
            // With exactly one visible device and no selection, that device is selected and its
            // sheet opened automatically.
            if (displayHashMap.values.size == 1 && selectedDevice == null) {
                selectedDevice = displayHashMap.values.firstOrNull()
                handleDeviceMarkerClick(true)
            }
        }

        // Consumes the one-shot request from handleFilterResult, so only the first list after a
        // filter change refits the camera.
        if (shouldFitBound) {
            shouldFitBound = false
            fitBoundAllMarkers()
        }
    }

    private fun drawIconAndNameMarkers() {
        val isShowNameMarker = viewModel.showNameMarker.value
        // Bounds are recomputed from scratch each pass, so they always match the current
        // displayHashMap.
        boundLocations.clear()
        boundBuilder = LatLngBounds.builder()
        displayHashMap.values.forEach {
            val deviceId = it.id
            displayHashMap[deviceId] = it
            // A device without usable coordinates gets no marker and does not count toward the
            // bounds. It can still refresh the selection below.
            val latLng = MapUtility.getLatLng(it)
            latLng?.let { latLngVal ->
                boundLocations.add(latLngVal)
                boundBuilder.include(latLngVal)
                binding.mapOverlay.createOrUpdateIconMarker(deviceId, latLngVal, it)
                binding.mapOverlay.createOrUpdateNameMarker(deviceId, latLngVal, it, isShowNameMarker)
            }

            // Keeps an open bottom sheet in sync with the device's newest data and position after
            // each reload.
            if (bottomSheetIsActive && selectedDevice?.id == deviceId) {
                selectedDevice = it
                viewModel.onUpdateDeviceSelected(it)
                setBottomSheetVisibility(bottomSheetIsActive)
                // If the refreshed device has no coordinates, the visible-region step is skipped
                // and the loop moves on to the next device.
                MapUtility.getLatLng(it)?.let { newLatLng ->
                    keepMarkerOnVisibleRegion(newLatLng)
                } ?: return@forEach
            }
        }
    }

    /**
     * Drawing is idempotent. All old landmark markers are removed first, so repeated calls never
     * duplicate them.
     */
    internal fun toggleLandmarkMarkers(isShow: Boolean) {
        if (!mapIsReady) return
        landmarkMarkers.forEach {
            it.remove()
        }
        landmarkMarkers.clear()

        if (!isShow) return

        landmarkList.forEach {
            // Each marker is tagged with its Landmark, which lets onMarkerClick tell it apart from
            // device markers.
            val options = MapUtility.createMarkerLandmark(requireContext(), it)
            val marker = options?.let { mMap.addMarker(it) }
            marker?.let { m ->
                m.tag = it
                landmarkMarkers.add(m)
            }
        }
    }

    /**
     * Fence shapes and their labels are removed and redrawn together, so toggling off leaves
     * nothing behind.
     */
    internal fun toggleFences(isShow: Boolean) {
        if (!mapIsReady) return
        // Clear circles
        fenceCircles.forEach { it.remove() }
        fenceCircles.clear()
        // Clear polygons
        fencePolygons.forEach { it.remove() }
        fencePolygons.clear()

        if (isShow) {
            fenceList.forEach { fence ->
                if (FenceHelper.isCircleType(fence)) {
                    // Circle-type fences become Circle objects and all others become Polygons. A
                    // fence whose options come back null is skipped.
                    val options = FenceHelper.createCircle(fence)
                    options?.let { circleOpts ->
                        val circle = mMap.addCircle(circleOpts)
                        fenceCircles.add(circle)
                    }
                } else {
                    val options = FenceHelper.createPolygon(fence)
                    options?.let { polyOpts ->
                        val polygon = mMap.addPolygon(polyOpts)
                        fencePolygons.add(polygon)
                    }
                }
            }
        }

        // Clear previous fence markers
        fenceMarkers.forEach { it.remove() }
        fenceMarkers.clear()

        // Label markers carry no tag, so onMarkerClick treats them as neither devices nor
        // landmarks.
        if (isShow) {
            // Create labeled markers at center of each fence
            fenceList.forEach { fence ->
                val fenceName = fence.name ?: "-"
                // Labels sit at the centre point from FenceHelper. A fence without a name is
                // labelled "-".
                val center = FenceHelper.getCenterPointFromFence(fence)

                val markerOptions = MapUtility.createTextLabelMarker(
                    requireContext(),
                    center,
                    fenceName
                )

                markerOptions?.let { options ->
                    val marker = mMap.addMarker(options)
                    marker?.let { fenceMarkers.add(it) }
                }
            }
            LogHelper.logDebug(javaClass, "create fence Markers: ${fenceMarkers.size}")
        }
    }

    /**
     * Name labels are drawn by the overlay. This call only shows or hides the existing ones.
     */
    private fun handleNameMarkers(isShowNameMarker: Boolean) {
        if (!mapIsReady) return
        if (isShowNameMarker) {
            binding.mapOverlay.showNameMarkers()
        } else {
            binding.mapOverlay.hideNameMarkers()
        }
    }

    private fun fitBoundAllMarkers() {
        if (!mapIsReady) return
        try {
            LogHelper.logDebug(javaClass, "fitBound with size: ${boundLocations.size}")
            // Two or more points are framed with a 100 px edge padding. One point gets a fixed
            // zoom of 15, and none falls back to the current location.
            if (boundLocations.size > 1) {
                val bounds = boundBuilder.build()
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mMap.moveCamera(cu)
            } else if (boundLocations.size == 1) {
                boundLocations.firstOrNull()?.let {
                    val cu = CameraUpdateFactory.newLatLngZoom(it, 15f)
                    mMap.moveCamera(cu)
                }
            } else {
                getDeviceLocation() // means no boundLocations found
            }
        } catch (e: Throwable) {
            // Any Throwable from building bounds or moving the camera is reported to Sentry, and
            // the camera stays where it was.
            SentryHelper.capture(e)
        }
    }

    internal fun showLoading(isShow: Boolean) {
        binding.loadingIndicator.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    private fun setBottomSheetVisibility(isShow: Boolean) {
        // Hiding means collapsing, not STATE_HIDDEN, so the collapsed sheet remains on screen.
        bottomSheetBehavior.state = if (isShow) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    internal fun showNameMarkers(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showNameMarkers $isShow")
        binding.mapDisplayView.updateTextButton(isShow)
        handleNameMarkers(isShow)
    }

    internal fun showLandmarks(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showLandmarks $isShow")
        binding.mapDisplayView.updateLandmarkButton(isShow)

        // Until landmarks are loaded, the toggle only requests them. The landmarks observer then
        // draws them using the current toggle value.
        if (!viewModel.landmarkListIsLoaded) {
            val userId = getCurrentUserId()
            userId?.let {
                viewModel.loadLandmarkList(it)
            }
        } else {
            toggleLandmarkMarkers(isShow)
        }
    }

    /**
     * Same load-then-draw flow as showLandmarks, using the fence list and the fences observer.
     */
    internal fun showFences(isShow: Boolean) {
        LogHelper.logDebug(javaClass, "showFences $isShow")
        binding.mapDisplayView.updateFenceButton(isShow)

        if (!viewModel.fenceListIsLoaded) {
            val userId = getCurrentUserId()
            userId?.let {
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

    private fun getCurrentUserId(): String? {
        val appCurrentUserId = AppState.instance.currentUserId
        // Prefers the app-wide current user id. Otherwise it uses the cached profile's id and
        // stores that profile as a side effect.
        return appCurrentUserId ?: run {
            val cachedUserId = viewModel.getCachedProfile()
            profile = cachedUserId
            cachedUserId?.id
        }
    }


    private fun loadDeviceList(isRefresh: Boolean = false) {
        LogHelper.logDebug(javaClass, "loadDeviceList")

        // A refresh wipes devices, overlay views and the selection before the new request.
        if (isRefresh) clearMap()
        val userId = getCurrentUserId()
        // Without a user id no request is made, and the loading indicator shown by the refresh
        // menu is not hidden here.
        userId?.let {
            viewModel.loadDeviceList(it, isRefresh)
        }
    }

    private fun clearMap() {
        LogHelper.logDebug(javaClass, "clearMap")
        try {
            // Only device state and the overlay are reset. Landmark and fence objects stay on the
            // map.
            fullHashMap.clear()
            displayHashMap.clear()
            binding.mapOverlay.clearAllViews()
            selectedDevice = null
            // Deselecting also collapses the sheet and hides the warning. Exceptions from this are
            // logged and sent to Sentry.
            handleDeviceMarkerClick(false)
        } catch (e: Exception) {
            LogHelper.logDebug(javaClass, "clearMap exception: $e")
            SentryHelper.capture(e)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady , selected device: $selectedDevice")

        // mapIsReady gates every map operation in this fragment, so it is set before observers can
        // deliver data.
        mMap = googleMap
        mapIsReady = true

        // Rotation and tilt are disabled, and the built-in location button is hidden in favour of
        // mapControlUser.
        mMap.uiSettings.apply {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = false
        }

        // Apply map style
        googleMap.setMapStyle(MapUtility.getDetailMapStyle())

        // Set up listeners
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnInfoWindowClickListener(this)
        googleMap.setOnMapClickListener(this)
        // Observers are bound only now. Device, landmark and fence data can therefore assume mMap
        // exists.
        setupMapObservers()
        binding.mapOverlay.bindTo(googleMap)
        binding.mapOverlay.setOnOverlayClickListener(this)
    }

    /**
     * Single entry point for selecting (true) or clearing (false) a device. It works on
     * selectedDevice, so callers must set that first.
     */
    private fun handleDeviceMarkerClick(isActive: Boolean) {
        LogHelper.logDebug(javaClass, "map debug: handleDeviceMarkerClick $isActive")
        LogHelper.logDebug(javaClass, "handleDeviceMarkerClick $isActive")
        // With isActive true but no selected device, only this flag changes and the sheet is left
        // as it is.
        bottomSheetIsActive = isActive
        if (isActive) {
            selectedDevice?.let { device ->
                viewModel.onSelectDevice(device)
                // The view model is told about the selection before the SIM check. An invalid SIM
                // then cancels the sheet and shows the customer-care dialog instead.
                if (device.simIsNotValid()) {
                    bottomSheetIsActive = false
                    AppHelper.showSIMInvalidDialog(requireContext()) {
                        AppHelper.makeAPhoneCallCustomerCare(requireContext())
                    }
                    return
                }
                // Address lookup and camera moves happen only when the device has valid
                // coordinates. The sheet still opens without them.
                MapUtility.getLatLng(device.lat, device.lng)?.let {
                    viewModel.getAddress(it)
                    animateMap(it)
                    keepMarkerOnVisibleRegion(it)
                }
                setBottomSheetVisibility(true)
                binding.warningBox.updateUI(device)
            }
        } else {
            // Clearing informs the view model, collapses the sheet, drops the selection and hides
            // the warning label.
            viewModel.onSelectDevice(null)
            setBottomSheetVisibility(false)
            selectedDevice = null
            binding.warningBox.hideWarningLabel()
        }
    }

    private fun handleLandmarkMarkerClick(marker: Marker) {
        marker.showInfoWindow()
    }

    /**
     * Changing the filter clears the map and sets shouldFitBound, so the list returned for the new
     * status is framed by the camera.
     */
    private fun handleFilterResult(result: DeviceStatus) {
        clearMap()
        shouldFitBound = true
        // The filter button appears active for every status except ALL.
        binding.mapFilterView.updateFilterButton(result != DeviceStatus.ALL)
        viewModel.onFilterStatusChanged(result)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        LogHelper.logDebug(javaClass, "map debug: onMarkerClick $marker")
        // The tag decides the marker's role: Device markers open the sheet and Landmark markers
        // show their info window.
        if (marker.tag is Device) {
            selectedDevice = marker.tag as? Device
            handleDeviceMarkerClick(true)
        }
        if (marker.tag is Landmark) {
            handleLandmarkMarkerClick(marker)
        }
        // Returning false keeps the map's default marker-click behaviour.
        return false
    }

    override fun onMapClick(location: LatLng) {
        LogHelper.logDebug(javaClass, "map debug: onMapClick $location")
        // Tapping empty map clears the selection and collapses the sheet.
        handleDeviceMarkerClick(false)
    }

    override fun onDeviceActionSelected(action: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onDeviceActionSelected $action")
        // Every action needs a selected device. Without one a snackbar explains it and nothing
        // else happens.
        val device = selectedDevice ?: run {
            displaySnackbarMessage(R.string.error_device_not_selected)
            return
        }
        // Expired devices are blocked from all actions and offered a call to customer care.
        if (device.isExpired()) {
            AppHelper.showDeviceExpiredDialog(requireContext()) {
                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }
        // The device is published to AppState before dispatch so handlers and other screens see
        // the same device.
        AppState.instance.selectedDevice = device
        val context = requireContext()
        // Fence creation and defence on or off are handled here through the view model after their
        // confirmation flows. Every other action goes to the shared handleDeviceAction.
        when (action) {
            DeviceActionType.CREATE_FENCE -> handleCreateFence(context, device) { location ->
                viewModel.createQuickCircleFence(location, device)
            }
            DeviceActionType.TURN_ON_DEFENCE -> handleDefenceAction(context, device, isTurnOff = false) {
                viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_ON_DEFENCE)
            }
            DeviceActionType.TURN_OFF_DEFENCE -> handleDefenceAction(context, device, isTurnOff = true) {
                viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_OFF_DEFENCE)
            }
            else -> {
                handleDeviceAction(device, context, action, viewActions)
            }
        }
    }

    override fun onOverlayClickedMarker(markerId: Any) {
        LogHelper.logDebug(javaClass, "map debug: onOverlayClickedMarker $markerId")
        (markerId as? Int)?.let { id ->
            selectedDevice = displayHashMap[id]
            // The overlay reports device ids. A non-Int id is ignored, and an id not in
            // displayHashMap leaves selectedDevice null.
            handleDeviceMarkerClick(true)
        }
    }

    /**
     * Looks the device up by id so the sheet uses the displayed copy rather than the picker's.
     */
    override fun onDeviceMarkerPickerSelected(device: Device) {
        selectedDevice = displayHashMap[device.id]
        handleDeviceMarkerClick(true)
    }

    /**
     * A status picked in the status picker becomes the new filter through handleFilterResult.
     */
    override fun onDeviceMarkerPickerSelected(status: DeviceStatus) {
        LogHelper.logDebug(javaClass, "onItemPickerBottomSheetClicked: Status picker: $status")
        handleFilterResult(status)
    }

    /**
     * The statuses offered by the status picker, in display order, with ALL first.
     */
    override fun getDeviceStatusList(): List<DeviceStatus> =
        listOf(
            DeviceStatus.ALL,
            DeviceStatus.MOVING,
            DeviceStatus.STOPPED,
            DeviceStatus.LOST_GPS,
            DeviceStatus.LOST_GPRS,
            DeviceStatus.LOST_SIGNAL
        )

}
