/*
 * Shows the current user's devices on a Google map, with optional landmark and fence layers and a
 * bottom sheet for acting on one selected device. Lifecycle callbacks and a repeating MAP timer
 * call loadDeviceList, which asks the view model for the devices of the current user id. Each
 * collected list is merged into id-keyed maps, and drawIconAndNameMarkers then places overlay
 * markers and rebuilds the camera bounds. A device is selected by a marker or overlay click, or
 * automatically when the first load has exactly one device, and handleDeviceMarkerClick opens the
 * sheet; a map click deselects. Observers that touch mMap start only in onMapReady, and drawing
 * methods return early until mapIsReady is set.
 */
package vn.pelrevex.feature.map.professional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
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
import kotlinx.coroutines.launch
import vn.pelrevex.common.animation.MapOverlayLayout
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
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
import vn.pelrevex.domain.models.utils.SettingMap
import vn.pelrevex.feature.map.R
import vn.pelrevex.feature.map.databinding.FragmentMapProfessionalBinding
import vn.pelrevex.feature.share.bottomSheet.persistent.MapDeviceProfessionalBottomSheet
import vn.pelrevex.feature.share.handler.BaseDeviceHandler
import vn.pelrevex.feature.share.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy
import kotlin.LazyThreadSafetyMode

/**
 * Fragment that joins the timer, device and map handler delegates with the overlay and bottom
 * sheet listeners, so those delegated methods can be called here directly.
 */
@AndroidEntryPoint(BaseMapFragment::class)
class MapProfessionalFragment : Hilt_MapProfessionalFragment<FragmentMapProfessionalBinding>(),
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl(),
    BaseMapHandler by BaseMapHandlerImpl(),
    MapOverlayLayout.MarkerClickListener,
    MapDeviceProfessionalBottomSheet.ActionListener {

    /**
     * True when the last updateCurrentUser found a different user id than the one stored before
     * it.
     */
    private var shouldRefresh = false
    /**
     * User last read from AppState. Only its id is compared, so a changed user object with the
     * same id does not clear the map.
     */
    private var selectedUser: User? = null
    private var profile: UserProfile? = null
    private var materialAlertDialogBuilder: MaterialAlertDialogBuilder? = null
    /**
     * Stays null unless the hosting activity implements DeviceTrackingViewActions. In that case
     * the menu and supplier-contact callbacks do nothing.
     */
    private var viewActions: DeviceTrackingViewActions? = null
    /**
     * Device whose details fill the bottom sheet; null means nothing is selected. Each redraw
     * replaces it with the newest copy from the device list.
     */
    private var selectedDevice: Device? = null

    // Fragment-scoped view model, wrapped in an OverridableLazy
    internal val viewModel: MapProfessionalViewModel by OverridableLazy(
        run {
            // Resolves to this fragment, so the store, creation extras and factory below all come
            // from the fragment itself. NONE skips synchronization because the lambdas run on the
            // main thread.
            val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
            createViewModelLazy(
                MapProfessionalViewModel::class,
                { owner.viewModelStore },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                },
                {
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        }
    )

    /**
     * Assigned in setupView. Any call that reaches setBottomSheetVisibility before that, through
     * clearMap or handleDeviceMarkerClick for example, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Mirrors whether the sheet is open for selectedDevice. drawIconAndNameMarkers refreshes the
     * selected device only while this is true.
     */
    private var bottomSheetIsActive = false
    /**
     * Map objects added by the landmark and fence toggles are kept here so that the next toggle
     * can remove them from the map before redrawing.
     */
    private val landmarkMarkers = arrayListOf<Marker>()
    private val fenceCircles = arrayListOf<Circle>()
    private val fencePolygons = arrayListOf<Polygon>()
    private val fenceMarkers = arrayListOf<Marker>()
    /**
     * Positions of the displayed devices that had coordinates at the last draw. The count chooses
     * how fitBoundAllMarkers moves the camera.
     */
    private val boundLocations = mutableListOf<LatLng>()
    private var boundBuilder = LatLngBounds.Builder()
    /**
     * Latest lists collected from the view model, kept so that a visibility toggle can redraw them
     * without reloading.
     */
    internal var landmarkList = listOf<Landmark>()
    internal var fenceList = listOf<Fence>()

    /**
     * Both maps are keyed by device id and filled with the same entries. Entries are only added or
     * overwritten, and clearMap is the only place that empties them, so a device that drops out of
     * a later list keeps its overlay marker until then.
     */
    private val fullHashMap = hashMapOf<Int, Device>()
    private val displayHashMap = hashMapOf<Int, Device>()

    /**
     * The safe cast after the type check leaves viewActions null when the activity does not
     * implement the interface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is DeviceTrackingViewActions)
            viewActions = activity as? DeviceTrackingViewActions
    }

    /**
     * Stops the polling timer so device lists are not reloaded while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * updateCurrentUser runs first so that a user switch clears the map before the reload. Loading
     * and the timer start only when the fragment is not hidden, and the warning box is redrawn for
     * any device still selected.
     */
    override fun onResume() {
        super.onResume()
        updateCurrentUser()
        updateNavigationTitle()
        if (!isHidden) {
            loadDeviceList()
            startTimer()
        }
        selectedDevice?.let {
            binding.warningBox.updateUI(it)
        }
    }

    /**
     * Showing and hiding a fragment does not call onResume or onPause, so this repeats their user
     * check, reload and timer start or stop.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogHelper.logDebug(this::class.java, "onHiddenChanged $hidden")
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
     * Compares ids before storing the new user. For example, a stored null and a current user with
     * id 7 give null != 7, so the map is cleared, isFirstLoad is set again so the next list refits
     * the camera, and a refresh load starts. If both are null, nothing is cleared.
     */
    private fun updateCurrentUser() {
        val currentSelectedUser = AppState.getInstance().selectedUser
        LogHelper.logDebug(this::class.java, "updateCurrentUser $selectedUser vs $currentSelectedUser")
        shouldRefresh = selectedUser?.id != currentSelectedUser?.id
        if (shouldRefresh) {
            clearMap()
            viewModel.isFirstLoad = true
            loadDeviceList(getRefresh = true)
        }
        LogHelper.logDebug(this::class.java, "updateCurrentUser shouldRefresh: $shouldRefresh")
        selectedUser = currentSelectedUser
        profile = AppState.getInstance().profile
    }

    /**
     * Clears the overlay views before calling super, while binding is still in use here.
     */
    override fun onDestroyView() {
        LogHelper.logDebug(this::class.java, "onDestroyView")
        binding.mapOverlay.clearAllViews()
        super.onDestroyView()
    }

    /**
     * Builds the screen. The bottom sheet starts collapsed and reports actions back to this
     * fragment. getMapAsync leads to onMapReady later. Each MAP timer tick reloads devices without
     * a refresh, so the map is not cleared between ticks.
     */
    override fun setupView() {
        super.setupView()
        setupTopAppBar()
        setSnackbarParentView(binding.contextView)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        setBottomSheetVisibility(false)
        binding.bottomSheet.setClickListener(this)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogHelper.logDebug(this::class.java, "onStateChanged to new state $newState")
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogHelper.logDebug(
                    this::class.java,
                    "onSlide with offset: $slideOffset"
                )
                // Converts the slide fraction to pixels. For example, an offset of 0.5 on an
                // 800-pixel sheet gives a padding of 400. Padding changes only while the sheet is
                // dragging or settling.
                val hOffset = slideOffset * bottomSheet.height
                LogHelper.logDebug(this::class.java, "hOffset: $hOffset")
                when (bottomSheetBehavior.state) {
                    BottomSheetBehavior.STATE_DRAGGING -> adjustMapPadding(hOffset, mMap)
                    BottomSheetBehavior.STATE_SETTLING -> adjustMapPadding(hOffset, mMap)
                }
            }
        })
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        // The cast throws if R.id.map does not hold a SupportMapFragment.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        setupTimer(TimerType.MAP) {
            loadDeviceList(false)
        }
    }

    /**
     * Wires the back button and the map control views. The toggles only change view model state;
     * the visible result comes back through the flows collected in bindViewModel and
     * setupMapObservers.
     */
    override fun bindViewEvents() {
        super.bindViewEvents()

        activity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Uses the count of visible navigation entries. A missing nav controller or value
                // counts as 1, which leads to the exit dialog. With 2 entries, the top one is
                // popped instead.
                var backStackSize = navController()?.visibleEntries?.value?.size ?: 1
                LogHelper.logDebug(this::class.java, "..handleOnBackPressed $backStackSize")
                if (backStackSize > 1) {
                    navController()?.popBackStack()
                } else {
                    AlertDialogHelper.showExitDialog(act) {
                        act.finish()
                    }
                }
            }
        }

        binding.mapLayerView.let { view ->
            view.setOnTrafficClickListener {
                viewModel.toggleMapTraffic()
            }

            view.setOnLayerClickListener {
                viewModel.toggleMapLayer()
            }
        }

        binding.mapZoomView.let { view ->
            view.setOnZoomInClickListener {
                handleZoomActions(true, view)
            }

            view.setOnZoomOutClickListener {
                handleZoomActions(false, view)
            }
        }

        binding.mapControlUser.let { view ->
            view.setOnFitBoundClickListener { handleFitBound() }
            view.setOnMyLocationClickListener { handleMyLocation() }
        }

        binding.mapDisplayView.let { view ->
            view.setOnTextButtonClickListener {
                viewModel.toggleShowNameMarker()
            }

            view.setOnLandmarkButtonClickListener {
                viewModel.toggleShowLandmarks()
            }

            view.setOnFenceButtonClickListener {
                viewModel.toggleShowFences()
            }
        }

        binding.navigatonView.let { view ->
            view.setOnDirectionClickListener {
                // Direction and street view need the selected device's coordinates. Nothing
                // happens when no device is selected or getLatLng returns null.
                MapUtility.getLatLng(selectedDevice?.lat, selectedDevice?.lng)?.let { dest ->
                    handleDirectionButtonClick(requireContext(), dest)
                }
            }

            view.setOnStreetViewClickListener {
                MapUtility.getLatLng(selectedDevice?.lat, selectedDevice?.lng)?.let { dest ->
                    handleStreetViewButtonClick(requireContext(), dest)
                }
            }
        }

        // The warning box acts only for a selected device. The handler gets the contact-supplier
        // menu action to run.
        binding.warningBox.setCallbackOnClick {
            selectedDevice?.let {
                handleDeviceExpiredWarning(requireContext(), it) {
                    viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                }
            }
        }
    }

    /**
     * Collects each view model flow in its own coroutine. repeatOnLifecycle(STARTED) cancels
     * collection when the view drops below STARTED and starts it again on return. The toaster is
     * read once, outside the coroutines.
     */
    override fun bindViewModel() {
        val toaster = this.toaster
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.error.collect { message ->
                        toaster.showToast(message)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { state ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "showLoading$state")
                        showLoading(state)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { id ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "toastMessage $id")
                        toaster.showToast(id)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null result is ignored. Otherwise both parts of the pair go to
                    // handleCommandSendResult unchanged.
                    viewModel.commandSendResult.collect { data ->
                        data?.let {
                            handleCommandSendResult(requireContext(), it.first, it.second)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // These three flows drive both the display buttons and the map layers, so a
                    // toggle in mapDisplayView shows up here as a new state.
                    viewModel.showNameMarker.collect { state ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe showNameMarker $state")
                        showNameMarkers(state)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLandmark.collect { state ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe showLandmark $state")
                        showLandmarks(state)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showFence.collect { state ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe showFence $state")
                        showFences(state)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each selection change sent through onSelectDevice or onUpdateDeviceSelected
                    // comes back here to fill the bottom sheet.
                    viewModel.vehicleSelected.collect { state ->
                        binding.bottomSheet.updateData(state)
                    }
                }
            }
        }
    }

    /**
     * Loads the map settings and a refreshing device list, which clears the map first, right after
     * the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateNavigationTitle()
        viewModel.loadSettingMap()
        loadDeviceList(true)
    }

    private fun updateNavigationTitle() {
        binding.topAppBar.setTitle(ThemeHelper.getCompanyName())
    }

    /**
     * The navigation click is consumed and does nothing. Each handled menu item returns true.
     * Refresh shows the loading indicator itself, and handleDeviceList hides it again when the
     * list arrives.
     */
    private fun setupTopAppBar() {
        binding.topAppBar.apply {
            setNavigationOnClickListener {
                // Do nothing
            }

            setOnMenuItemClickListener {
                when {
                    it.itemId == R.id.action_refresh -> {
                        showLoading(true)
                        loadDeviceList(getRefresh = true)
                        true
                    }

                    it.itemId == R.id.action_show_notice -> {
                        viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_NOTICE)
                        true
                    }

                    it.itemId == R.id.action_contact_supplier -> {
                        viewActions?.onClickDeviceMenu(MenuType.ACCOUNT_CONTACT_SUPPLIER)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * Called from onMapReady, because these collectors write to mMap or draw through methods that
     * need the map ready.
     */
    private fun setupMapObservers() {
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapLayer.collect { state ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe mapLayer")
                        mMap.mapType = state
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.mapShowTraffic.collect { state ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe mapShowTraffic")
                        mMap.isTrafficEnabled = state
                    }
                }
            }
        }

        binding.mapZoomView.setOnZoomInClickListener { handleZoomActions(true, binding.mapZoomView) }
        binding.mapZoomView.setOnZoomOutClickListener { handleZoomActions(false, binding.mapZoomView) }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null device list is ignored, so handleDeviceList always gets a non-null
                    // list.
                    viewModel.devices.collect { data ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe devices size ${data?.size}")
                        data?.let {
                            handleDeviceList(data)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Stores the landmarks and redraws them using the current showLandmark value,
                    // treated as shown when that value is null.
                    viewModel.landmarks.collect { data ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe landmarks size ${data?.size}")
                        data?.let {
                            landmarkList = data
                            toggleLandmarkMarkers(viewModel.showLandmark.value ?: true)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Same pattern for fences, which default to shown when showFence holds null.
                    viewModel.fences.collect { data ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe fences size ${data?.size}")
                        data?.let { fenceList ->
                            this@MapProfessionalFragment.fenceList = fenceList
                            toggleFences(viewModel.showFence.value ?: true)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.cameras.collect { data ->
                        LogHelper.logDebug(this@MapProfessionalFragment::class.java, "observe cameras size ${data?.size}")
                        // Do nothing
                    }
                }
            }
        }
    }

    /**
     * Applies a new device list. Loading is hidden even when the method returns early. On a first
     * load with no devices, the camera goes to getDeviceLocation and isFirstLoad stays true, so a
     * later non-empty list still gets the first-load fit. A list that arrives before the map is
     * ready is not stored; the next emission or timer tick draws it.
     */
    internal fun handleDeviceList(list: List<Device>) {
        LogHelper.logDebug(this::class.java, "handleDeviceList ${list.size}")
        showLoading(false)

        if (list.isEmpty() && viewModel.isFirstLoad) {
            getDeviceLocation()
            return
        }


        if (!mapIsReady) return

        list.forEach { d ->
            fullHashMap[d.id] = d
            displayHashMap[d.id] = d
        }

        drawIconAndNameMarkers()

        // Only the first load fits the camera. It also auto-selects when exactly one device is
        // displayed and none is selected; for example, a single device with id 5 opens the bottom
        // sheet for it.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            fitBoundAllMarkers()

            if (displayHashMap.values.size == 1 && selectedDevice == null) {
                selectedDevice = displayHashMap.values.firstOrNull()
                handleDeviceMarkerClick(true)
            }
        }
    }

    /**
     * Redraws every displayed device and rebuilds the bounds from scratch. Devices without
     * coordinates get no marker and add nothing to the bounds, but they are still checked for
     * selection.
     */
    private fun drawIconAndNameMarkers() {
        val showNameMarker = viewModel.showNameMarker.value ?: false
        boundLocations.clear()
        boundBuilder = LatLngBounds.builder()

        displayHashMap.values.forEach { d ->
            displayHashMap[d.id] = d
            val pos = MapUtility.getLatLng(d)
            pos?.let {
                boundLocations.add(it)
                boundBuilder.include(it)
                binding.mapOverlay.createOrUpdateIconMarker(d.id, it, d)
                binding.mapOverlay.createOrUpdateNameMarker(
                    d.id,
                    pos,
                    d,
                    showNameMarker
                )
            }

            // While the sheet is open, the selected device is replaced with its newest data, the
            // view model is told, and the sheet is expanded again. The camera keeps the device in
            // view only when it has coordinates; return@forEach just skips that last step for this
            // device.
            if (bottomSheetIsActive && selectedDevice?.id == d.id) {
                selectedDevice = d
                viewModel.onUpdateDeviceSelected(d)
                setBottomSheetVisibility(bottomSheetIsActive)

                val selectedPos = MapUtility.getLatLng(d) ?: return@forEach
                keepMarkerOnVisibleRegion(selectedPos)
            }
        }
    }

    /**
     * Clears and redraws the landmark markers. The removeAll lambda removes each marker from the
     * map and returns true, so the list ends up empty. Each marker is tagged with its Landmark so
     * onMarkerClick can tell it apart from a device.
     */
    internal fun toggleLandmarkMarkers(enable: Boolean) {
        if (!mapIsReady) return

        landmarkMarkers.removeAll {
            it.remove()
            true
        }

        if (enable) {
            landmarkList.forEach { poi ->
                MapUtility.createMarkerLandmark(requireContext(), poi)?.let {
                    mMap
                        .addMarker(it)
                        ?.apply {
                            tag = poi
                            landmarkMarkers.add(this)
                        }
                }
            }
        }
    }

    /**
     * Clears and redraws the fence shapes. FenceHelper.isCircleType chooses between a circle and a
     * polygon, and a fence whose options come back null is skipped. With enable false, all fence
     * objects are removed and none are added.
     */
    internal fun toggleFences(enable: Boolean) {
        if (!mapIsReady) return

        fenceCircles.removeAll {
            it.remove()
            true
        }

        fencePolygons.removeAll {
            it.remove()
            true
        }

        if (enable) {
            fenceList.forEach { fence ->
                if (FenceHelper.isCircleType(fence)) {
                    FenceHelper.createCircle(fence)?.let { fenceCircle ->
                        mMap.addCircle(fenceCircle)?.let { circle ->
                            fenceCircles.add(circle)
                        }
                    }
                } else {
                    FenceHelper.createPolygon(fence)?.let { fencePolygon ->
                        mMap.addPolygon(fencePolygon)?.let { polygon ->
                            fencePolygons.add(polygon)
                        }
                    }
                }
            }
        }

        // Clear previous fence markers
        fenceMarkers.removeAll {
            it.remove()
            true
        }

        // Each fence gets a text label at its center point, showing "-" when it has no name.
        if (enable) {
            fenceList.forEach { fence ->
                val label = fence.name ?: "-"
                val location = FenceHelper.getCenterPointFromFence(fence)
                MapUtility.createTextLabelMarker(
                    requireContext(),
                    location,
                    label
                )?.let { labelOptions ->
                    mMap.addMarker(labelOptions)?.let { marker ->
                        fenceMarkers.add(marker)
                    }
                }
            }
            LogHelper.logDebug(this::class.java, "create fence Markers: ${fenceMarkers.size}")
        }
    }

    /**
     * Only shows or hides the name markers the overlay already has; it does not create new ones.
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
     * Moves the camera to fit all devices. More than one position uses the built bounds with 100
     * px padding. Exactly one zooms to level 15, because bounds around a single point have no
     * extent. None falls back to getDeviceLocation. Any throwable is reported to SentryHelper
     * rather than crashing.
     */
    private fun fitBoundAllMarkers() {
        if (!mapIsReady) return

        try {
            LogHelper.logDebug(
                this::class.java,
                "fitBound with size: ${boundLocations.size}"
            )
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
                getDeviceLocation()
            }
        } catch (throwable: Throwable) {
            SentryHelper.capture(throwable)
        }
    }

    private fun showLoading(state: Boolean) {
        binding.loadingIndicator.visibility =
            if (state) View.VISIBLE else View.GONE
    }

    /**
     * False collapses the sheet rather than hiding it.
     */
    private fun setBottomSheetVisibility(state: Boolean) {
        val behaviorState = if (state) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.state = behaviorState
    }

    private fun handleSettingMap(setting: SettingMap) {
        showNameMarkers(setting.showName)
        showLandmarks(setting.showPOI)
        showFences(setting.showGeofence)
    }


    /**
     * Updates the button first, then the overlay, so the button state still changes before the map
     * is ready.
     */
    private fun showNameMarkers(enable: Boolean) {
        LogHelper.logDebug(this::class.java, "showNameMarkers $enable")
        binding.mapDisplayView.updateTextButton(enable)
        handleNameMarkers(enable)
    }

    /**
     * Draws only when the view model has already loaded landmarks. Otherwise it requests them, and
     * the landmarks collector draws them using the showLandmark value at that time. With no user
     * id, nothing happens.
     */
    private fun showLandmarks(enable: Boolean) {
        LogHelper.logDebug(this::class.java, "showLandmarks $enable")
        binding.mapDisplayView.updateLandmarkButton(enable)
        if (viewModel.landmarkListIsLoaded) {
            toggleLandmarkMarkers(enable)
        } else {
            getCurrentUserId()?.let { userId ->
                viewModel.loadLandmarkList(userId)
            }
        }
    }

    /**
     * Same as showLandmarks, for fences.
     */
    private fun showFences(enable: Boolean) {
        LogHelper.logDebug(this::class.java, "showFences $enable")
        binding.mapDisplayView.updateFenceButton(enable)
        if (viewModel.fenceListIsLoaded) {
            toggleFences(enable)
        } else {
            getCurrentUserId()?.let { userId ->
                viewModel.loadFenceList(userId)
            }
        }
    }

    private fun handleFitBound() {
        LogHelper.logDebug(this::class.java, "handleFitBound")
        fitBoundAllMarkers()
    }

    private fun handleMyLocation() {
        getDeviceLocation()
    }

    /**
     * Prefers the id from AppState. Otherwise it falls back to the view model's cached profile,
     * stores it in profile, and returns that profile's id. A null result makes callers skip
     * loading.
     */
    private fun getCurrentUserId(): String? {
        val id = AppState.getInstance().currentUserId
        id?.let {
            return it
        }

        profile = viewModel.cachedProfile
        return profile?.id
    }

    /**
     * A refresh clears all device state and the selection before requesting, and the flag is
     * passed on to the view model.
     */
    private fun loadDeviceList(getRefresh: Boolean = false) {
        LogHelper.logDebug(this::class.java, "loadDeviceList isRefresh: $getRefresh")
        if (getRefresh) clearMap()
        getCurrentUserId()?.let { userId ->
            viewModel.loadDeviceList(userId, getRefresh)
        }
    }

    /**
     * Empties both device maps and the overlay, then deselects. Any exception is logged and sent
     * to SentryHelper instead of stopping the caller.
     */
    private fun clearMap() {
        LogHelper.logDebug(this::class.java, "clearMap")
        try {
            fullHashMap.clear()
            displayHashMap.clear()
            binding.mapOverlay.clearAllViews()

            selectedDevice = null
            handleDeviceMarkerClick(false)
        } catch (e: Exception) {
            LogHelper.logDebug(this::class.java, "clearMap exception: $e")
            SentryHelper.capture(e)
        }
    }

    /**
     * mapIsReady is set before setupMapObservers, so values collected right away pass the
     * readiness checks in the drawing methods. Rotation, tilt and the built-in location button are
     * turned off. Overlay marker clicks are routed to onOverlayClickedMarker.
     */
    override fun onMapReady(map: GoogleMap) {
        LogHelper.logDebug(this::class.java, "onMapReady , selected device: $selectedDevice")
        mMap = map
        mapIsReady = true
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false
        mMap.setMapStyle(MapUtility.getDetailMapStyle())
        mMap.setOnMarkerClickListener(this)
        mMap.setOnInfoWindowClickListener(this)
        mMap.setOnMapClickListener(this)
        setupMapObservers()

        binding.mapOverlay.apply {
            bindTo(mMap)
            setOnOverlayClickListener(this@MapProfessionalFragment)
        }
    }

    /**
     * Opens or closes the selection for selectedDevice. With state true and no selected device,
     * only bottomSheetIsActive changes. A device with an invalid SIM has already been sent to the
     * view model, but it resets the flag and shows a dialog instead of opening the sheet.
     */
    private fun handleDeviceMarkerClick(state: Boolean) {
        LogHelper.logDebug(this::class.java, "handleDeviceMarkerClick $state")
        bottomSheetIsActive = state

        if (state) {
            selectedDevice?.let { device ->
                viewModel.onSelectDevice(device)

                if (device.simIsNotValid()) {
                    bottomSheetIsActive = false
                    AppHelper.showSIMInvalidDialog(requireContext()) {
                        AppHelper.makeAPhoneCallCustomerCare(requireContext())
                    }
                    return
                }


                // For a device with coordinates, this requests its address, moves the map to it,
                // and keeps it visible above the sheet.
                MapUtility.getLatLng(device.lat, device.lng)?.let { latLng ->
                    viewModel.getAddress(latLng)

                    moveMap(latLng)
                    keepMarkerOnVisibleRegion(latLng)
                }
                binding.navigatonView.visibility = View.VISIBLE
                setBottomSheetVisibility(true)
                binding.warningBox.updateUI(device)
            }
        } else {
            viewModel.onSelectDevice(null)
            setBottomSheetVisibility(false)
            binding.navigatonView.visibility = View.GONE
            selectedDevice = null
            binding.warningBox.hideWarningLabel()
        }
    }

    private fun handleLandmarkMarkerClick(marker: Marker) {
        marker.showInfoWindow()
    }

    /**
     * Handles both kinds of tagged marker. Returning false lets Google Maps also run its default
     * marker behavior, which centers the camera and opens the info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag is Device) {
            selectedDevice = marker.tag as? Device
            handleDeviceMarkerClick(true)
        }

        if (marker.tag is Landmark) {
            handleLandmarkMarkerClick(marker)
        }

        return false
    }

    /**
     * Any tap on empty map area clears the selection.
     */
    override fun onMapClick(p0: LatLng) {
        handleDeviceMarkerClick(false)
    }

    /**
     * Runs a bottom sheet action. It fails early with a snackbar when nothing is selected, or with
     * a dialog when the device is expired. Otherwise the device is stored in AppState before the
     * action runs.
     */
    override fun onDeviceActionSelected(action: DeviceActionType) {
        LogHelper.logDebug(this::class.java, "onDeviceActionSelected $action")
        if (selectedDevice == null) {
            displaySnackbarMessage(R.string.error_device_not_selected)
            return
        }

        if (selectedDevice!!.isExpired()) {
            AppHelper.showDeviceExpiredDialog(
                requireContext()
            ) {
                AppHelper.makeAPhoneCallCustomerCare(requireContext())
            }
            return
        }

        AppState.getInstance().selectedDevice = selectedDevice
        selectedDevice?.let { device ->
            when (action) {
                DeviceActionType.CREATE_FENCE -> {
                    // The fence callback gives back a location, and a quick circle fence is
                    // created there for this device.
                    handleCreateFence(requireContext(), device) { location ->
                        viewModel.createQuickCircleFence(location, device)
                    }
                }

                DeviceActionType.TURN_ON_DEFENCE -> {
                    handleDefenceAction(requireContext(), device, false) {
                        // Commands are sent with the device id converted to a string. The two
                        // defence actions pass opposite flags to handleDefenceAction.
                        viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_ON_DEFENCE)
                    }
                }

                DeviceActionType.TURN_OFF_DEFENCE -> {
                    handleDefenceAction(requireContext(), device, true) {
                        viewModel.sendCommand(device.id.toString(), QuickCommand.TURN_OFF_DEFENCE)
                    }
                }

                else -> {
                    handleDeviceAction(
                        device = device,
                        context = requireContext(),
                        action = action,
                        viewActions = viewActions
                    )
                }
            }
        }
    }

    /**
     * Overlay ids that are not Int are ignored. An id missing from displayHashMap leaves
     * selectedDevice null, so handleDeviceMarkerClick only sets its flag.
     */
    override fun onOverlayClickedMarker(markerId: Any) {
        if (markerId is Int) {
            selectedDevice = displayHashMap[markerId]
            handleDeviceMarkerClick(true)
        }
    }

    /**
     * Supplies the inflater that creates this fragment's view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapProfessionalBinding
        get() = { inflater, group, attachToParent ->
            FragmentMapProfessionalBinding.inflate(inflater, group, attachToParent)
        }
}
