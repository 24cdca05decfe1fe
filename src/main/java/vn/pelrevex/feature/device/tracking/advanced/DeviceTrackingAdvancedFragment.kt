/*
 * Shows one selected device on a Google map with a persistent bottom sheet of details and a
 * horizontal list of actions. Each resume reads the device from AppState, requests its tracking
 * detail and tail, and starts a timer whose callback requests the detail again. Device results are
 * observed only once the map is ready, and handleDeviceResult then updates the sheet, the warning
 * box, the actions, the overlay marker and the camera. viewModel.isFirstLoad is shared state:
 * while true, results fetch photos and cameras and move the camera, and it is set to false after
 * the first result that has a position. Direction, photo, map and device-command behaviour comes
 * from the delegated handler implementations.
 */
package vn.pelrevex.feature.device.tracking.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import vn.pelrevex.common.animation.MapOverlayLayout
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceTrackingAdvancedBinding
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListAdvancedAdapter
import vn.pelrevex.feature.share.bottomSheet.persistent.DeviceTrackingAdvancedBottomSheetView
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.handler.BasePhotoHandler
import vn.pelrevex.feature.share.handler.BasePhotoHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Hilt fills in the generated Hilt_DeviceTrackingAdvancedFragment superclass, which extends
 * BaseMapFragment. Each `by` clause forwards that interface's members to its own new
 * implementation instance, created together with this fragment. The fragment is also the listener
 * for the map, the overlay, the bottom sheet and the action adapter.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class DeviceTrackingAdvancedFragment :
    Hilt_DeviceTrackingAdvancedFragment<FragmentDeviceTrackingAdvancedBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BasePhotoHandler by BasePhotoHandlerImpl(),
    BaseMapHandler by BaseMapHandlerImpl(),
    MapOverlayLayout.MarkerClickListener,
    DeviceTrackingAdvancedBottomSheetView.ActionListener,
    ItemClickListener<DeviceActionType> {
    /**
     * viewModels() scopes the view model to this fragment, and it is created on first access.
     */
    private val viewModel by OverridableLazy(viewModels<DeviceTrackingAdvancedViewModel>())
    /**
     * Assigned in setupBottomSheet; the slide callback reads its state, so it must be assigned
     * before any slide.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Reloaded from AppState on every resume and replaced by each non-null device result; while it
     * is null, every load and click path that needs a device does nothing or shows a snackbar.
     */
    private var deviceSelected: Device? = null
    /**
     * Read by handleFitBound and the settling branch of the slide callback; when it is null,
     * fit-bound uses the coordinates of deviceSelected instead.
     */
    private var deviceMarker: Marker? = null

    /**
     * Stays null unless the host activity implements DeviceTrackingViewActions, and then every
     * `viewActions?.` call is skipped.
     */
    private var viewActions: DeviceTrackingViewActions? = null

    /**
     * Filled from viewModel.actions; clicks on its items come back through onItemClicked.
     */
    internal val actionAdapter = DeviceActionListAdvancedAdapter()

    /**
     * The base class calls the returned lambda to inflate this fragment's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceTrackingAdvancedBinding
        get() {
        return { inflater, viewGroup, attachToRoot ->
            FragmentDeviceTrackingAdvancedBinding.inflate(inflater, viewGroup, attachToRoot)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logDebug(javaClass, "onCreate ...")
        super.onCreate(savedInstanceState)
        // Only a host that implements the interface can receive menu routing such as
        // contact-supplier.
        if (activity is DeviceTrackingViewActions) {
            this.viewActions = activity as? DeviceTrackingViewActions
        }
        LogHelper.logDebug(javaClass, "onCreate ... OK")
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so a device selected elsewhere while this screen was hidden
        // is picked up.
        this.deviceSelected = AppState.instance.selectedDevice
        LogHelper.logDebug(javaClass, "onResume deviceSelected: $deviceSelected")
        binding.topAppBar.title = deviceSelected?.name ?: ""
        deviceSelected?.let {
            binding.warningBox.updateUI(it)
        }
        // Detail and tail are requested right away, and the timer only starts after them; onPause
        // stops it, so no timer-driven fetches run while the fragment is paused.
        loadTrackingDetail()
        loadTrackingTail()
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // Closes a waiting dialog left open by a pending action, so it does not stay on screen
        // after the fragment leaves the foreground.
        getWaitingDialog()?.dismiss()
        stopTimer()
    }

    override fun onDestroyView() {
        LogHelper.logDebug(javaClass, "onDestroyView")
        // Overlay views are cleared while the binding is still available, before the base class
        // tears the view down.
        binding.mapOverlay.clearAllViews()
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()

        // Order matters: the bottom sheet behavior must exist before any slide, and the map is
        // requested last because onMapReady arrives later and asynchronously.
        hideBottomNavigation()
        setupTopAppBarMenu()
        setupBottomSheet()
        setupActionList()
        setupMap()
    }

    private fun setupMap() {
        // init google map
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).apply {
            // onMapReady on this fragment is called later; until then mapIsReady is false and code
            // that depends on the map waits or skips.
            getMapAsync(this@DeviceTrackingAdvancedFragment)
        }
        // Only configured here; onResume starts the timer and onPause stops it.
        setupTimer(TimerType.DEVICE_ONE) {
            loadTrackingDetail()
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()
        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }

        binding.mapControlUserView.setOnFitBoundClickListener {
            handleFitBound()
        }

        binding.mapControlUserView.setOnMyLocationClickListener {
            getDeviceLocation()
        }

        binding.mapNavigationView.setOnDirectionClickListener {
            // A device without usable coordinates makes getLatLng return null, and the click is
            // then ignored.
            val position = MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)
            if (position != null) {
                handleDirectionButtonClick(requireContext(), position)
            }
        }

        binding.mapNavigationView.setOnStreetViewClickListener {
            val position = MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)
            if (position != null) {
                handleStreetViewButtonClick(requireContext(), position)
            }
        }

        binding.warningBox.setCallbackOnClick {
            // With no device selected the warning box click does nothing; otherwise the
            // expired-warning handler may route to contact-supplier.
            val device = deviceSelected ?: return@setCallbackOnClick
            handleDeviceExpiredWarning(requireContext(), device) {
                viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
            }
        }
    }

    override fun bindViewModel() {
        // Each stream is bound with this fragment as owner, and bindTo or bindToNullable decide
        // delivery to the UI.
        viewModel.error.bindTo(this, toaster::message)
        viewModel.snackbarMessageId.bindTo(this) {
            displaySnackbarMessage(it, showDismiss = true)
        }
        viewModel.showLoading.bindTo(this) {
            toggleLoading(it)
        }

        viewModel.commandSendResult.bindTo(this) {
            handleCommandSendResult(requireContext(), it.first, it.second)
        }
        viewModel.mapLayer.bindTo(this) {
            binding.mapLayerView.updateLayer(it)
            // Before the map is ready only the layer button changes; onMapReady later reads
            // mapLayer.value and sets it on the map.
            if (mapIsReady) MapUtility.setupMapLayerAndStyle(
                requireContext(),
                getMMap(),
                it,
                false,
                binding.mapLayerView.isActivated
            )
        }
        viewModel.mapShowTraffic.bindTo(this) {
            // Same rule as the layer: onMapReady applies the current traffic value when the map
            // arrives.
            if (mapIsReady) getMMap().isTrafficEnabled = it
            binding.mapLayerView.setActivated(it)
            binding.mapLayerView.showActiveIcon(it)
        }
        viewModel.tailPoints.bindTo(this) {
        }
        viewModel.todayDistance.bindTo(this) {
            // isFirstLoad is passed so the sheet can tell the first value from later updates,
            // which refresh sets back to true.
            binding.bottomSheet.updateTodayDistance(it, viewModel.isFirstLoad)
        }
        viewModel.storageExtra.bindTo(this) {
            binding.bottomSheet.updateMemory(it, viewModel.isFirstLoad)
        }
        viewModel.lastPhotos.bindTo(this) {
            binding.bottomSheet.updateLastPhotos(it)
        }
        viewModel.actions.bindTo(this) {
            actionAdapter.submitList(it)
            // Scrolls to the newest action, for example position 4 when there are five items; with
            // one item or none there is no scroll.
            if (actionAdapter.itemCount > 1) {
                binding.actionList.smoothScrollToPosition(actionAdapter.itemCount - 1)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated ...")

        // Basic actions come before extended actions in the list; defence and camera actions are
        // added later from device results.
        val actionList = mutableListOf<DeviceActionType>()
        // add basic actions first
        actionList.addAll(getBasicActions())
        // add extended actions after
        actionList.addAll(getExtendedActions())

        viewModel.addActions(actionList)

        LogHelper.logDebug(javaClass, "onViewCreated ... OK")
    }

    private fun setupTopAppBarMenu() {
        // back button
        binding.topAppBar.setNavigationOnClickListener {
            // With no nav controller the count defaults to 1, so the activity handles back; with
            // two or more visible entries, for example 2, the nav stack is popped.
            val count = navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(javaClass, "..handleOnBackPressed $count")
            if (count > 1) {
                navController()?.popBackStack()
            } else {
                getWaitingDialog()?.dismiss()
                activity?.onBackPressed()
            }
        }

        // handle top app bar menu click
        binding.topAppBar.setOnMenuItemClickListener {
            // Returning true marks the item as handled; unknown ids return false so other handlers
            // may still process them.
            when (it.itemId) {
                R.id.action_contact_supplier -> {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    return@setOnMenuItemClickListener true
                }

                R.id.action_refresh -> {
                    refresh()
                    return@setOnMenuItemClickListener true
                }

                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    return@setOnMenuItemClickListener false
                }
            }
        }
    }

    override fun onMarkerClick(p0: Marker): Boolean {
        // Returning true consumes the click, so the map skips its default response of centering on
        // the marker and opening an info window.
        return true
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // default collapsed
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.bottomSheet.setClickListener(this)

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogHelper.logDebug(javaClass, "onStateChanged to new state $newState")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogHelper.logDebug(javaClass, "onSlide with offset: $slideOffset")
                // Pixel offset the sheet has moved, for example 400 px tall × 0.5 = 200 px, used
                // as the bottom map padding.
                val hOffset = bottomSheet.height * slideOffset
                LogHelper.logDebug(javaClass, "hOffset: $hOffset")
                // Padding is changed only while the sheet is dragged or settling; while settling,
                // the marker is also kept inside the visible map area.
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        adjustMapPadding(hOffset, getMMap())
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {
                        adjustMapPadding(hOffset, getMMap())
                        keepMarkerOnVisibleRegion(deviceMarker, getMMap())
                    }

                    else -> {

                    }
                }
            }
        })
    }

    private fun setupActionList() {
        binding.actionList.adapter = actionAdapter
        // The action list's own size does not depend on its content, so content changes do not
        // re-measure the RecyclerView.
        binding.actionList.setHasFixedSize(true)
        actionAdapter.setListener(this)
    }

    private fun loadTrackingDetail() {
        // isRefresh follows isFirstLoad, so a fetch is a refresh only until the first positioned
        // result, or right after refresh().
        deviceSelected?.id?.let { deviceId ->
            viewModel.fetchTrackingOne(deviceId.toString(), isRefresh = viewModel.isFirstLoad)
        }
    }

    private fun loadTrackingTail() {
        // The old tail is cleared before the new tail request, so old and new points are not shown
        // together.
        clearTrackingTail()
        deviceSelected?.id?.let { deviceId ->
            viewModel.fetchTrackingTail(deviceId.toString())
        }
    }

    private fun loadTodayDistance() {
        deviceSelected?.id?.let { deviceId ->
            val todayRange = DateTimeHelper.getTodayRange()
            // A missing bound of today's range is sent as an empty string rather than skipping the
            // request.
            viewModel.fetchTodayDistance(
                deviceId.toString(),
                todayRange.timeFrom ?: "",
                todayRange.timeTo ?: ""
            )
        }
    }

    private fun loadMemory() {
        deviceSelected?.id?.let { deviceId ->
            viewModel.fetchStorageExtra(deviceId.toString())
        }
    }

    private fun refresh() {
        // Setting the flag makes the next result fetch photos and cameras again and move the
        // camera at zoom 15, as on first entry.
        viewModel.isFirstLoad = true
        deviceSelected?.id?.let { deviceId ->
            viewModel.fetchTrackingOne(deviceId.toString(), isRefresh = true)
        }
    }

    private fun handleDeviceResult(item: Device?) {
        // Null results are ignored, and the loading indicator stays as it was.
        if (item == null) return
        toggleLoading(false)
        deviceSelected = item
        binding.bottomSheet.updateUI(item)
        binding.warningBox.updateUI(item)

        // Defence actions depend on the current device state, so each result passes them to the
        // view model again.
        val actions = getDefenceActions(item)
        LogHelper.logDebug(javaClass, "handleDefenceActionList ${actions.size}")
        viewModel.addActions(actions)

        // Photos and the camera list are fetched only while isFirstLoad is true, not on every
        // timer tick.
        if (item.hasCameras() && viewModel.isFirstLoad) {
            deviceSelected?.id?.let { deviceId ->
                viewModel.fetchLastPhotos(deviceId.toString())
                viewModel.loadCameraList(deviceId.toString())
            }
        }

        val position = MapUtility.getLatLng(item)
        // Without a position, the address, marker, distance, memory and camera steps are all
        // skipped, and isFirstLoad stays true for the next result.
        if (position == null) {
            getDeviceLocation()
            return
        }

        viewModel.getAddress(position)
        binding.mapOverlay.createOrUpdateIconMarker(item.id, position, item)
        binding.mapOverlay.updatePulseMarker(true, position)

        // Devices that do not show a value get an explicit null, so the sheet clears any earlier
        // value.
        if (item.isShowTodayDistance()) {
            loadTodayDistance()
        } else {
            binding.bottomSheet.updateTodayDistance(null, false)
        }
        if (item.isShowMemory()) {
            loadMemory()
        } else {
            binding.bottomSheet.updateMemory(null, false)
        }

        // The first positioned result jumps the camera to zoom 15 without animation; later results
        // only move the view when the marker would leave it.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            val cameraPosition = CameraUpdateFactory.newLatLngZoom(position, 15f)
            getMMap().moveCamera(cameraPosition)
        } else {
            keepMarkerOnVisibleRegion(position)
        }
    }

    private fun handleFitBound() {
        // Ignored until the map is ready. It centres on the device when it has a position, and
        // otherwise falls back to the user's location.
        if (!getMapIsReady()) return
        // The marker position is preferred, and the selected device's stored coordinates are used
        // when there is no marker.
        val latLng = deviceMarker?.position
            ?: MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)
        if (latLng != null) {
            val point = CameraUpdateFactory.newLatLng(latLng)
            getMMap().animateCamera(point)
            return
        }
        getDeviceLocation()
    }

    /**
     * Registered only from onMapReady, so handleDeviceResult, which calls getMMap(), never runs
     * before the map exists.
     */
    private fun setupMapObservers() {
        viewModel.device.bindToNullable(this) {
            handleDeviceResult(it)
        }

        viewModel.geocodeAddress.bindTo(this) {
            binding.bottomSheet.updateAddress(it)
        }

        // observe cameras
        viewModel.cameras.bindTo(this) {
            // Each camera list emission passes its derived actions to the view model.
            viewModel.addActions(getCameraActions(it))
        }

    }

    override fun onMapReady(p0: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady")
        // mMap and mapIsReady are set first, because everything below and every later observer
        // uses getMMap().
        mMap = p0
        mapIsReady = true

        // Rotation and tilt are disabled, and so is the built-in my-location button, which the
        // fragment's own control replaces.
        getMMap().uiSettings.isRotateGesturesEnabled = false
        getMMap().uiSettings.isTiltGesturesEnabled = false
        getMMap().uiSettings.isMyLocationButtonEnabled = false
        getMMap().setMapStyle(MapUtility.getDetailMapStyle())
        // Layer and traffic values emitted before the map was ready.
        getMMap().mapType = viewModel.mapLayer.value
        getMMap().isTrafficEnabled = viewModel.mapShowTraffic.value

        getMMap().setOnMarkerClickListener(this)

        // Observers start only now; a device value the view model already holds reaches
        // handleDeviceResult from here.
        setupMapObservers()

        // setup new map overlay
        binding.mapOverlay.bindTo(getMMap())
        // The overlay is bound to the map before its click listener is set.
        binding.mapOverlay.setOnOverlayClickListener(this)
    }

    /**
     * position indexes into viewModel.lastPhotos; with an empty list nothing opens.
     */
    override fun onPhotoSelected(position: Int) {
        LogHelper.logDebug(javaClass, "onPhotoSelected: $position")
        val photos = viewModel.lastPhotos.value
        if (photos.isNotEmpty()) {
            openPhotoPreview(requireActivity(), photos, position)
        }
    }

    override fun onItemClicked(item: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onItemClicked $item")
        val device = deviceSelected
        // With no device the user gets a snackbar and no action runs.
        if (device == null) {
            displaySnackbarMessage(vn.pelrevex.common.R.string.error_device_not_selected)
            return
        }

        // An expired device blocks every action and only shows a dialog whose button calls
        // customer care.
        if (device.isExpired()) {
            AppHelper.showDeviceExpiredDialog(requireContext()) {
                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }
        // The device is written back to AppState before the action, so screens the action opens
        // get this device.
        AppState.instance.selectedDevice = device
        when (item) {
            DeviceActionType.TURN_ON_DEFENCE -> {
                // turn on defence
                handleDefenceAction(requireContext(), device, false) {
                    viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_ON_DEFENCE)
                }
            }

            DeviceActionType.TURN_OFF_DEFENCE -> {
                // turn off defence
                handleDefenceAction(requireContext(), device, true) {
                    viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_OFF_DEFENCE)
                }
            }

            DeviceActionType.CREATE_FENCE -> {
                // handle create fence
                handleCreateFence(requireContext(), device) {
                    // The fence handler produces the value, and the view model creates the circle
                    // fence with it for this device.
                    viewModel.createQuickCircleFence(it, device)
                }
            }

            DeviceActionType.DIRECTION -> {
                val position = MapUtility.getLatLng(device)
                if (position != null) {
                    handleDirectionButtonClick(requireContext(), position)
                }
            }

            DeviceActionType.STREET_VIEW -> {
                val position = MapUtility.getLatLng(device)
                if (position != null) {
                    handleStreetViewButtonClick(requireContext(), position)
                }
            }

            else -> {
                // Every action type not matched above is handled by the shared device handler,
                // with viewActions for navigation.
                handleDeviceAction(device, requireContext(), item, viewActions)
            }
        }
    }

    /**
     * Clicks on overlay markers are received here and trigger no action.
     */
    override fun onOverlayClickedMarker(markerId: Any) {

    }

    /**
     * Action selections from the bottom sheet trigger no action here; action list clicks go
     * through onItemClicked.
     */
    override fun onDeviceActionSelected(action: DeviceActionType) {

    }

    /**
     * Long clicks on action items are received and ignored.
     */
    override fun onLongItemClicked(item: DeviceActionType) {

    }


}
