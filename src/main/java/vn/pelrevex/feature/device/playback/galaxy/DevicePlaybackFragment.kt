/*
 * Shows a device's recorded track for a chosen date range on a Google map and replays it point by
 * point with a moving car marker. onViewCreated reads the selected device from AppState, and
 * onMapReady then configures the map, binds the map-dependent observers, prepares the replay timer
 * and calls loadHistoryTrack, which clears everything drawn and asks the view model for playback
 * data. The result comes back through handlePlaybackResult, which flattens the routes into the
 * points list, builds the grey route line and its bounds through savePoint, and places departure,
 * destination and parking markers. During replay, the view model's isPlaying flag starts or stops
 * the timer, and each tick draws one more segment at currentReplayIndex. The points list, the
 * replay lists, that index and the setting are shared by all these paths, so clearAllResult and
 * resetPlayControlState must reset them together.
 */
package vn.pelrevex.feature.device.playback.galaxy

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.base.delegate.TimerType
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.toast.ToastHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.common.views.infowindow.PlaybackInfoWindowAdapter
import vn.pelrevex.common.views.replay.MapControlPlaybackView
import vn.pelrevex.common.views.replay.ReplayControlView
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.playback.DeviceRoute
import vn.pelrevex.domain.models.playback.PlaybackDevice
import vn.pelrevex.domain.models.playback.PlaybackPoint
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDevicePlaybackBinding
import vn.pelrevex.feature.device.playback.PlaybackSetting
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseMapFragment::class)
class DevicePlaybackFragment : Hilt_DevicePlaybackFragment<FragmentDevicePlaybackBinding>(),
    CountDownTimerHandler,
    ReplayControlView.ClickListener,
    MapControlPlaybackView.EventListener,
    DateTimePickerView.ClickListener {

    /**
     * Supplies the device, playback result, play state, setting and geocoded address, all
     * delivered through the bindTo observers below.
     */
    private val viewModel: DevicePlaybackViewModel by OverridableLazy(viewModels<DevicePlaybackViewModel>())
    /**
     * The CountDownTimerHandler methods at the end of the class forward to this object, so the
     * replay timer lives here.
     */
    private val countDownTimerHandler = CountDownTimerHandlerImpl()

    /**
     * Filled by the viewModel.device observer and passed to createMarkerReplay for the car icon,
     * so it may still be null when the first replay marker is drawn.
     */
    @JvmField
    var devicePlayback: Device? = null
    /**
     * Read once from AppState in onViewCreated; its id keys both the tracking fetch and every
     * playback request, so while it is null loadHistoryTrack clears the map but requests nothing.
     */
    private var deviceSelected: Device? = null

    /**
     * One timer cycle is 5 × 1000 = 5000 ms, both when the timer is first set up and after a speed
     * change.
     */
    private val TIMER_INTERVAL_IN_SECONDS = 5

    /**
     * Created in setupView and reused by every date dialog, so each call of
     * showDateTimeMaterialDialog replaces its view and buttons.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    /**
     * Route segments of every history entry in the latest result, flattened in order by
     * handlePlaybackResult.
     */
    private val routes: MutableList<DeviceRoute> = mutableListOf()
    /**
     * Only points with usable coordinates, in drawing order; their indices are the replay index
     * and the seekbar positions.
     */
    private val points: MutableList<DevicePoint> = mutableListOf()

    /**
     * Departure and destination markers, kept apart from parking markers so that the stop toggle
     * never hides them.
     */
    private val terminalMarkers: MutableList<Marker> = mutableListOf()
    /**
     * Parking markers; their visibility follows setting.isShowStop.
     */
    private val stopMarkers: MutableList<Marker> = mutableListOf()
    /**
     * Real stop routes plus synthetic ones added at the start and end of the track; position 0
     * becomes the departure marker and the last position the destination marker.
     */
    private val stopRoutes: MutableList<DeviceRoute> = mutableListOf()
    /**
     * Rebuilt in drawPolylineAndMarkers, and savePoint appends to both so the camera bounds cover
     * exactly the drawn vertices.
     */
    private var polylineOptions = PolylineOptions()
    private var polylineBoundBuilder: LatLngBounds.Builder = LatLngBounds.Builder()

    /**
     * Positions already drawn during replay; the last entry is where the next segment starts.
     */
    private val replayPoints: MutableList<LatLng> = mutableListOf()
    /**
     * Replay segments kept so that a reset, a seek or a reload can remove them from the map.
     */
    private val replayPolylineList: MutableList<Polyline> = mutableListOf()
    /**
     * Index in points of the next point to draw; it equals points.size once replay has reached the
     * end.
     */
    private var currentReplayIndex: Int = 0
    private var currentSpeed: Int = 1

    private var playbackDevice: PlaybackDevice? = null
    /**
     * Local copy of the show-info and show-stop flags; the toggle handlers mutate it in place and
     * the playbackSetting observer replaces it.
     */
    private var setting: PlaybackSetting = PlaybackSetting()

    private var polyline: Polyline? = null
    private var replayMarker: Marker? = null
    private var replayMarkerOptions: MarkerOptions? = null

    override fun onPause() {
        super.onPause()
        // Stops ticking while the fragment is paused; the view model's play flag is not changed
        // here.
        stopTimer()
    }

    override fun setupView() {
        super.setupView()

        hideBottomNavigation()
        setupTopAppBarMenu()
        setSnackbarParentView(binding.contextView)
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        // Map fragment
        val mapFragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives later in onMapReady, where all map-dependent setup continues.
        mapFragment.getMapAsync(this@DevicePlaybackFragment)
    }

    override fun bindViewEvents() {
        super.bindViewEvents()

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

        binding.playbackControlView.setEventListener(this)

        binding.replayControlView.setClickListener(this)
        binding.dateTimePickerView.setClickListener(this)
    }

    /**
     * Binds only the observers that do not touch mMap; the map ones wait for setupMapObservers,
     * which runs after the map exists.
     */
    override fun bindViewModel() {
        viewModel.error bindTo toaster::showWarning

        viewModel.showLoading bindTo { isLoading ->
            showLoading(isLoading)
        }

        viewModel.snackbarMessageId bindTo { msgResourceId ->
            showSnackbarMessage(msgResourceId)
        }

        viewModel.device bindTo { device ->
            devicePlayback = device
        }
    }

    /**
     * Setup UI when view is created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get pre-selected device
        deviceSelected = AppState.instance.selectedDevice

        // Setup UI
        binding.topAppBar.title = deviceSelected?.name ?: ""
        // Shows the default setting until the playbackSetting observer delivers the stored one.
        binding.playbackControlView.updateUI(setting.isShowInfo, setting.isShowStop)
        currentSpeed = binding.replayControlView.getCurrentPlaySpeed()

        // Fetch tracking data of the selected device
        deviceSelected?.id?.let { viewModel.fetchTrackingOne(it.toString()) }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            // With no nav controller or no visible entries the size falls back to 1, so the
            // activity's back handling runs instead of popping the stack.
            val size = navController()?.visibleEntries?.value?.size ?: 1
            LogHelper.logDebug(javaClass, "..handleOnBackPressed $size")
            if (size > 1) {
                navController()?.popBackStack()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /*
    Replay Timer
     */
    private fun setupCountdownTimer() {
        LogHelper.logDebug(javaClass, "setupCountdownTimer")

        // A 5000 ms cycle with the replay-speed duration as the tick interval; each tick draws one
        // point, and onFinish starts the timer again so replay keeps advancing across cycles until
        // stopTimer is called.
        setupCountdownTimer(
            (TIMER_INTERVAL_IN_SECONDS * 1000).toLong(),
            binding.replayControlView.getReplaySpeedDurationMillis(),
            onTick = { timeLeftInMillis ->
                LogHelper.logDebug(javaClass, "onTick Timer $timeLeftInMillis")
                drawReplayPolyline()
            },
            onFinish = {
                startTimer()
            },
        )
    }

    /**
     * Called only from onMapReady after mMap is assigned, because the map layer, traffic and
     * playback observers all touch the map.
     */
    private fun setupMapObservers() {
        viewModel.geocodeAddress bindTo { address ->
            binding.addressView.text = address
        }

        viewModel.mapLayer bindTo { mapLayer ->
            setMapType(mapLayer)
            binding.mapLayerView.setState(mapLayer)
        }

        viewModel.mapShowTraffic bindTo { isShowTraffic ->
            mMap.isTrafficEnabled = isShowTraffic
            binding.mapLayerView.setState(isShowTraffic)
        }

        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }

        // Registered here so that drawing a result, changing play state or applying a setting
        // never runs before the map is ready.
        viewModel.playbackResult bindTo { handlePlaybackResult(it) }
        viewModel.isPlaying bindTo { handlePlayState(isPlaying = it) }
        viewModel.playbackSetting bindTo { handlePlaybackSetting(it) }
    }

    /**
     * A null setting is ignored; otherwise it replaces the local copy and refreshes the toggle
     * buttons, but markers that are already drawn keep their current visibility.
     */
    internal fun handlePlaybackSetting(setting: PlaybackSetting?) {
        LogHelper.logDebug(javaClass, "handlePlaybackSetting: $setting")
        if (setting == null) return

        this.setting = setting
        binding.playbackControlView.updateUI(setting.isShowInfo, setting.isShowStop)
    }

    /*
        Date Time Picker
     */
    private fun showDateTimeMaterialDialog() {
        // The dialog starts from the picker's current range; OK writes the chosen range back to
        // the picker and reloads the track, while a null range changes nothing.
        val dateRangePickerDialogView = DateTimeRangePickerDialogFormView(
            requireContext(),
            childFragmentManager
        )
        dateRangePickerDialogView.calendarRange = binding.dateTimePickerView.getCalendarRange()

        // Build the dialog
        materialAlertDialogBuilder.apply {
            setView(dateRangePickerDialogView)
            setPositiveButton(
                R.string.common_ok,
                DialogInterface.OnClickListener { dialog, which ->
                    // Handle the positive button click event
                    val calendarRange = dateRangePickerDialogView.calendarRange
                    calendarRange?.let {
                        binding.dateTimePickerView.setCurrentDate(
                            calendarRange.start,
                            calendarRange.end
                        )
                        // Fetch history tracking data
                        loadHistoryTrack()
                    }
                }
            )
            setNegativeButton(
                R.string.common_cancel,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                }
            )
        }.show()
    }

    /**
     * Does nothing when there are no points; starting playback after the end (index ≥ points.size)
     * clears the trail first so the replay restarts from index 0, and the address panel is hidden
     * while playing.
     */
    internal fun handlePlayState(isPlaying: Boolean) {
        LogHelper.logDebug(javaClass, "handlePlayState $isPlaying")
        if (points.isEmpty()) return // exit function if no points

        if (isPlaying && currentReplayIndex >= points.size) {
            resetPlayControlState()
        }
        binding.replayControlView.updatePlayState(isPlaying)
        binding.addressContainer.visibility = if (!isPlaying) View.VISIBLE else View.GONE

        if (isPlaying) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    /**
     * Runs once per timer tick. With three points, successive ticks draw index 0 (a marker only,
     * since there is no previous position), then segment 0→1, then segment 1→2, and the fourth
     * tick finds index 3 ≥ size and asks the view model to stop.
     */
    private fun drawReplayPolyline() {
        LogHelper.logDebug(javaClass, "drawReplayPolyline $currentReplayIndex")
        val size = points.size

        // Fewer than two points cannot form a segment, so playback is switched off right away.
        if (size < 2) {
            binding.replayControlView.updateSeekbarProgress(size)
            viewModel.setPlayState(false)
            return
        }

        if (currentReplayIndex >= size) {
            // Reached the end, stop replay
            viewModel.setPlayState(false)
            return
        }

        val point = points[currentReplayIndex]
        val latLng = MapUtility.getLatLng(point.lat, point.lng)

        // Captured before the new position is added, so it is the start of the segment drawn
        // below.
        val lastPoint = if (replayPoints.isNotEmpty()) replayPoints.last() else null

        // A point without coordinates draws nothing, but the counter below still advances, so the
        // seekbar stays aligned with points.
        latLng?.let {
            val replayPoint = PlaybackPoint(point, false, null)

            // Add new point to list
            replayPoints.add(it)

            // Remove previous car marker
            replayMarker?.remove()

            // Draw line segment
            createReplayLineSegment(lastPoint, latLng)

            // Render new marker
            val markerLatLng = MapUtility.getLatLng(point.lat, point.lng)
            // The direction falls back to 0 when the point carries no location or direction.
            val direction = replayPoint.location?.direction ?: 0

            if (markerLatLng != null) {
                val options = MapUtility.createMarkerReplay(
                    requireContext(),
                    markerLatLng,
                    direction,
                    devicePlayback
                )
                replayMarkerOptions = options

                replayMarker = mMap.addMarker(options)
                replayMarker?.let {
                    it.tag = replayPoint
                    keepMarkerOnVisibleRegion(it.position)

                    // The info window follows the show-info setting during replay.
                    if (setting.isShowInfo) replayMarker?.showInfoWindow()
                }
            }
        }

        // Update seekbar
        binding.replayControlView.updateSeekbarProgress(currentReplayIndex)

        // Increase counter
        currentReplayIndex++
    }

    /**
     * The first replayed point has no predecessor and draws no segment; later segments use zIndex
     * 2 so they lie above the grey full route at zIndex 1.
     */
    private fun createReplayLineSegment(previousPoint: LatLng?, newPoint: LatLng) {
        if (previousPoint == null) return
        val lineColor = ContextCompat.getColor(requireContext(), R.color.colorCarStop)
        val polylineWidth = 6f
        val polylineOptions = PolylineOptions()
            .color(lineColor)
            .width(polylineWidth)
            .zIndex(2f)
            .addAll(listOf(previousPoint, newPoint))

        val polyline = mMap.addPolyline(polylineOptions)
        replayPolylineList.add(polyline)
    }

    /**
     * Does nothing before the map is ready; with no points it shows a toast, with one point the
     * camera stays where it is, and with two or more it fits the route bounds with 100 px padding.
     */
    private fun handleFitBound() {
        if (!mapIsReady) return

        val size = points.size
        if (points.isEmpty()) {
            val message = resources.getString(R.string.common_no_data)
            ToastHelper.showToastMessageCenter(requireContext(), message)
        } else if (size > 1) {
            val bounds: LatLngBounds = polylineBoundBuilder.build()
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        }
    }

    /**
     * Clears the trail and rewinds to index 0, leaving the current car marker in place until the
     * next tick replaces it.
     */
    private fun resetPlayControlState() {
        currentReplayIndex = 0

        replayPoints.clear()
        for (line in replayPolylineList) {
            line.remove()
        }
        replayPolylineList.clear()

        val size = points.size
        binding.replayControlView.updateSeekbarMaxValue(size)
        binding.replayControlView.updateSeekbarProgress(currentReplayIndex)
    }

    /**
     * Play is always stopped first, so a seek beyond the last point only pauses. Otherwise the
     * trail is cleared, the marker is placed at the chosen point with its info window shown
     * whatever the setting, and that position is added to replayPoints so the next tick's segment
     * starts from it.
     */
    private fun handleSeekbarChanged(position: Int) {
        viewModel.setPlayState(false)

        if (position >= points.size) return
        currentReplayIndex = position

        val point = points[position]
        replayPoints.clear()
        replayMarker?.remove()
        for (polyline in replayPolylineList) {
            polyline.remove()
        }
        replayPolylineList.clear()

        val replayPoint = PlaybackPoint(point, false, null)
        val latLng = MapUtility.getLatLng(point.lat, point.lng)
        val direction = replayPoint.location?.direction ?: 0

        latLng?.let {
            val options = MapUtility.createMarkerReplay(
                requireContext(),
                latLng,
                direction,
                devicePlayback
            )
            replayMarkerOptions = options

            replayMarker = mMap.addMarker(options)

            replayMarker?.let {
                it.tag = replayPoint
                it.showInfoWindow()
                keepMarkerOnVisibleRegion(it.position)
            }

            // Draw point
            replayPoints.add(latLng)

            // Fetch address for the point
            viewModel.getAddress(latLng)
        }
    }

    internal fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(javaClass, "showLoading $isLoading")
        binding.setIsLoading(isLoading)
    }

    /**
     * mMap must be assigned before setupMapObservers, and the timer must be ready before
     * loadHistoryTrack can lead to playback; rotation and tilt are off so that bounds fitting and
     * marker placement stay north-up and flat.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.mMap = googleMap
        mapIsReady = true

        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        // Sets up markers for the map.
        mMap.setInfoWindowAdapter(PlaybackInfoWindowAdapter())
        mMap.setOnMarkerClickListener(this@DevicePlaybackFragment)
        mMap.setOnMapClickListener(this@DevicePlaybackFragment)
        mMap.setOnCameraIdleListener(this@DevicePlaybackFragment)

        // Setup map observers
        setupMapObservers()

        // Setup timer
        setupCountdownTimer()

        // move camera to device's position
        LogHelper.logDebug(javaClass, "move map to device's location")
        getLocationPermission()
        getDeviceLocation()

        // Load initial data
        loadHistoryTrack()
    }

    /**
     * Returning true consumes the click, so the map's default centering and info-window handling
     * are skipped; during playback the click is ignored altogether, and otherwise the marker is
     * centered and its address fetched.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (viewModel.isPlaying.value) return true

        marker.showInfoWindow()
        mMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        binding.addressContainer.visibility = View.VISIBLE
        viewModel.getAddress(marker.position)

        return true
    }

    override fun onMapClick(latLng: LatLng) {
        super.onMapClick(latLng)
    }

    override fun onCameraIdle() {

    }

    /**
     * mMap.clear removes every map object, and the loops then empty the lists that still hold
     * those markers and lines. The index, the replay control and the summary are reset so that a
     * new result starts from zero.
     */
    private fun clearAllResult() {
        mMap.clear()
        routes.clear()
        points.clear()
        stopRoutes.clear()

        for (stopMarker in stopMarkers) {
            stopMarker.remove()
        }
        stopMarkers.clear()

        for (terminalMarker in terminalMarkers) {
            terminalMarker.remove()
        }
        terminalMarkers.clear()

        replayPoints.clear()
        for (polyline in replayPolylineList) {
            polyline.remove()
        }
        replayPolylineList.clear()

        currentReplayIndex = 0

        binding.replayControlView.resetUI()
        binding.summaryView.resetUI()
    }

    /**
     * Before the map is ready this returns at once; onMapReady calls it again afterwards. A
     * running replay is toggled off before the old data is cleared, and the date strings are read
     * from the picker.
     */
    private fun loadHistoryTrack() {
        // if map not ready -> skip until ready
        if (!mapIsReady) return

        // pause replay process
        if (viewModel.isPlaying.value) {
            viewModel.togglePlayState()
        }

        // clear all displayed data
        clearAllResult()

        // Load history track
        val fromDate = binding.dateTimePickerView.getCurrentDateFromStr()
        val toDate = binding.dateTimePickerView.getCurrentDateToStr()
        LogHelper.logDebug("loading playback from: $fromDate , to: $toDate")
        deviceSelected?.let { d ->
            d.id.let {
                viewModel.getPlayback(it.toString(), fromDate, toDate)
            }
        }
    }

    /**
     * Clears the map again because a result can arrive without loadHistoryTrack having run first.
     * An empty route list shows a toast and falls back to the device location, and drawing errors
     * are reported to Sentry instead of being thrown.
     */
    internal fun handlePlaybackResult(result: PlaybackResult) {
        LogHelper.logDebug(javaClass, "handlePlaybackResult $result")

        clearAllResult()
        playbackDevice = result.device
        result.routes?.forEach { deviceHistory ->
            routes.addAll(deviceHistory.routes)
        }
        result.summary?.let {
            binding.summaryView.updateUI(it)
        }

        if (routes.isEmpty()) {
            displayToastMessage(R.string.common_no_data)
            getDeviceLocation()
        } else {
            try {
                drawPolylineAndMarkers()
            } catch (ex: Exception) {
                SentryHelper.capture(ex)
            }
        }
    }

    /**
     * Builds the full route. For example, a movement route whose points have distances 10 and 20,
     * followed by a stop route whose end has 5, leaves those points with the cumulative values 10,
     * 30 and 35, because each point's distance is overwritten in place with the running total.
     */
    private fun drawPolylineAndMarkers() {
        if (!mapIsReady) return

        try {
            polylineBoundBuilder = LatLngBounds.builder()
            polylineOptions = PolylineOptions()
            polylineOptions.startCap(RoundCap())
            polylineOptions.endCap(RoundCap())
            polylineOptions.color(ContextCompat.getColor(requireContext(), R.color.colorDarkGrey))
            polylineOptions.width(8f)
            polylineOptions.zIndex(1f)

            // Make points & save first 'stop' point
            var firstPoint = routes.first()
            // A track that does not begin with a stop gets a zero-length stop at the first route's
            // start, so stopRoutes[0] can serve as the departure marker.
            if (!firstPoint.isStopRoute) {
                val stopRoute = DeviceRoute("stop", listOf(), firstPoint.start, firstPoint.start, null, null)
                stopRoutes.add(stopRoute)
            }

            var totalDistance = 0.0
            routes.forEach { deviceRoute ->
                if (deviceRoute.isMovementRoute) {
                    // A movement route with a zero or missing distance adds only its end point, so
                    // the device does not appear to move through its recorded points.
                    if ((deviceRoute.distance ?: 0.0) > 0.0) {
                        deviceRoute.points.forEach { point ->
                            totalDistance += point.distance ?: 0.0
                            point.distance = totalDistance
                            savePoint(point)
                        }
                    } else {
                        deviceRoute.end?.let {
                            totalDistance += it.distance ?: 0.0
                            it.distance = totalDistance
                            savePoint(it)
                        }
                    }
                } else if (deviceRoute.isStopRoute) {
                    stopRoutes.add(deviceRoute)
                    deviceRoute.end?.let {
                        totalDistance += it.distance ?: 0.0
                        it.distance = totalDistance
                        savePoint(it)
                    }
                }
            }

            var lastPoint = routes.last()
            // A track ending in movement or lost signal gets a closing stop at the last route's
            // end so that a destination marker is drawn; routes that are neither movement nor stop
            // add no points.
            if (lastPoint.isMovementRoute || lastPoint.isLostSignalRoute) {
                val stopRoute = DeviceRoute("stop", listOf(), lastPoint.end, lastPoint.end, null, null)
                stopRoutes.add(stopRoute)
            }

            // Draw polyline
            polyline = mMap.addPolyline(polylineOptions)

            // Draw stop markers, first/last points
            drawStopMarkers()

            // Fit-bound map
            val pointCount = points.size
            LogHelper.logDebug(javaClass, "Total Points: $pointCount")
            // With two or more points the camera fits the whole route and the seekbar range is
            // set. With one point the camera just moves to the first point.
            if (pointCount >= 2) {
                val bounds: LatLngBounds = polylineBoundBuilder.build()
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                // The seekbar range equals the number of points, matching the replay index.
                binding.replayControlView.updateSeekbarMaxValue(pointCount)
            } else if (pointCount >= 1) {
                val point = points.first()
                MapUtility.getLatLng(point.lat, point.lng)?.let { moveMap(it) }
            } else {
                val message = resources.getString(R.string.common_no_data)
                ToastHelper.showToastMessageCenter(requireContext(), message)
                getDeviceLocation()
            }

            // Get address for the first marker
            if (pointCount > 0) {
                val point = points.first()
                LogHelper.logDebug(javaClass, "showFirstPoint $point")
                val latLng = MapUtility.getLatLng(point.lat, point.lng)
                latLng?.let {
                    viewModel.getAddress(it)
                }
            }
        } catch (t: Throwable) {
            SentryHelper.capture(t)
        }
    }

    /**
     * Points without coordinates are dropped from all three collections together, so points
     * indices match the polyline vertices and the bounds.
     */
    private fun savePoint(point: DevicePoint) {
        val latLng = MapUtility.getLatLng(point.lat, point.lng) ?: return
        points.add(point)
        polylineOptions.add(latLng)
        polylineBoundBuilder.include(latLng)
    }

    /**
     * Position 0 gets the departure marker, the last position the destination marker, and the ones
     * between get parking markers hidden according to setting.isShowStop. With a single stop route
     * only the departure marker appears. A route whose start has no coordinates is skipped, though
     * its position still counts.
     */
    private fun drawStopMarkers() {
        if (!mapIsReady) return

        val size = stopRoutes.size
        stopRoutes.forEachIndexed { index, route ->
            MapUtility.getLatLng(route.start?.lat, route.start?.lng)?.let { startPoint ->
                var marker: Marker?
                if (index == 0) {
                    // terminal departure marker
                    marker = mMap.addMarker(MapUtility.createMarkerDeparture(requireContext(), startPoint))
                    marker?.let {
                        it.tag = PlaybackPoint(null, true, route)
                        terminalMarkers.add(it)
                    }
                } else if (index == size - 1) {
                    // terminal destination marker
                    marker = mMap.addMarker(MapUtility.createMakerDestination(requireContext(), startPoint))
                    marker?.let {
                        it.tag = PlaybackPoint(null, true, route)
                        terminalMarkers.add(it)
                    }
                } else {
                    // parking marker
                    marker = mMap.addMarker(MapUtility.createMarkerParking(requireContext(), startPoint))
                    marker?.isVisible = setting.isShowStop
                    marker?.let { it ->
                        stopMarkers.add(it)
                        it.tag = PlaybackPoint(null, true, route)
                    }
                }
            }
        }
    }

    override fun onPlayPauseButtonClick() {
        viewModel.togglePlayState()
    }

    /**
     * Changing speed pauses the replay and reprograms the timer interval; the user has to press
     * play again.
     */
    override fun onSpeedChanged(speed: Int) {
        stopTimer()
        updateTimerIntervals((TIMER_INTERVAL_IN_SECONDS * 1000).toLong(), binding.replayControlView.getReplaySpeedDurationMillis())
        viewModel.setPlayState(false)
    }

    override fun onSeekbarChanged(progress: Int) {
        handleSeekbarChanged(progress)
    }

    override fun onSearchButtonClick() {
        loadHistoryTrack()
    }

    // DateTime Picker Events

    override fun onDateButtonClick() {
        LogHelper.logDebug(javaClass, "onDateButtonClick")
        showDateTimeMaterialDialog()
    }

    /**
     * A new range from the picker reloads the track at once.
     */
    override fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar) {
        LogHelper.logDebug(javaClass, "onSelectedDateChange $dateFrom - $dateTo")
        // Auto-search
        loadHistoryTrack()
    }

    /**
     * apply returns the same setting object, so the field is flipped in place, applied to the
     * marker at once and then saved through the view model.
     */
    override fun onShowInfoButtonClicked() {
        val setting = this.setting.apply {
            this.isShowInfo = !this.isShowInfo
        }
        LogHelper.logDebug(javaClass, "new setting: $setting")
        toggleInfoWindow(setting.isShowInfo)
        viewModel.updatePlaybackSetting(setting)
    }

    /**
     * Flips the stop flag in place, updates the parking markers at once, then saves the setting
     * through the view model.
     */
    override fun onShowStopButtonClicked() {
        val setting = this.setting.apply {
            this.isShowStop = !this.isShowStop
        }
        LogHelper.logDebug(javaClass, "new setting: $setting")
        toggleStopMarkers(setting.isShowStop)
        viewModel.updatePlaybackSetting(setting)
    }

    private fun toggleStopMarkers(isShow: Boolean) {
        // Only parking markers change; departure and destination markers stay visible.
        stopMarkers.forEach { marker ->
            marker.isVisible = isShow
        }
    }

    /**
     * Affects only the current replay marker; other markers keep whatever info window they show.
     */
    private fun toggleInfoWindow(isShow: Boolean) {
        if (isShow) {
            replayMarker?.showInfoWindow()
        } else {
            replayMarker?.hideInfoWindow()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDevicePlaybackBinding
        get() {
        return FragmentDevicePlaybackBinding::inflate
    }

    // Timer
    override fun setupCountdownTimer(millsInFuture: Long, countdownInterval: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) {
        countDownTimerHandler.setupCountdownTimer(millsInFuture, countdownInterval, onTick, onFinish)
    }

    override fun setupTimer(
        type: TimerType,
        onFinish: () -> Unit,
    ) {
        countDownTimerHandler.setupTimer(type, onFinish)
    }

    override fun startTimer() {
        countDownTimerHandler.startTimer()
    }

    override fun stopTimer() {
        countDownTimerHandler.stopTimer()
    }

    override fun updateTimerIntervals(millisInFuture: Long, countdownInterval: Long) {
        countDownTimerHandler.updateTimerIntervals(millisInFuture, countdownInterval)
    }
}
