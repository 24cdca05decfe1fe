package vn.pelrevex.feature.device.tracking.professional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import vn.pelrevex.common.animation.MapOverlayLayout
import vn.pelrevex.common.app.AppState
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
import vn.pelrevex.feature.device.databinding.FragmentDeviceTrackingProfessionalBinding
import vn.pelrevex.feature.share.bottomSheet.base.DeviceActionListAdvancedAdapter
import vn.pelrevex.feature.share.bottomSheet.persistent.DeviceTrackingProfessionalBottomSheetView
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.handler.BasePhotoHandler
import vn.pelrevex.feature.share.handler.BasePhotoHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import vn.pelrevex.common.base.BaseMapFragment

@AndroidEntryPoint(BaseMapFragment::class)
class DeviceTrackingProfessionalFragment :
    Hilt_DeviceTrackingProfessionalFragment<FragmentDeviceTrackingProfessionalBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BasePhotoHandler by BasePhotoHandlerImpl(),
    BaseMapHandler by BaseMapHandlerImpl(),
    MapOverlayLayout.MarkerClickListener,
    DeviceTrackingProfessionalBottomSheetView.ActionListener,
    ItemClickListener<DeviceActionType> {

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var deviceMarker: Marker? = null
    private var deviceSelected: Device? = null
    private var viewActions: DeviceTrackingViewActions? = null

    internal val viewModel: DeviceTrackingProfessionalViewModel by OverridableLazy(
        viewModels<DeviceTrackingProfessionalViewModel>()
    )

    private val actionAdapter = DeviceActionListAdvancedAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceTrackingProfessionalBinding
        get() {
        return FragmentDeviceTrackingProfessionalBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logDebug(javaClass, "onCreate ...")
        super.onCreate(savedInstanceState)

        // If the host activity does not implement DeviceTrackingViewActions, viewActions stays
        // null and the menu callbacks that use it do nothing.
        if (activity is DeviceTrackingViewActions) {
            viewActions = activity as? DeviceTrackingViewActions
        }

        LogHelper.logDebug(javaClass, "onCreate ... OK")
    }

    override fun onResume() {
        super.onResume()

        // The device is re-read from global state on every resume, so a selection changed on
        // another screen shows up when returning here.
        deviceSelected = AppState.getInstance().selectedDevice
        LogHelper.logDebug(javaClass, "onResume deviceSelected: $deviceSelected")

        // update device name
        binding.topAppBar.title = deviceSelected?.name ?: ""
        // check and update warning box
        deviceSelected?.let { binding.warningBox.updateUI(it) }

        // The detail is loaded first, then the tail, then the timer starts. On each tick the timer
        // reloads only the detail, so the tail is fetched once per resume.
        loadTrackingDetail()

        loadTrackingTail()

        startTimer()
    }

    override fun onPause() {
        super.onPause()

        // dismiss waiting dialog
        waitingDialog?.dismiss()

        // This pairs with startTimer in onResume, so no polling runs while the screen is paused.
        stopTimer()
    }

    override fun onDestroyView() {
        LogHelper.logDebug(javaClass, "onDestroyView")
        // clear view before destroy
        binding.mapOverlay.clearAllViews()

        // destroy view
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()

        // hide bottom navigation bar
        hideBottomNavigation()

        // setup top app bar menu
        setupTopAppBarMenu()

        // setup bottom sheet view
        setupBottomSheet()

        // setup device action list
        setupActionList()

        // setup map
        setupMap()
    }

    private fun setupMap() {
        // Obtain the SupportMapFragment and register callback when map is fully loaded
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupTimer(TimerType.DEVICE_ONE) {
            // load data tracking
            loadTrackingDetail()
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // set event for map layer view
        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }

        // set event for map Control
        binding.mapControlUserView.setOnFitBoundClickListener {
            handleFitBound()
        }
        binding.mapControlUserView.setOnMyLocationClickListener {
            getDeviceLocation()
        }

        // set event for map navigation view
        binding.mapNavigationView.setOnDirectionClickListener {
            // If no LatLng can be built from the selected device, the click does nothing.
            MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)?.let {
                handleDirectionButtonClick(requireContext(), it)
            }
        }
        binding.mapNavigationView.setOnStreetViewClickListener {
            MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)?.let {
                handleStreetViewButtonClick(requireContext(), it)
            }
        }

        // bind event for device expired warning
        binding.warningBox.setCallbackOnClick {
            deviceSelected?.let { device ->
                handleDeviceExpiredWarning(
                    requireContext(),
                    device
                ) { viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER) }
            }
        }
    }

    override fun bindViewModel() {
        val toaster = toaster
        bindTo(viewModel.error) { toaster.showError(it) }

        bindTo(viewModel.snackbarMessageId) { displaySnackbarMessage(it) }

        bindTo(viewModel.showLoading) { toggleLoading(it) }

        bindTo(viewModel.commandSendResult) { (result, command) ->
            handleCommandSendResult(requireContext(), result, command)
        }

        bindTo(viewModel.mapLayer) {
            // Before onMapReady there is no map to apply the value to, so it is skipped here.
            if (mapIsReady) mMap.mapType = it
        }

        bindTo(viewModel.mapShowTraffic) {
            if (mapIsReady) mMap.isTrafficEnabled = it
        }

        // tail points are collected but not drawn on this screen
        bindTo(viewModel.tailPoints) { }

        bindTo(viewModel.todayDistance) { binding.bottomSheet.updateTodayDistance(it, true) }

        bindTo(viewModel.lastPhotos) { binding.bottomSheet.updateLastPhotos(it) }

        bindTo(viewModel.actions) { actionAdapter.submitList(it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated ...")
        // Only basic and extended actions exist at start. Defence and camera actions are added
        // later, as device and camera results arrive.
        viewModel.addActions((getBasicActions() + getExtendedActions()))
        LogHelper.logDebug(javaClass, "onViewCreated ... OK")
    }

    //====================================================================================================================================
    //region Details

    private fun setupTopAppBarMenu() {
        // Handle leading navigation icon interactions
        binding.topAppBar.setNavigationOnClickListener {
            // If there is no nav controller, this counts as a single entry and falls through to
            // the activity's back handling.
            val navigateTo = navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(javaClass, "..handleOnBackPressed $navigateTo")
            if (navigateTo > 1) {
                // pop back to the previous destination
                navController()?.popBackStack()
            } else {
                // no previous destination: dismiss loading and leave the screen
                waitingDialog?.dismiss()
                activity?.onBackPressed()
            }
        }

        // Set up menu item clicks
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_contact_supplier -> {
                    // contact supplier
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                    true
                }
                R.id.action_refresh -> {
                    // refresh device data
                    refresh()
                    true
                }
                else -> {
                    LogHelper.logDebug(javaClass, "unknown MenuItem")
                    false
                }
            }
        }
    }

    private fun setupBottomSheet() {
        // initial bottom sheet view
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        // hide bottom sheet
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // set onClick Listener for handler View
        binding.bottomSheet.setClickListener(this)

        // set bottomSheet onChange callback
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                LogHelper.logDebug(javaClass, "onStateChanged to new state $newState")

                // update handler view icon
                binding.bottomSheet.updateHandlerView(newState)
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
                // convert slideOffset to real height
                val sheetHeight = bottomSheet.height * slideOffset

                // when bottom sheet change height -> keep map padding and maker center
                when (bottomSheetBehavior.state) {
                    // Padding follows the sheet while it is dragged or settling. The marker is
                    // pulled back into view only while settling, so it is not moved on every drag
                    // frame.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // adjust map padding
                        adjustMapPadding(sheetHeight, mMap)
                    }

                    BottomSheetBehavior.STATE_SETTLING -> {
                        // adjust map padding
                        adjustMapPadding(sheetHeight, mMap)

                        // keep device maker in center of map
                        keepMarkerOnVisibleRegion(deviceMarker, mMap)
                    }
                }
            }
        })
    }

    private fun setupActionList() {
        binding.actionList.setMAdapter(actionAdapter)

        // bind listener
        actionAdapter.setListener(this)
    }

    private fun loadTrackingDetail() {
        deviceSelected?.id?.let {
            // isFirstLoad is true only until the first located result, so the loading indicator is
            // shown for the first fetch and not for timer refreshes.
            viewModel.fetchTrackingOne(it.toString(), viewModel.isFirstLoad)
        }
    }

    private fun loadTrackingTail() {
        //clear tracking tail
        clearTrackingTail()

        // load tracking tail
        deviceSelected?.id?.let {
            viewModel.fetchTrackingTail(it.toString())
        }
    }

    private fun loadTodayDistance() {
        deviceSelected?.id?.let {
            // A missing bound of today's range is sent as an empty string.
            val todayRange = DateTimeHelper.getTodayRange()
            viewModel.fetchTodayDistance(
                it.toString(),
                todayRange.timeFrom ?: "",
                todayRange.timeTo ?: ""
            )
        }
    }

    private fun refresh() {
        // reload data tracking (show loading indicator when refresh data)
        viewModel.isFirstLoad = true
        deviceSelected?.id?.let {
            viewModel.fetchTrackingOne(it.toString(), true)
        }
    }

    internal fun handleDeviceResult(deviceResult: Device?) {
        // A null result leaves the screen as it was: the loading state, the bottom sheet and the
        // marker are not touched.
        if (deviceResult == null) {
            return
        }
        toggleLoading(false)

        // update current device data
        deviceSelected = deviceResult

        // update bottom sheet for change from timer
        binding.bottomSheet.updateUI(deviceResult)
        binding.warningBox.updateUI(deviceResult)

        // This runs on every device result, so defence actions are handed to the view model again
        // on each timer tick.
        val defenceList = getDefenceActions(deviceResult)
        LogHelper.logDebug(javaClass, "handleDefenceActionList ${defenceList.size}")
        viewModel.addActions(defenceList)

        // create map marker for device
        val mapLocation = MapUtility.getLatLng(deviceResult)
        // With no device coordinates, only the phone location is looked up. The marker, address,
        // photos and today distance keep their previous values.
        if (mapLocation == null) {
            // find location phone and move to that location
            getDeviceLocation()
        } else {
            // handle get address from location
            viewModel.getAddress(mapLocation)

            // update or create new device marker
            binding.mapOverlay.createOrUpdateIconMarker(
                deviceResult.id,
                mapLocation,
                deviceResult
            )

            // update or create new pulse marker
            binding.mapOverlay.updatePulseMarker(
                true,
                mapLocation
            )

            // load latest photos
            if (deviceResult.hasCameras()) {
                viewModel.fetchLastPhotos(deviceResult.id.toString())

                // load camera list after load device info
                if (viewModel.isFirstLoad) {
                    viewModel.loadCameraList(deviceResult.id.toString())
                }
            }

            if (deviceResult.isShowTodayDistance()) {
                loadTodayDistance()
            } else {
                // The today distance is cleared and hidden for devices that do not show it.
                binding.bottomSheet.updateTodayDistance(null, false)
            }

            // re-fit map camera after find device location
            if (viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false

                // move camera to device at zoom level 15
                val cameraUpdate: CameraUpdate =
                    CameraUpdateFactory.newLatLngZoom(mapLocation, 15f)
                // On first load the camera jumps without animation. Later results only keep the
                // marker in view, so the user's pan and zoom are kept.
                mMap.moveCamera(cameraUpdate)
            } else {
                // keep maker in center after fetch new tracking data
                keepMarkerOnVisibleRegion(mapLocation)
            }
        }
    }

    private fun handleFitBound() {
        if (!mapIsReady) {
            return
        }

        // Without a marker or device position, the camera falls back to the phone location.
        val position = deviceMarker?.position ?: deviceSelected?.let { MapUtility.getLatLng(it) }
        if (position != null) {
            // move map camera to device marker
            val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLng(position)
            mMap.animateCamera(cameraUpdate)
        } else {
            // find device location and move map camera
            getDeviceLocation()
        }
    }

    private fun setupMapObservers() {
        // Observers for the device, the address and cameras are only registered here, after mMap
        // is set, so handleDeviceResult can use mMap without checking mapIsReady.
        bindToNullable(viewModel.device) { handleDeviceResult(it) }

        bindTo(viewModel.geocodeAddress) { binding.bottomSheet.updateAddress(it) }

        bindTo(viewModel.cameras) { viewModel.addActions(getCameraActions(it)) }
    }

    //endregion

    //====================================================================================================================================
    //region implement OnMapReadyCallback

    override fun onMapReady(googleMap: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady")

        mMap = googleMap
        mapIsReady = true

        with(mMap) {
            with(uiSettings) {
                // disable map rotate by gesture
                isRotateGesturesEnabled = false

                // disable map tilt gestures
                isTiltGesturesEnabled = false

                // disable my location button
                isMyLocationButtonEnabled = false
            }

            // apply map custom style
            setMapStyle(MapUtility.getDetailMapStyle())

            // apply layer and traffic values emitted before the map was ready
            mapType = viewModel.mapLayer.value
            isTrafficEnabled = viewModel.mapShowTraffic.value

            // add listener for map marker click
            setOnMarkerClickListener(this@DeviceTrackingProfessionalFragment)

            // observe device, address and cameras
            setupMapObservers()

            // binding Map
            binding.mapOverlay.bindTo(mMap)
            binding.mapOverlay.setOnOverlayClickListener(this@DeviceTrackingProfessionalFragment)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the click, which stops the map's default behaviour of centring
        // the camera and opening an info window.
        return true
    }

    //endregion

    //====================================================================================================================================
    //region Preview Device Images

    override fun onPhotoSelected(position: Int) {
        LogHelper.logDebug(javaClass, "onPhotoSelected: $position")

        val photos = viewModel.lastPhotos.value
        // With no photos loaded, a selection opens nothing.
        if (photos.isNotEmpty()) {
            openPhotoPreview(requireActivity(), photos, position)
        }
    }

    // endregion

    //====================================================================================================================================
    //region Bottom SheetView callback handler

    override fun onHandlerViewClicked() {
        // Every state other than collapsed, including expanded and hidden, leads to collapsed, so
        // the handle toggles between collapsed and expanded.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        LogHelper.logDebug(
            javaClass,
            "onHandlerViewClicked before callback: ${bottomSheetBehavior.state}"
        )
    }

    // endregion

    //====================================================================================================================================
    //region Bottom Sheet device action item click handler
    override fun onItemClicked(item: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onItemClicked $item")

        // check selected device before handle any action item
        val device = deviceSelected
        // The checks run in order. With no device a snackbar is shown. With an expired device only
        // the expiry dialog is shown, with a customer care call as its action. In both cases no
        // action runs.
        if (device == null) {
            displaySnackbarMessage(vn.pelrevex.common.R.string.error_device_not_selected)
            return
        } else if (device.isExpired()) {
            AppHelper.showDeviceExpiredDialog(requireContext()) {
                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }

        //update selected device to global state
        AppState.getInstance().selectedDevice = device

        val context = requireContext()
        when (item) {
            DeviceActionType.CREATE_FENCE -> {
                handleCreateFence(context, device) { center ->
                    viewModel.createQuickCircleFence(center, device)
                }
            }

            DeviceActionType.DIRECTION -> {
                MapUtility.getLatLng(device)?.let {
                    handleDirectionButtonClick(context, it)
                }
            }

            DeviceActionType.STREET_VIEW -> {
                MapUtility.getLatLng(device)?.let {
                    handleStreetViewButtonClick(context, it)
                }
            }

            DeviceActionType.TURN_ON_DEFENCE -> {
                handleDefenceAction(context, device, false) {
                    viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_ON_DEFENCE)
                }
            }

            DeviceActionType.TURN_OFF_DEFENCE -> {
                handleDefenceAction(context, device, true) {
                    viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_OFF_DEFENCE)
                }
            }

            else -> {
                handleDeviceAction(device, context, item, viewActions)
            }
        }
    }

    override fun onLongItemClicked(item: DeviceActionType) {
        // not support long click
    }

    override fun onOverlayClickedMarker(markerId: Any) {
        // nothing click when click device maker
    }

    override fun onDeviceActionSelected(action: DeviceActionType) {
        // nothing to do
    }

    // endregion
}
