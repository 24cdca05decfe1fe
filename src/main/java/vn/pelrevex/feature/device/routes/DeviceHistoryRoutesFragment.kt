/*
 * Shows a device's travel history for a chosen time range as a polyline with markers on a Google
 * map, together with a list of route segments. onViewCreated takes the device from AppState.
 * onMapReady wires up the map and calls loadHistoryTrack, which clears everything and asks the
 * view model for playback data. The playbackResult collector hands each result to
 * handlePlaybackResult, which flattens the segments, marks departure and destination, numbers the
 * stops, collects points into the shared polyline options and bounds builder, then draws
 * everything and fills the list. Stop addresses are fetched in batches of five, and each answer
 * triggers the next batch.
 */
package vn.pelrevex.feature.device.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.common.views.infowindow.PlaybackInfoWindowAdapter
import vn.pelrevex.common.views.replay.MapControlPlaybackView
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.geocode.GeocodeBulkItem
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.playback.DeviceRoute
import vn.pelrevex.domain.models.playback.PlaybackDevice
import vn.pelrevex.domain.models.playback.PlaybackPoint
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.domain.models.playback.RouteType
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDeviceHistoryRoutesBinding
import vn.pelrevex.feature.device.playback.PlaybackSetting
import vn.pelrevex.feature.device.routes.adapter.RouteListAdapter
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseMapFragment::class)
class DeviceHistoryRoutesFragment :
    Hilt_DeviceHistoryRoutesFragment<FragmentDeviceHistoryRoutesBinding>(),
    BaseMapHandler by BaseMapHandlerImpl(),
    MapControlPlaybackView.EventListener,
    RouteListAdapter.EventListener, DateTimePickerView.ClickListener {

    /**
     * Starts as AppState's selected device in onViewCreated and is later replaced by each non-null
     * value from viewModel.device. Its id drives the tracking and playback requests, and its
     * userId goes with address lookups.
     */
    var deviceSelected: Device? = null
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    /**
     * Replaced by the device of every playback result handled.
     */
    private var playbackDevice: PlaybackDevice? = null
    /**
     * Full-track polyline added by drawPolyline; mMap.clear in clearAllResult removes it from the
     * map.
     */
    private var polyline: Polyline? = null
    /**
     * Highlight for the route picked in the list; hidden before the next selection is drawn.
     */
    private var selectedPolyline: Polyline? = null


    /**
     * The view model is obtained through OverridableLazy wrapping the standard viewModels
     * delegate.
     */
    private val viewModel: DeviceHistoryRoutesViewModel by OverridableLazy(viewModels<DeviceHistoryRoutesViewModel>())

    /**
     * Flattened segments keyed by their position in the flattened list. Its values feed the list
     * adapter, and handleAddressResult writes addresses back through these keys.
     */
    private val routes = HashMap<Int, DeviceRoute>()
    /**
     * Every point that produced a valid LatLng, in drawing order. Its size decides the empty state
     * and whether bounds are fitted.
     */
    private val points = mutableListOf<DevicePoint?>()
    /**
     * Departure and destination copies created from the first and last segments;
     * drawTerminalMarkers reads them.
     */
    private val terminalRoutes = mutableListOf<DeviceRoute?>()
    private val terminalMarkers = mutableListOf<Marker?>()

    /**
     * Stop markers are kept so the show-stop toggle can change their visibility without redrawing.
     */
    private val stopMarkers = mutableListOf<Marker?>()
    private val stopRoutes = mutableListOf<DeviceRoute?>()

    /**
     * Rebuilt by clearAllResult and filled by addPointForRoute. The builder is only built once
     * points exist, because LatLngBounds.Builder.build throws when nothing was included.
     */
    private var polylineOptions = PolylineOptions()
    private var polylineBoundBuilder = LatLngBounds.Builder()

    /**
     * Same pair as above, used only for the highlighted route and rebuilt on every selection.
     */
    private var selectedPolylineOptions = PolylineOptions()
    private var selectedPolylineBoundBuilder = LatLngBounds.Builder()

    /**
     * Pending address lookups: segment position to stop location. Entries are removed as answers
     * arrive, which is what ends the batch chain.
     */
    private val stopRouteHashMap = HashMap<Int, LatLng>()
    private val routesHashMap = HashMap<Int, DeviceRoute>()

    private var adapter = RouteListAdapter()
    /**
     * Local copy of the playback setting. handlePlaybackSetting replaces it, and the show-info and
     * show-stop buttons flip its flags before sending it back to the view model.
     */
    private var setting = PlaybackSetting()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceHistoryRoutesBinding
        get() {
        return FragmentDeviceHistoryRoutesBinding::inflate
    }


    /**
     * Starts with loading off and hasItems true so the empty state is not shown before any data
     * arrives; the map is requested asynchronously and answers in onMapReady.
     */
    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        binding.setIsLoading(false)
        binding.setHasItems(true)
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        // The layout must contain a SupportMapFragment with id map, otherwise this cast fails.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        setupRouteListAdapter()
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

        binding.backButtonView.setOnBackButtonClickHandler {
            activity?.onBackPressed()
        }

        //Map settings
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

        binding.btnFitBound.setOnClickListener {
            handleFitBound()
        }
        binding.dateTimePickerView.setClickListener(this)
    }

    /**
     * Each flow is read into a local before launching. Collection runs only while the view is at
     * least STARTED and restarts when it returns. Null emissions from error, snackbar, device and
     * geocode flows are ignored.
     */
    override fun bindViewModel() {
        val error = viewModel.error
        val errorToaster = toaster
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    error.collect {
                        it?.let { message -> errorToaster.show(message) }
                    }
                }
            }
        }
        val showLoading = viewModel.showLoading
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    showLoading.collect {
                        showLoading(it)
                    }
                }
            }
        }
        val snackbarMessageId = viewModel.snackbarMessageId
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    snackbarMessageId.collect {
                        it?.let { messageId -> showSnackbar(messageId) }
                    }
                }
            }
        }
        //playback part
        val device = viewModel.device
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    device.collect {
                        it?.let { value -> deviceSelected = value }
                    }
                }
            }
        }
        val geocodeBulkResponse = viewModel.geocodeBulkResponse
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    geocodeBulkResponse.collect {
                        it?.let { items -> handleAddressResult(items) }
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and name fall back to "-" when no device is selected, and tracking is fetched
        // only for a non-null device.
        deviceSelected = AppState.getInstance().selectedDevice
        binding.topAppBar.title = deviceSelected?.name ?: "-"
        binding.deviceName.text = deviceSelected?.name ?: "-"

        deviceSelected?.let {
            viewModel.fetchTrackingOne(it.id.toString())
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupRouteListAdapter() {
        adapter = RouteListAdapter()
        adapter.setListener(this)
        binding.routeList.isNestedScrollingEnabled = false
        binding.routeList.adapter = adapter
    }

    /**
     * Called from onMapReady because the layer and traffic collectors write straight to mMap,
     * which must already be assigned. Playback results are collected here too, so drawing never
     * starts before the map exists.
     */
    private fun setupMapObservers() {
        val mapLayer = viewModel.mapLayer
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapLayer.collect {
                        mMap.mapType = it
                    }
                }
            }
        }
        val mapShowTraffic = viewModel.mapShowTraffic
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapShowTraffic.collect {
                        mMap.isTrafficEnabled = it
                    }
                }
            }
        }

        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }

        val playbackResult = viewModel.playbackResult
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    playbackResult.collect {
                        it?.let { result -> handlePlaybackResult(result) }
                    }
                }
            }
        }
        val playbackSetting = viewModel.playbackSetting
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    playbackSetting.collect {
                        handlePlaybackSetting(it)
                    }
                }
            }
        }
    }

    /**
     * A null setting is ignored. Otherwise it becomes the local copy and the control view shows
     * its info and stop flags.
     */
    fun handlePlaybackSetting(setting: PlaybackSetting?) {
        LogHelper.logDebug(javaClass, "handlePlaybackSetting: $setting")
        setting?.let {
            this.setting = it
            binding.playbackControlView.updateUI(it.isShowInfo, it.isShowStop)
        }
    }

    /**
     * The builder created in setupView is reused, and each call gives it a new form view seeded
     * with the picker's current range. OK applies a non-null range to the picker and reloads; a
     * null range leaves everything unchanged.
     */
    private fun showDateTimeMaterialDialog() {
        val calendarRange = binding.dateTimePickerView.getCalendarRange()
        val dateTimeView =
            DateTimeRangePickerDialogFormView(requireContext(), childFragmentManager).apply {
                setCalendarRange(calendarRange)
            }
        materialAlertDialogBuilder.setView(dateTimeView)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val selected: CalendarRange? = dateTimeView.getCalendarRange()
                selected?.let { range ->
                    binding.dateTimePickerView.setCurrentDate(range.start, range.end)
                    loadHistoryTrack()
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun handleFitBound() {
        if (!mapIsReady) return
        // Requires more than one point, which also guarantees the bounds builder has something
        // included, so build cannot throw.
        if (points.size > 1) {
            val bound = polylineBoundBuilder.build()
            bound?.let {
                fitBound(mMap, it)
            }
        }
    }

    fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isLoading")
        binding.setIsLoading(isLoading)
    }

    /**
     * Rotate and tilt gestures are disabled, marker, map-click and camera-idle callbacks go to
     * this fragment, and then the first history load runs, since loadHistoryTrack does nothing
     * until mapIsReady is true.
     */
    override fun onMapReady(p0: GoogleMap) {
        mMap = p0
        mapIsReady = true
        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        val infoWindowAdapter = PlaybackInfoWindowAdapter()
        mMap.setInfoWindowAdapter(infoWindowAdapter)
        mMap.setOnMarkerClickListener(this)
        mMap.setOnMapClickListener(this)
        mMap.setOnCameraIdleListener(this)
        setupMapObservers()
        LogHelper.logDebug(javaClass, "move map to device's location")
        getLocationPermission()
        getDeviceLocation()

        loadHistoryTrack()
    }

    /**
     * Returning true consumes the click, so the map's default handling is skipped; the info window
     * and the camera move are done here instead.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        p0.showInfoWindow()
        val update = CameraUpdateFactory.newLatLng(p0.position)
        mMap.animateCamera(update)
        return true
    }

    override fun onMapClick(p0: LatLng) {
        super.onMapClick(p0)
    }

    override fun onCameraIdle() {}

    /**
     * mMap.clear removes every drawn object. The lists and maps are emptied, and the track options
     * are recreated with the run color, width 8 and zIndex 1, so the selection polyline (zIndex 2)
     * draws above them.
     */
    private fun clearAllResult() {
        mMap.clear()
        routes.clear()
        routesHashMap.clear()
        stopRouteHashMap.clear()
        points.clear()
        terminalRoutes.clear()
        stopRoutes.clear()


        stopMarkers.forEach {
            it?.remove()
        }
        stopMarkers.clear()

        terminalMarkers.forEach {
            it?.remove()
        }
        terminalMarkers.clear()

        polylineBoundBuilder = LatLngBounds.builder()
        polylineOptions = PolylineOptions().apply {
            color(ContextCompat.getColor(requireContext(), R.color.colorCarRun))
            width(8f)
            zIndex(1f)
        }

        binding.summaryView.resetUI()
    }

    /**
     * Any earlier result is cleared before requesting the new one, so nothing stale stays on
     * screen while loading. Without a selected device, nothing is requested.
     */
    private fun loadHistoryTrack() {
        if (!mapIsReady) return
        clearAllResult()
        val from = binding.dateTimePickerView.getCurrentDateFromStr()
        val to = binding.dateTimePickerView.getCurrentDateToStr()
        deviceSelected?.let {
            viewModel.getPlayback(it.id.toString(), from, to)
        }
    }

    /**
     * Example: flattened segments STOP, ROUTE, STOP, STOP give departure with stopIndex 1, a plain
     * route, a middle stop with stopIndex 2 added to stopRoutes, and destination with stopIndex 3.
     * The address lookup keys are 0, 2 and 3.
     */
    fun handlePlaybackResult(result: PlaybackResult) {
        LogHelper.logDebug(javaClass, "handlePlaybackResult $result")
        clearAllResult()
        val summary = result.summary
        summary?.let {
            binding.summaryView.updateUI(it)
        }
        playbackDevice = result.device
        val routes = result.routes ?: emptyList()
        // Each result entry holds its own list of segments; they are joined in order so numbering
        // runs across the whole range.
        val list = routes.flatMap {
            it.routes
        }
        list.forEachIndexed { index, deviceRoute ->
            this.routes[index] = deviceRoute
        }

        //handle Departure & Destination
        var stopCount = 0
        val size = this.routes.size
        // The index is the position in the map's iteration and becomes both routeIndex and the
        // stop-address key.
        this.routes.values.forEachIndexed { index, route ->
            route.routeIndex = index
            val routeType = route.parseRouteType()
            // The first segment is always the departure. A single segment is only a departure,
            // since the destination branch is an else-if.
            if (index == 0) {
                route.isDeparture = true
                if (route.isStopRoute) {
                    route.stopIndex = ++stopCount
                } else {
                    LogHelper.logDebug(javaClass, "found FIRST Route is not STOP")
                }
                val terminalRoute = route.createDepartureRoute()
                terminalRoutes.add(terminalRoute)
            } else if (index == size - 1) {
                route.isDestination = true
                if (route.isStopRoute) {
                    route.stopIndex = ++stopCount
                } else {
                    LogHelper.logDebug(javaClass, "found LAST Route is not STOP")
                }
                val terminalRoute = route.createDestinationRoute()
                terminalRoutes.add(terminalRoute)
            } else if (routeType == RouteType.STOP) {
                route.stopIndex = ++stopCount
                stopRoutes.add(route)
            }
            addPointForRoute(route)
            // Every STOP segment, first and last included, is queued for an address lookup when
            // its start has valid coordinates.
            if (routeType == RouteType.STOP) {
                val latLng = MapUtility.getLatLng(route.start?.lat, route.start?.lng)
                latLng?.let {
                    stopRouteHashMap[index] = it
                }
            }
        }


        // With no drawable points the empty state is shown and the camera goes back to the
        // device's location; no markers or list update happen.
        val isEmpty = this.points.isEmpty()
        binding.setHasItems(!isEmpty)
        if (isEmpty) {
            getDeviceLocation()
            return
        } else {
            // Address lookups start before drawing. Answers then arrive through the
            // geocodeBulkResponse collector.
            loadAddressForStopRoutes()

            drawTerminalMarkers()
            drawStopMarkers()

            drawPolyline()

            adapter.updateList(this.routes.values.toList())
        }
    }

    /**
     * A STOP adds only its start point, a ROUTE adds all its points in order, and other types add
     * nothing. Points whose coordinates give no LatLng are skipped in both the polyline and
     * points.
     */
    private fun addPointForRoute(route: DeviceRoute) {
        val routeType = route.parseRouteType()
        LogHelper.logDebug(javaClass, "addPointForRoute: ${routeType.name}")
        if (routeType == RouteType.STOP) {
            route.start?.let {
                val latLng = MapUtility.getLatLng(it.lat, it.lng)
                latLng?.let { value ->
                    polylineOptions.add(value)
                    polylineBoundBuilder.include(value)
                    this.points.add(it)
                }
            }
        } else if (routeType == RouteType.ROUTE) {
            route.points.forEach {
                val latLng = MapUtility.getLatLng(it.lat, it.lng)
                latLng?.let { value ->
                    polylineOptions.add(value)
                    polylineBoundBuilder.include(value)
                    this.points.add(it)
                }
            }
        }
    }

    /**
     * The camera is fitted only when there are more than two points; with fewer, it stays where it
     * is.
     */
    private fun drawPolyline() {
        if (!mapIsReady) return
        polyline = mMap.addPolyline(polylineOptions)

        val totalPoints = points.size
        LogHelper.logDebug(javaClass, "Total Points: $totalPoints")
        if (totalPoints > 2) {
            val bound = polylineBoundBuilder.build()
            fitBound(mMap, bound)
        }
    }

    /**
     * DEPARTURE | DESTINATION
     */
    private fun drawTerminalMarkers() {
        // The terminal routes are drawn as departure or destination markers, each tagged with a
        // PlaybackPoint that carries its route.
        LogHelper.logDebug(javaClass, "drawTerminalMarkers: ${terminalRoutes.size}")
        if (!mapIsReady) return

        terminalRoutes.forEach { route ->
            val index = route?.stopIndex ?: 0
            val startOrEnd = route?.start ?: route?.end
            val latLng = MapUtility.getLatLng(startOrEnd?.lat, startOrEnd?.lng)
            latLng?.let {
                if (index == 0) {
                    val departure = MapUtility.createMarkerDeparture(requireContext(), it)
                    val m = mMap.addMarker(departure)
                    m?.let {
                        m.tag = PlaybackPoint(null, true, route)
                        terminalMarkers.add(m)
                    }
                    // Skips the destination branch for this route only; the loop continues.
                    return@forEach
                }
                val destination = MapUtility.createMakerDestination(requireContext(), it)
                val m = mMap.addMarker(destination)
                m?.let {
                    m.tag = PlaybackPoint(null, true, route)
                    terminalMarkers.add(m)
                }
            }
        }
    }

    /**
     * Middle stops get numbered markers whose visibility follows the current show-stop setting. A
     * null stopIndex gives an empty label.
     */
    private fun drawStopMarkers() {
        if (!mapIsReady) return
        val size = stopRoutes.size
        LogHelper.logDebug(javaClass, "drawStopMarkers: $size")
        stopRoutes.forEach { route ->
            val stopIndex = route?.stopIndex ?: ""
            val startOrEnd = route?.start ?: route?.end
            val latLng = MapUtility.getLatLng(startOrEnd?.lat, startOrEnd?.lng)
            latLng?.let {
                val options = MapUtility.createMarkerPoint(requireContext(), it, "${stopIndex}")
                val m = mMap.addMarker(options)
                m?.isVisible = setting.isShowStop
                m?.let {
                    this@DeviceHistoryRoutesFragment.stopMarkers.add(m)
                    m.tag = PlaybackPoint(null, true, route)
                }
            }
        }
    }


    /**
     * Sends at most five pending stops per request. Example: keys 0, 2, 3, 5, 7, 9 send the first
     * five taken from the key list, and the rest wait for the next round.
     */
    private fun loadAddressForStopRoutes() {
        LogHelper.logDebug(javaClass, "loadAddressForStopRoutes: ${stopRouteHashMap.size}")
        if (stopRouteHashMap.isEmpty()) return
        val addresses = hashMapOf<Int, LatLng>()

        val keys = stopRouteHashMap.keys.toList().take(5)
        LogHelper.logDebug(javaClass, "loadAddressForStopRoutes keys: $keys")
        keys.forEach {
            stopRouteHashMap[it]?.let { hashMap ->
                addresses[it] = hashMap
            }
        }

        if (addresses.isNotEmpty()) {
            viewModel.loadBulkAddress(addresses, deviceSelected?.userId)
        }
    }

    /**
     * Each answered key is removed whether or not an address came back, so the next call moves on.
     * Non-empty addresses are written onto the matching segment's start.
     */
    fun handleAddressResult(items: List<GeocodeBulkItem>) {
        LogHelper.logDebug(javaClass, "handleAddressResult: ${items.size}")
        items.forEach { item ->
            val key = item.key.toIntOrNull()
            key?.let {
                // Only a stop still pending for this track takes the address.
                if (stopRouteHashMap.remove(key) != null && item.address.isNotEmpty()) {
                    val route = routes[key]
                    route?.start?.let { start ->
                        start.address = item.address
                    }
                }
            }
        }
        // The list is refreshed after every batch so addresses appear as they arrive, and then the
        // next batch is requested. The chain ends when the pending map is empty.
        adapter.updateList(this.routes.values.toList())
        //move to next addresses
        loadAddressForStopRoutes()
    }

    /**
     * Search reloads with the picker's current range.
     */
    override fun onSearchButtonClick() {
        loadHistoryTrack()
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(javaClass, "onDateButtonClick")
        showDateTimeMaterialDialog()
    }

    /**
     * Any range change from the picker reloads the track.
     */
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(javaClass, "onSelectedDateChange $dateFrom - $dateTo")
        loadHistoryTrack()

    }

    /**
     * Only the view model is updated here; the control view changes when the setting flows back
     * through handlePlaybackSetting.
     */
    override fun onShowInfoButtonClicked() {
        setting.isShowInfo = !setting.isShowInfo
        viewModel.updatePlaybackSetting(setting)
    }

    /**
     * Markers are toggled right away and the setting is also persisted through the view model.
     */
    override fun onShowStopButtonClicked() {
        setting.isShowStop = !setting.isShowStop
        LogHelper.logDebug(javaClass, "new setting: $setting")
        toggleStopMarkers(setting.isShowStop)
        viewModel.updatePlaybackSetting(setting)
    }

    private fun toggleStopMarkers(isShow: Boolean) {
        stopMarkers.forEach {
            it?.isVisible = isShow
        }
    }

    /**
     * A list tap highlights the chosen segment on the map.
     */
    override fun onSelectDeviceRoute(route: DeviceRoute) {
        LogHelper.logDebug(javaClass, "onSelectDeviceRoute for : $route")
        handleRouteSelected(route)
    }


    /**
     * The previous highlight is hidden first, so at most one selection is visible. New options use
     * the stop color, width 8 and zIndex 2.
     */
    private fun handleRouteSelected(route: DeviceRoute) {
        val color = ContextCompat.getColor(requireContext(), R.color.colorCarStop)
        selectedPolyline?.isVisible = false
        selectedPolylineBoundBuilder = LatLngBounds.builder()
        selectedPolylineOptions = PolylineOptions().apply {
            color(color)
            width(8f)
            zIndex(2f)
        }

        val routeType = route.parseRouteType()
        when (routeType) {
            // For a stop, the camera moves to its start, or its end when start is null. Nothing
            // new is drawn.
            RouteType.STOP -> {
                val startOrEnd = route.start ?: route.end
                val latLng = MapUtility.getLatLng(startOrEnd?.lat, startOrEnd?.lng)
                latLng?.let {
                    animateMap(it, false)
                }
            }

            RouteType.ROUTE -> {
                //draw the selected route on top of the full track
                route.points.forEachIndexed { _, it ->
                    val latLng = MapUtility.getLatLng(it.lat, it.lng)
                    latLng?.let { value ->
                        selectedPolylineOptions.add(value)
                        selectedPolylineBoundBuilder.include(value)
                    }
                }
                // A route with no valid points leaves nothing highlighted and keeps the camera
                // where it is. Otherwise its bounds are fitted.
                val newPoints = selectedPolylineOptions.points
                if (newPoints.isNotEmpty()) {
                    selectedPolyline = mMap.addPolyline(selectedPolylineOptions)
                    val bound = selectedPolylineBoundBuilder.build()
                    fitBound(mMap, bound)
                }
            }

            else -> {}
        }
    }

}
