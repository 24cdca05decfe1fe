/*
 * Shows one selected device on a Google map with its marker, a pulse marker, a tail of recent
 * points, its address and a bottom sheet of details, and re-fetches the device detail on a
 * repeating timer while the screen is resumed. onResume reads the device from AppState, requests
 * its detail and tail, then starts the timer, and onPause stops the timer. setupView asks for the
 * map asynchronously, and the device and address flows are collected only from onMapReady, so
 * their handlers can use mMap. The other view-model flows are collected from bindViewModel, and
 * handlers that touch the map skip that part until mapIsReady. Clicks from the top bar, bottom
 * sheet, defence view and map controls lead to the delegated handler helpers, the view model, or
 * the hosting activity through viewActions.
 */
package vn.pelrevex.feature.device.tracking.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import vn.pelrevex.common.animation.MapOverlayLayout
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceTrackingBasicBinding
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceBasicBottomSheet
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

/**
 * Each interface after the base class is implemented by delegation to an instance created with
 * this fragment, so the timer, device and map helpers used below keep their state per fragment
 * instance. The two listener interfaces receive map-overlay marker clicks and bottom-sheet device
 * actions.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class DeviceTrackingBasicFragment :
    Hilt_DeviceTrackingBasicFragment<FragmentDeviceTrackingBasicBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BaseMapHandler by BaseMapHandlerImpl(),
    MapOverlayLayout.MarkerClickListener,
    MapDeviceBasicBottomSheet.ActionListener
{
    // Scoped to this fragment through viewModels(), and read through the OverridableLazy delegate
    // that wraps it.
    private val viewModel: DeviceTrackingBasicViewModel by OverridableLazy(viewModels<DeviceTrackingBasicViewModel>())

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceTrackingBasicBinding
        get() = FragmentDeviceTrackingBasicBinding::inflate

    // Assigned in setupBottomSheet. setBottomSheetVisibility and the sheet callback read it, so
    // setupBottomSheet has to run before either of them.
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<ConstraintLayout>
    // Replaced from AppState on each resume and by each non-null device the view model emits.
    // While it is null, loads do nothing and device actions show a snackbar or are ignored.
    private var deviceSelected: Device? = null
    // Stays null unless the hosting activity implements DeviceTrackingViewActions, and every call
    // made through it is then skipped.
    private var viewActions: DeviceTrackingViewActions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is DeviceTrackingViewActions) {
            viewActions = activity as? DeviceTrackingViewActions
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-read on each resume, so a device chosen elsewhere while this screen was paused is the
        // one that gets loaded.
        deviceSelected = AppState.getInstance().selectedDevice
        LogHelper.logDebug(javaClass, "onResume deviceSelected: $deviceSelected")

        binding.topAppBar.title = deviceSelected?.name.orEmpty()
        deviceSelected?.let { device ->
            binding.warningBox.updateUI(device)
        }
        // The tail is loaded once per resume, while the timer started next repeats only the detail
        // load. Later tail changes come from updateTrackingTail in handleDeviceResult.
        loadTrackingDetail()
        loadTrackingTail()
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // Paired with startTimer in onResume, so no timed fetches run while the fragment is not in
        // the foreground.
        stopTimer()
    }

    override fun onDestroyView() {
        LogHelper.logDebug(javaClass, "onDestroyView")
        // Overlay views are cleared before super.onDestroyView, while binding still holds this
        // view.
        binding.mapOverlay.clearAllViews()
        super.onDestroyView()
    }

    override fun setupView() {
        super.setupView()

        hideBottomNavigation()

        setupTopAppBarMenu()
        setupBottomSheet()

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The fragment is the callback, so onMapReady runs later and all map setup happens there.
        mapFragment.getMapAsync(this)

        // Each tick of the DEVICE_ONE timer only calls loadTrackingDetail, which does nothing
        // while deviceSelected is null.
        setupTimer(TimerType.DEVICE_ONE) {
            loadTrackingDetail()
        }
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        // Map Layer Actions
        binding.mapLayerView.setOnTrafficClickListener {
            viewModel.toggleMapTraffic()
        }
        binding.mapLayerView.setOnLayerClickListener {
            viewModel.toggleMapLayer()
        }

        // Map Control Actions
        binding.mapControlUserView.setOnFitBoundClickListener {
            handleFitBound()
        }
        binding.mapControlUserView.setOnMyLocationClickListener {
            getDeviceLocation()
        }

        // Map Navigation Actions
        binding.mapNavigationView.setOnDirectionClickListener {
            // When the device has no usable coordinates, getLatLng gives null and the click does
            // nothing. The street-view handler below behaves the same way.
            MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)?.let { latLng ->
                handleDirectionButtonClick(requireContext(), latLng)
            }
        }
        binding.mapNavigationView.setOnStreetViewClickListener {
            MapUtility.getLatLng(deviceSelected?.lat, deviceSelected?.lng)?.let { latLng ->
                handleStreetViewButtonClick(requireContext(), latLng)
            }
        }

        binding.warningBox.setCallbackOnClick {
            deviceSelected?.let {
                // The handler gets a callback that opens the contact-supplier menu through the
                // activity.
                handleDeviceExpiredWarning(requireContext(), it) {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                }
            }
        }

        // Defence actions
        binding.defenceView.setOnLockClickListener {
            // Lock turns defence on (isTurnOff = false) and unlock turns it off.
            handleDefenceAction(isTurnOff = false)
        }
        binding.defenceView.setOnUnLockClickListener {
            handleDefenceAction(isTurnOff = true)
        }
    }

    override fun bindViewModel() {
        // Each flow is collected while the view lifecycle is at least started
        val error = viewModel.error
        // Each flow or helper is read into a local before launch. Each block below then collects
        // only while the view is at least STARTED, stops on STOPPED, and starts collecting again
        // when the view returns to STARTED.
        val errorToaster = toaster
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect { errorToaster.showError(it) }
                }
            }
        }

        val snackbarMessageId = viewModel.snackbarMessageId
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect { displaySnackbarMessage(it) }
                }
            }
        }

        val toastMessageId = viewModel.toastMessageId
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toastMessageId.collect { displayToastMessage(it) }
                }
            }
        }

        val loading = viewModel.showLoading
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loading.collect { showLoading(it) }
                }
            }
        }

        val commandSendResult = viewModel.commandSendResult
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission is a pair that is split into the send result and the command
                    // it belongs to.
                    commandSendResult.collect { (result, command) ->
                        handleCommandSendResult(requireContext(), result, command)
                    }
                }
            }
        }

        val mapLayer = viewModel.mapLayer
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapLayer.collect { handleMapLayer(it) }
                }
            }
        }

        val mapShowTraffic = viewModel.mapShowTraffic
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapShowTraffic.collect { handleMapTraffic(it) }
                }
            }
        }

        val tailPoints = viewModel.tailPoints
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    tailPoints.collect { handleTrackingTail(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.logDebug(javaClass, "onViewCreated deviceSelected: $deviceSelected")
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            val entries = navController()
                ?.visibleEntries?.value
            // With no nav controller or no entries the size counts as 1, so the activity handles
            // the back press. For example, two visible entries pop one destination, and one entry
            // leaves it to the activity.
            val size = entries?.size ?: 1

            LogHelper.logDebug(javaClass, "..handleOnBackPressed $size")

            if (size > 1)
                navController()?.popBackStack()
            else
                activity?.onBackPressed()
        }

        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_refresh -> {
                    // refresh also resets first-load, so the next device result moves the camera
                    // onto the device again.
                    refresh()
                    true
                }

                R.id.action_contact_supplier -> {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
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
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        // Starts collapsed. The callback below then expands the sheet whenever a state change ends
        // in collapsed.
        setBottomSheetVisibility(false)
        binding.bottomSheet.setClickListener(this)

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    LogHelper.logDebug(javaClass, "onStateChanged to new state $newState")

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        setBottomSheetVisibility(true)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    LogHelper.logDebug(javaClass, "onSlide with offset: $slideOffset")
                    // Converts the fraction to pixels. For example, a 600 px sheet at slideOffset
                    // 0.5 gives hOffset 300.
                    val hOffset = bottomSheet.height * slideOffset
                    LogHelper.logDebug(javaClass, "hOffset: $hOffset")

                    // Map padding follows the sheet only while it is being dragged or is settling.
                    // Other states leave the padding unchanged.
                    when (bottomSheetBehavior.state) {
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            adjustMapPadding(hOffset, mMap)
                        }

                        BottomSheetBehavior.STATE_SETTLING -> {
                            adjustMapPadding(hOffset, mMap)
                        }
                    }
                }
            }
        )
    }

    private fun setBottomSheetVisibility(isVisible: Boolean) {
        // true maps to expanded and false to collapsed. No other sheet state is set from here.
        bottomSheetBehavior.state = when (isVisible) {
            true -> BottomSheetBehavior.STATE_EXPANDED
            false -> BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun loadTrackingDetail() {
        deviceSelected?.let { device ->
            viewModel.fetchTrackingOne(device.id.toString())
        }
    }

    private fun loadTrackingTail() {
        // The previous tail is cleared before the fetch, so a newly selected device never shows
        // the tail of the last one.
        clearTrackingTail()
        deviceSelected?.let { device ->
            viewModel.fetchTrackingTail(device.id.toString())
        }
    }

    private fun handleTrackingTail(locations: List<LatLng>) {
        LogHelper.logDebug(javaClass, "handleTrackingTail: ${locations.size}")
        // Points that arrive before the map is ready are logged and then dropped without drawing.
        if (!mapIsReady) return
        drawTrackingTail(requireContext(), mMap, locations)
    }

    private fun refresh() {
        // Sets first-load before fetching, so handleDeviceResult centers the camera at zoom 15
        // again instead of only keeping the marker in view.
        viewModel.setFirstLoad(true)
        deviceSelected?.let { device ->
            viewModel.fetchTrackingOne(device.id.toString(), isRefresh = true)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.isLoading = isLoading
    }

    private fun handleMapLayer(layer: Int) {
        // The layer is always stored in the layer view, even before the map exists. onMapReady
        // later applies the view model's current value to the map.
        if (mapIsReady) mMap.mapType = layer
        binding.mapLayerView.updateLayer(layer)
    }

    private fun handleMapTraffic(isShowTraffic: Boolean) {
        if (mapIsReady) mMap.isTrafficEnabled = isShowTraffic
        binding.mapLayerView.showActiveIcon(isShowTraffic)
    }

    private fun handleDeviceResult(item: Device?) {
        // A null emission is ignored entirely, so the loading indicator shown by onMapReady stays
        // on until a device arrives.
        if (item == null) return

        showLoading(false)
        deviceSelected = item
        binding.bottomSheet.updateUI(item)
        setBottomSheetVisibility(true)

        //update warning box
        binding.warningBox.updateUI(item)

        // handle device.latlng
        val latLng = MapUtility.getLatLng(item)
        // Without coordinates the method stops here, so no address lookup, marker, pulse, tail or
        // camera change happens for this result.
        if (latLng == null) {
            getDeviceLocation()
            return
        }

        viewModel.getAddress(latLng)

        // create/update marker
        binding.mapOverlay.createOrUpdateIconMarker(
            id = item.id,
            position = latLng,
            device = item
        )
        // create/update pulse marker
        binding.mapOverlay.updatePulseMarker(
            isShow = true,
            position = latLng
        )

        // update trail points
        viewModel.updateTrackingTail(item)

        // The first result jumps the camera to the device at zoom 15. Later results only keep the
        // marker inside the visible region, so the user's own zoom and panning are kept.
        if (viewModel.isFirstLoad()) {
            // update camera position
            viewModel.setFirstLoad(false)
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
            mMap.moveCamera(cameraUpdate)
        } else {
            this.keepMarkerOnVisibleRegion(latLng)
        }
    }

    private fun handleFitBound() {
        if (!mapIsReady) return

        val origin = MapUtility.getLatLng(deviceSelected)
        if (origin == null) {
            getDeviceLocation()
            return
        }

        // newLatLng changes only the camera target, so this centers on the device and keeps the
        // current zoom.
        val u = CameraUpdateFactory.newLatLng(origin)
        mMap.animateCamera(u)
    }

    // Called only from onMapReady, because handleDeviceResult moves mMap and the overlay is bound
    // there.
    private fun setupMapObservers() {
        val device = viewModel.device
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    device.collect { handleDeviceResult(it) }
                }
            }
        }

        val geocodeAddress = viewModel.geocodeAddress
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    geocodeAddress.collect { binding.bottomSheet.updateAddress(it) }
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogHelper.logDebug(javaClass, "onMapReady")
        this.mMap = googleMap
        // Set before any other map work, so flow handlers that check mapIsReady start touching the
        // map from here on.
        mapIsReady = true

        // Turned off again by handleDeviceResult once the first non-null device arrives.
        showLoading(true)

        // config map ui settings
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        mMap.setMapStyle(MapUtility.getDetailMapStyle())
        // Layer and traffic values emitted before the map was ready.
        mMap.mapType = viewModel.mapLayer.value
        mMap.isTrafficEnabled = viewModel.mapShowTraffic.value
        mMap.setOnMarkerClickListener(this)
        // The fragment itself is passed as marker-click and camera-idle listener, and the overlay
        // is bound to the same map next.
        mMap.setOnCameraIdleListener(this)

        // bind map to mapOverlay
        binding.mapOverlay.bindTo(mMap)
        binding.mapOverlay.setOnOverlayClickListener(this)

        setupMapObservers()
    }

    override fun onDeviceActionSelected(action: DeviceActionType) {
        LogHelper.logDebug(javaClass, "onDeviceActionSelected $action")

        // All actions need a device. Without one, a snackbar is shown and nothing else happens.
        val device = deviceSelected ?: run {
            displaySnackbarMessage(vn.pelrevex.common.R.string.error_device_not_selected)
            return
        }

        // An expired device blocks every action and offers a customer-care call instead.
        if (device.isExpired()) {
            AppHelper.showDeviceExpiredDialog(requireContext()) {
                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }

        val context = requireContext()
        when (action) {
            DeviceActionType.CREATE_FENCE -> {
                handleCreateFence(context, device) { center ->
                    viewModel.createQuickCircleFence(center, device)
                }
            }
            DeviceActionType.DIRECTION -> {
                MapUtility.getLatLng(device)?.let { origin ->
                    handleDirectionButtonClick(context, origin)
                }
            }
            DeviceActionType.STREET_VIEW -> {
                MapUtility.getLatLng(device)?.let { origin ->
                    handleStreetViewButtonClick(context, origin)
                }
            }
            DeviceActionType.TURN_ON_DEFENCE -> {
                handleDefenceAction(isTurnOff = false)
            }
            DeviceActionType.TURN_OFF_DEFENCE -> {
                handleDefenceAction(isTurnOff = true)
            }

            else -> {
                LogHelper.logDebug(javaClass, "onDeviceActionSelected unknown action: $action")
                viewActions?.onClickDeviceAction(action)
            }
        }
    }

    private fun handleDefenceAction(isTurnOff: Boolean) {
        val device = deviceSelected ?: run {
            displaySnackbarMessage(R.string.error_device_not_selected)
            return
        }

        val context = requireContext()
        // An offline device gets the quick command through the SMS path. An online device goes
        // through sendDefenceCommand, whose callback sends the command through the view model, and
        // the result comes back on commandSendResult.
        if (!device.isOnline()) {
            handleSendSMSAction(context, device, if (isTurnOff) QuickCommand.TURN_OFF_DEFENCE else QuickCommand.TURN_ON_DEFENCE)
        } else {
            if (isTurnOff) {
                sendDefenceCommand(context, device, QuickCommand.TURN_OFF_DEFENCE) {
                    viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_OFF_DEFENCE)
                }
            } else {
                sendDefenceCommand(context, device, QuickCommand.TURN_ON_DEFENCE) {
                    viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_ON_DEFENCE)
                }
            }
        }
    }

    // Returning true consumes the click, so the map's default marker behavior does not run.
    override fun onMarkerClick(marker: Marker): Boolean = true

    // Clicks on overlay markers are received and ignored.
    override fun onOverlayClickedMarker(markerId: Any) {
    }
}
