/*
 * Replays a device's recorded track on a Google Map. Once the map is ready, loadHistoryTrack asks
 * the view model for the picked date range, and handlePlaybackResult flattens the routes.
 * drawPolylineAndMarkers then fills the shared points list, the full grey track and the departure,
 * arrival and parking markers. The view model's play state drives a countdown timer whose ticks
 * call drawReplayPolyline, which walks currentReplayIndex through points, adding a colored segment
 * and moving the replay marker each step. The seekbar jumps that index, and clearAllResult resets
 * all shared state before each new load; anything touching mMap must wait for onMapReady.
 */
package vn.pelrevex.feature.device.playback.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.roundToInt
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseMapFragment
import vn.pelrevex.common.base.delegate.CountDownTimerHandler
import vn.pelrevex.common.base.delegate.CountDownTimerHandlerImpl
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.toast.ToastHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.common.views.datetime.DateTimePickerView
import vn.pelrevex.common.views.form.DateTimeRangePickerDialogFormView
import vn.pelrevex.common.views.infowindow.PlaybackInfoWindowAdapter
import vn.pelrevex.common.views.replay.MapControlPlaybackView
import vn.pelrevex.common.views.replay.PlaybackSummaryDialogView
import vn.pelrevex.common.views.replay.ReplayControlView
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.playback.DeviceRoute
import vn.pelrevex.domain.models.playback.PlaybackDevice
import vn.pelrevex.domain.models.playback.PlaybackPoint
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.domain.models.playback.PlaybackSummary
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.FragmentDevicePlaybackAdvancedBinding
import vn.pelrevex.feature.device.handler.BaseDeviceHandler
import vn.pelrevex.feature.device.handler.BaseDeviceHandlerImpl
import vn.pelrevex.feature.device.playback.PlaybackSetting
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseMapFragment::class)
class DevicePlaybackAdvancedFragment :
    Hilt_DevicePlaybackAdvancedFragment<FragmentDevicePlaybackAdvancedBinding>(),
    ReplayControlView.ClickListener,
    MapControlPlaybackView.EventListener,
    DateTimePickerView.ClickListener,
    CountDownTimerHandler by CountDownTimerHandlerImpl(),
    BaseDeviceHandler by BaseDeviceHandlerImpl() {
    // Instance Variables
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Index into points of the next point to replay. drawReplayPolyline increments it after each
     * step, handleSeekbarChanged sets it to the seek position, and resetPlayControlState and
     * clearAllResult put it back to 0.
     */
    private var currentReplayIndex: Int = 0

    private var deviceSelected: Device? = null
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    /**
     * Both come from the latest PlaybackResult; while the summary is null, no summary dialog is
     * shown.
     */
    private var playbackDevice: PlaybackDevice? = null
    private var playbackSummary: PlaybackSummary? = null
    private var polyline: Polyline? = null
    /**
     * Only one replay marker exists at a time: each step removes the old one before adding its
     * replacement.
     */
    private var replayMarker: Marker? = null
    private var replayMarkerOptions: MarkerOptions? = null

    /**
     * The view model is scoped to this fragment's own viewModelStore and is created lazily on
     * first access.
     */
    private val viewModel: DevicePlaybackAdvancedViewModel by
        OverridableLazy(
            createViewModelLazy(
                DevicePlaybackAdvancedViewModel::class,
                { viewModelStore },
                { defaultViewModelCreationExtras },
                { defaultViewModelProviderFactory },
            ),
        )

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentDevicePlaybackAdvancedBinding
        get() = FragmentDevicePlaybackAdvancedBinding::inflate

    /**
     * Length in milliseconds of one countdown round. The tick interval comes separately from the
     * replay speed, so a round gives about 10000 / delay ticks; a 1000 ms delay gives 10 replay
     * steps per round.
     */
    private val TIMER_REPLAY_INTERVAL = 10000L

    /**
     * routes holds every route of every date in the result, in order. points holds only the
     * replayable points with valid coordinates, as built by savePoint, and both the seekbar and
     * currentReplayIndex refer to positions in it.
     */
    private var routes: MutableList<DeviceRoute> = mutableListOf()
    private var points: MutableList<DevicePoint> = mutableListOf()

    private var terminalMarkers: MutableList<Marker> = mutableListOf() // only departure and arrival markers
    private var stopMarkers: MutableList<Marker> = mutableListOf() // only parking markers
    /**
     * Besides the real stop routes, drawPolylineAndMarkers adds synthetic stop entries at the
     * start and end of the track so the first and last entries can mark departure and arrival.
     */
    private var stopRoutes: MutableList<DeviceRoute> = mutableListOf() // only parking routes

    /**
     * Both are rebuilt for each result, and savePoint appends every valid point to both, so the
     * grey line and the fit-bound area always cover the same points.
     */
    private var polylineOptions = PolylineOptions()
    private var polylineBoundBuilder = LatLngBounds.Builder()

    /**
     * replayPoints is the path drawn so far, and its last element is where the next segment
     * starts. replayPolylineList keeps every two-point segment so all of them can be removed on
     * reset, seek or a new load.
     */
    private var replayPoints: MutableList<LatLng> = mutableListOf()
    private var replayPolylineList: MutableList<Polyline> = mutableListOf()
    private var currentSpeed = 1

    /**
     * Local copy of the display options: handlePlaybackSetting replaces it, and
     * onShowStopButtonClicked flips isShowStop.
     */
    private var setting = PlaybackSetting()

    /**
     * Stopping the timer here keeps ticks from drawing while the fragment is paused; the view
     * model's play state is left as it is.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * The map arrives asynchronously, so setup that needs mMap continues in onMapReady.
     */
    override fun setupView() {
        super.setupView()
        hideBottomNavigation()
        setupTopAppBarMenu()
        setupBottomSheet()
        // set parent view for snack bar
        setSnackbarParentView(binding.contextView)

        materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        // Map
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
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
     * Only observers that do not touch the map are bound here; map-dependent ones wait for
     * setupMapObservers, which runs after onMapReady.
     */
    override fun bindViewModel() {
        // Error
        viewModel.error
            .bindTo(toaster::showError)

        viewModel.showLoading
            .bindTo { showLoading(it) }

        viewModel.snackbarMessageId
            .bindTo { showSnackbar(it) }

        // Later device updates replace the selection, which the replay marker icon and the bottom
        // sheet read on each step.
        viewModel.device
            .bindTo { deviceSelected = it }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The app-wide selection gives the first device and title. fetchTrackingOne asks for fresh
        // data for it, which comes back through viewModel.device.
        deviceSelected = AppState.getInstance().selectedDevice
        binding.topAppBar.title = deviceSelected?.nameOrPlate

        binding.playbackControlView.updateUI(setting.isShowInfo, setting.isShowStop)
        // Initial speed is read from the control; later speed changes reach the timer through
        // onSpeedChanged instead.
        currentSpeed = binding.replayControlView.getCurrentPlaySpeed()

        deviceSelected?.let {
            viewModel.fetchTrackingOne(it.id.toString())
        }
    }

    private fun setupTopAppBarMenu() {
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The sheet starts collapsed, and its slide callback only adjusts map padding while the sheet
     * is moving.
     */
    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.isDraggable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                LogHelper.logDebug(
                    javaClass,
                    "onStateChanged to new state $newState",
                )
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                LogHelper.logDebug(
                    javaClass,
                    "onSlide with offset: $slideOffset",
                )
                val h: Float = bottomSheet.height.toFloat()
                // 1.0f.roundToInt() is 1, so offset is slideOffset times the sheet height; for
                // example, a 600 px sheet at offset 0.5 gives 300 px of bottom padding.
                val offset = slideOffset * h * 1.0f.roundToInt()
                LogHelper.logDebug(
                    javaClass,
                    "onSlide h=$h, offset=$offset",
                )

                // Padding changes only while the user drags or the sheet settles. The camera is
                // saved before setPadding and restored after it so the map view keeps the same
                // camera position as the padding changes.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING ||
                    bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING
                ) {
                    LogHelper.logDebug(
                        javaClass,
                        "moveMap with hOffset: $offset",
                    )
                    // save map camera
                    val cameraPosition = mMap.cameraPosition

                    // bottom padding for the sheet
                    mMap.setPadding(0, 0, 0, (offset * 1f).roundToInt())

                    // restore map camera
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }
        })
    }

    /**
     * Each tick draws one replay step, and the finish callback calls startTimer again, so replay
     * goes on round after round. It stops when stopTimer runs, either from a pause or from
     * drawReplayPolyline turning the play state off at the end of points.
     */
    private fun setupCountdownTimer() {
        val delayMillis = binding.replayControlView.getReplaySpeedDurationMillis()
        LogHelper.logDebug(
            DevicePlaybackAdvancedFragment::class.java,
            "timer setupCountdownTimer with tick: $delayMillis",
        )
        setupCountdownTimer(
            millsInFuture = TIMER_REPLAY_INTERVAL,
            countdownInterval = delayMillis,
            { tick ->
                LogHelper.logDebug(
                    DevicePlaybackAdvancedFragment::class.java,
                    "timer onTick: $tick",
                )
                drawReplayPolyline()
            },
            {
                startTimer()
            },
        )
    }

    /**
     * Called only from onMapReady, because these observers write to mMap and draw on it.
     */
    private fun setupMapObservers() {
        viewModel.geocodeAddress
            .bindTo { binding.bottomSheet.updateAddress(it) }
        viewModel.mapLayer
            .bindTo { mMap.mapType = it }
        viewModel.mapShowTraffic
            .bindTo { mMap.isTrafficEnabled = it }

        binding.mapZoomView.setOnZoomInClickListener {
            handleZoomActions(true, binding.mapZoomView)
        }
        binding.mapZoomView.setOnZoomOutClickListener {
            handleZoomActions(false, binding.mapZoomView)
        }

        viewModel.playbackResult
            .bindTo { handlePlaybackResult(it) }

        viewModel.isPlaying()
            .bindTo { handlePlayState(it) }

        viewModel.playbackSetting
            .bindTo { handlePlaybackSetting(it) }
    }

    /**
     * A null setting is ignored, so the current options stay in place.
     */
    private fun handlePlaybackSetting(setting: PlaybackSetting?) {
        LogHelper.logDebug(javaClass, "handlePlaybackSetting: $setting")
        if (setting != null) {
            this.setting = setting
            binding.playbackControlView.updateUI(setting.isShowInfo, setting.isShowStop)
        }
    }

    /**
     * The dialog starts from the current range. OK with a non-null range applies it and reloads
     * the track; a null range or Cancel leaves the range and the map unchanged. The shared builder
     * is reused, so setView replaces its previous content.
     */
    private fun showDateTimeMaterialDialog() {
        val calendarRange: CalendarRange? = binding.dateTimePickerView.getCalendarRange()
        val dto = DateTimeRangePickerDialogFormView(requireContext(), childFragmentManager)
        calendarRange?.let(dto::setCalendarRange)

        materialAlertDialogBuilder.setView(dto)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val newCalendar = dto.getCalendarRange()

                newCalendar?.let {
                    binding.dateTimePickerView.setCurrentDate(newCalendar.start, newCalendar.end)
                    loadHistoryTrack()
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Nothing happens before a track with points is loaded. If the replay has already reached the
     * end, the drawn path is reset so play starts again from the first point; with 50 points and
     * the index at 50, the index goes back to 0.
     */
    private fun handlePlayState(isPlaying: Boolean) {
        LogHelper.logDebug(
            DevicePlaybackAdvancedFragment::class.java,
            "handlePlayState $isPlaying, isEmpty: ${points.isEmpty()}",
        )

        if (points.isEmpty()) return

        if (isPlaying && currentReplayIndex >= points.size) {
            resetPlayControlState()
        }

        binding.replayControlView.updatePlayState(isPlaying)

        if (isPlaying) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    /**
     * One timer tick. With fewer than two points there is nothing to animate, so the seekbar is
     * filled, play stops and the summary shows; reaching the end does the same. Otherwise the step
     * appends the point, draws a segment from the previous drawn point, replaces the marker, and
     * updates the seekbar and bottom sheet. A point without valid coordinates still advances the
     * index and the sheet.
     */
    private fun drawReplayPolyline() {
        LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "drawReplayPolyline $currentReplayIndex")
        val size = points.size
        if (size < 2) {
            LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "updateSeekbarProgress: $size")

            binding.replayControlView.updateSeekbarProgress(size)
            binding.replayControlView.updateSeekbarMaxValue(size)
            viewModel.setPlayState(false)
            showPlaybackSummaryDialog()
            return
        }

        if (currentReplayIndex >= size) {
            viewModel.setPlayState(false)
            showPlaybackSummaryDialog()
            return
        }

        val point = points[currentReplayIndex]
        val newPoint: LatLng? = MapUtility.getLatLng(point.lat, point.lng)
        // The last drawn point is read before the new one is added, so the segment joins the
        // previous position to the new one.
        val lastPoint: LatLng? = replayPoints.lastOrNull()

        if (newPoint != null) {
            // The wrapper is attached as the marker's tag, so marker clicks can reach the replayed
            // point.
            val playbackPoint = PlaybackPoint(point, false, null)
            replayPoints.add(newPoint)
            replayMarker?.remove()

            createReplayLineSegment(lastPoint, newPoint)

            val latLng: LatLng? = MapUtility.getLatLng(point.lat, point.lng)
            // A missing location direction falls back to 0 for the marker's heading.
            val direction = playbackPoint.location?.direction ?: 0
            if (latLng != null) {
                val options =
                    MapUtility.createMarkerReplay(requireContext(), latLng, direction, deviceSelected)
                replayMarkerOptions = options
                replayMarker = mMap.addMarker(options)
                replayMarker?.let {
                    it.tag = playbackPoint
                    val curLatLng = it.position
                    keepMarkerOnVisibleRegion(curLatLng)
                }
            }
        }

        // Progress is set before the increment, so it shows the index of the point just drawn.
        binding.replayControlView.updateSeekbarProgress(currentReplayIndex)

        // update index, time
        currentReplayIndex++
        binding.bottomSheet.updateUI(point, deviceSelected, playbackDevice)
    }

    /**
     * The first point after a reset has no predecessor and draws no line. Each segment is its own
     * polyline at zIndex 2, drawn above the full track at zIndex 1.
     */
    private fun createReplayLineSegment(previousPoint: LatLng?, newPoint: LatLng) {
        if (previousPoint == null) {
            return
        }

        val clrlinePolyline: Int = R.color.colorCarStop
        val color = ContextCompat.getColor(requireContext(), clrlinePolyline)

        val lineStyle = PolylineOptions().apply {
            color(color)
            width(6f)
            zIndex(2f)
            addAll(listOf(previousPoint, newPoint))
        }
        val lineNew = mMap.addPolyline(lineStyle)
        replayPolylineList.add(lineNew)
    }

    /**
     * Does nothing until the map is ready and shows a toast when no track is loaded. The bounds
     * come from the points that savePoint included, and a single point leaves the camera where it
     * is.
     */
    private fun handleFitBound() {
        if (!mapIsReady) return
        val size = points.size

        if (points.isEmpty()) {
            val msg = resources.getString(R.string.common_no_data)
            ToastHelper.showToastMessageCenter(requireContext(), msg)
            return
        }

        if (size > 1) {
            // move camera
            val bounds = polylineBoundBuilder.build()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
            mMap.moveCamera(cameraUpdate)
        }
    }

    /**
     * Removes the drawn replay path and sets the index back to 0, keeping the full track and the
     * markers. The replay marker is replaced on the next draw step.
     */
    private fun resetPlayControlState() {
        currentReplayIndex = 0
        replayPoints.clear()
        replayPolylineList.forEach { lineOld ->
            lineOld.remove()
        }
        replayPolylineList.clear()
        val size = points.size
        binding.replayControlView.updateSeekbarMaxValue(size)
        binding.replayControlView.updateSeekbarProgress(currentReplayIndex)
    }

    /**
     * Pauses playback first, and ignores positions past the last point. replayPoints restarts with
     * the chosen point, so the next tick draws from there. Seeking to 20 places the marker at
     * points[20]. The next tick then draws points[20] again as a zero-length segment and moves the
     * index to 21. Segments before the seek point are not redrawn.
     */
    private fun handleSeekbarChanged(position: Int) {
        viewModel.setPlayState(false)

        if (position >= points.size) return

        currentReplayIndex = position
        val point = points[position]

        // reset replay data
        replayPoints.clear()
        replayMarker?.remove()
        replayPolylineList.forEach { lineOld ->
            lineOld.remove()
        }
        replayPolylineList.clear()

        // create the first replay point and marker
        val playbackPoint = PlaybackPoint(point, false, null)
        val latLng: LatLng? = MapUtility.getLatLng(point.lat, point.lng)
        val direction = playbackPoint.location?.direction ?: 0
        if (latLng != null) {
            val options =
                MapUtility.createMarkerReplay(requireContext(), latLng, direction, deviceSelected)
            replayMarkerOptions = options
            replayMarker = mMap.addMarker(options)
            replayMarker?.let {
                it.tag = playbackPoint
                val curLatLng = it.position
                keepMarkerOnVisibleRegion(curLatLng)
            }
            replayPoints.add(latLng)
            viewModel.getAddress(latLng)
        }

        binding.bottomSheet.updateUI(point, deviceSelected, playbackDevice)
    }

    private fun showLoading(isLoading: Boolean) {
        LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "showLoading $isLoading")
        // Passes the flag to the layout's loading binding variable.
        binding.setIsLoading(isLoading)
    }

    /**
     * mMap and mapIsReady must be set before the observers, the timer and loadHistoryTrack run,
     * because each of them uses mMap or checks mapIsReady.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapIsReady = true

        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        // assign custom InfoWindowAdapter to mMap to add own style
        mMap.setInfoWindowAdapter(PlaybackInfoWindowAdapter())

        // assign custom Click Listener
        mMap.setOnMarkerClickListener(this)
        mMap.setOnMapClickListener(this)
        mMap.setOnCameraIdleListener(this)

        setupMapObservers()

        setupCountdownTimer()

        LogHelper.logDebug(
            DevicePlaybackAdvancedFragment::class.java,
            "move map to device's location",
        )

        // Prompt the user for permission.
        getLocationPermission()
        getDeviceLocation()

        loadHistoryTrack()
    }

    /**
     * Returning true consumes the click, which stops the map's default marker handling such as
     * opening the info window. While replay is playing, clicks are ignored completely; otherwise
     * the camera moves to the marker and its address is looked up.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // cannot to click on marker when playing timer
        if (viewModel.isPlaying().value) {
            return true
        }
        // animate camera move
        val cu = CameraUpdateFactory.newLatLng(marker.position)
        mMap.animateCamera(cu)

        // tag: PlaybackPoint
        viewModel.getAddress(marker.position)

        return true
    }

    override fun onMapClick(latLng: LatLng) {
        super.onMapClick(latLng)
    }

    /**
     * mMap.clear removes every drawn marker and polyline at once. The lists are cleared too so
     * later draws and toggles do not work on removed objects. The index goes to 0 and both panels
     * reset.
     */
    private fun clearAllResult() {
        mMap.clear()

        routes.clear()
        points.clear()
        stopRoutes.clear()
        stopMarkers.forEach { it.remove() }
        stopMarkers.clear()
        terminalMarkers.forEach { it.remove() }
        terminalMarkers.clear()

        replayPoints.clear()
        replayPolylineList.forEach { lineOld -> lineOld.remove() }
        replayPolylineList.clear()
        currentReplayIndex = 0

        binding.replayControlView.resetUI()
        binding.bottomSheet.resetUI()
    }

    /**
     * togglePlayState runs only while playing, so this always ends in the paused state. The map is
     * cleared before the request, and the data arrives through playbackResult into
     * handlePlaybackResult; with no selected device, no request is made.
     */
    private fun loadHistoryTrack() {
        if (!mapIsReady) return
        if (viewModel.isPlaying().value) {
            viewModel.togglePlayState()
        }
        clearAllResult()
        val dateFrom = binding.dateTimePickerView.getCurrentDateFromStr()
        val dateTo = binding.dateTimePickerView.getCurrentDateToStr()

        LogHelper.logDebug("loading playback from: $dateFrom , to: $dateTo")

        deviceSelected?.let {
            viewModel.getPlayback(
                it.id.toString(),
                dateFrom,
                dateTo,
            )
        }
    }

    /**
     * Clears the map again so a repeated result is not drawn on top of an earlier one.
     * result.routes is a list of per-date groups, and a null list counts as empty. Drawing errors
     * are reported to Sentry and not thrown further.
     */
    private fun handlePlaybackResult(result: PlaybackResult) {
        LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "handlePlaybackResult $result")
        clearAllResult()

        playbackDevice = result.device
        playbackSummary = result.summary

        // aggregate the routes of all dates into a single list
        (result.routes ?: emptyList()).forEach {
            routes.addAll(it.routes)
        }

        if (routes.isEmpty()) {
            displayToastMessage(R.string.common_no_data)
            // move map to current position
            getDeviceLocation()
        } else {
            try {
                drawPolylineAndMarkers()
            } catch (e: Exception) {
                SentryHelper.capture(e)
            }
        }
    }

    /**
     * Does nothing before the map is ready, and reports any error to Sentry. Movement routes with
     * a positive distance add all their points; zero-distance movement routes and stop routes add
     * only their end point. Routes that are neither add no points. Each saved point's distance is
     * overwritten with the running total, so segment distances 1.2, 0.5 and 0.3 are stored as 1.2,
     * 1.7 and 2.0.
     */
    private fun drawPolylineAndMarkers() {
        if (!mapIsReady) return
        try {
            polylineBoundBuilder = LatLngBounds.builder()

            // setup polylineOptions
            polylineOptions = PolylineOptions()
            polylineOptions.startCap(RoundCap())
            polylineOptions.endCap(RoundCap())
            polylineOptions.color(ContextCompat.getColor(requireContext(), R.color.colorDarkGrey))
            polylineOptions.width(8f)
            polylineOptions.zIndex(1f)

            // setup first stop point as the first point
            val firstRoute = routes.first()
            // If the track does not open with a stop, a synthetic stop at the first route's start
            // is added, so the departure marker sits where movement began.
            if (!firstRoute.isStopRoute) {
                val newRoute = DeviceRoute(
                    "stop",
                    emptyList(),
                    firstRoute.start,
                    firstRoute.start,
                    null,
                    null,
                )
                stopRoutes.add(newRoute)
            }

            var distance = 0.00
            routes.forEach {
                if (it.isMovementRoute) {
                    if ((it.distance ?: 0.0) > 0.0) {
                        it.points.forEach { point ->
                            distance += point.distance ?: 0.0
                            point.distance = distance
                            savePoint(point)
                        }
                    } else {
                        it.end?.let { point ->
                            distance += point.distance ?: 0.0
                            point.distance = distance
                            savePoint(point)
                        }
                    }
                } else if (it.isStopRoute) {
                    stopRoutes.add(it)

                    it.end?.let { point ->
                        distance += point.distance ?: 0.0
                        point.distance = distance
                        savePoint(point)
                    }
                }
            }

            // setup the last stop point as the last point
            val lastRoute = routes.last()
            // Likewise, a track ending in movement or lost signal gets a synthetic stop at its
            // end, which becomes the arrival marker.
            if (lastRoute.isMovementRoute || lastRoute.isLostSignalRoute) {
                val newRoute = DeviceRoute(
                    "stop",
                    emptyList(),
                    lastRoute.end,
                    lastRoute.end,
                    null,
                    null,
                )
                stopRoutes.add(newRoute)
            }

            // The line is added only after every point is saved, so it shows the whole track.
            polyline = mMap.addPolyline(polylineOptions)

            // add stop point as markers
            drawStopMarkers()

            val size = points.size

            binding.bottomSheet.updateEmptyView(size == 0)

            LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "Total Points: $size")
            // With two or more points the camera fits the whole track and the seekbar gets its
            // range. With one point the map just centers on the first point. With none, a
            // toast shows and the map goes to the device location.
            if (size >= 2) {
                // move camera
                val bounds = polylineBoundBuilder.build()
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                mMap.moveCamera(cameraUpdate)

                binding.replayControlView.updateSeekbarMaxValue(size)
            } else if (size >= 1) {
                points.first().let { point ->
                    MapUtility.getLatLng(point.lat, point.lng)?.let { latLng ->
                        moveMap(latLng)
                    }
                }
            } else {
                val msg = resources.getString(R.string.common_no_data)
                ToastHelper.showToastMessageCenter(requireContext(), msg)
                // move to user location
                getDeviceLocation()
            }

            // show the first point
            if (size > 0) {
                points.first().let { point ->
                    LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "showFirstPoint $point")
                    binding.bottomSheet.updateUI(point, deviceSelected, playbackDevice)

                    // Expanding the sheet shows the first point's details, and the slide callback
                    // updates the map padding for it.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    MapUtility.getLatLng(point.lat, point.lng)?.let { latLng ->
                        viewModel.getAddress(latLng)
                    }
                }
            }
        } catch (e: Throwable) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Points without a valid LatLng are dropped entirely, which keeps points, the polyline and the
     * bounds in step with each other.
     */
    private fun savePoint(point: DevicePoint) {
        val latLng: LatLng = MapUtility.getLatLng(point.lat, point.lng) ?: return

        points.add(point)

        polylineOptions.add(latLng)
        polylineBoundBuilder.include(latLng)
    }

    /**
     * Entry 0 becomes the departure marker, the last entry the arrival marker, and the rest
     * parking markers. Parking markers follow isShowStop and are the only ones stored in
     * stopMarkers. With a single stop route only the departure marker is drawn. Entries without a
     * valid start are skipped but still count toward the indices.
     */
    private fun drawStopMarkers() {
        if (!mapIsReady) return
        val size = stopRoutes.size

        stopRoutes.forEachIndexed { index, route ->
            val latLng: LatLng = MapUtility.getLatLng(
                route.start?.lat,
                route.start?.lng,
            ) ?: return@forEachIndexed

            if (index == 0) {
                // first - departure
                val options = MapUtility.createMarkerDeparture(requireContext(), latLng)
                mMap.addMarker(options)?.let { marker ->
                    marker.tag = PlaybackPoint(null, true, route)
                    terminalMarkers.add(marker)
                }
            } else if (index == size - 1) {
                // last - arrival

                val options = MapUtility.createMakerDestination(requireContext(), latLng)
                mMap.addMarker(options)?.let { marker ->
                    marker.tag = PlaybackPoint(null, true, route)
                    terminalMarkers.add(marker)
                }
            } else {
                // stop
                val options = MapUtility.createMarkerParking(requireContext(), latLng)
                mMap.addMarker(options)?.let { marker ->
                    marker.isVisible = setting.isShowStop
                    stopMarkers.add(marker)
                    marker.tag = PlaybackPoint(null, true, route)
                }
            }
        }
    }

    override fun onCameraIdle() {
    }

    override fun onPlayPauseButtonClick() {
        viewModel.togglePlayState()
    }

    /**
     * The running timer stops and the play state turns off, and the new tick interval applies to
     * the next round; replay waits for the user to press play again.
     */
    override fun onSpeedChanged(speed: Int) {
        // stop current Timer
        stopTimer()

        // update new speed
        val delayMillis = binding.replayControlView.getReplaySpeedDurationMillis()
        LogHelper.logDebug(
            DevicePlaybackAdvancedFragment::class.java,
            "timer onSpeedChanged newTick = $delayMillis",
        )

        // reset player
        val isPlaying = false
        viewModel.setPlayState(isPlaying)

        updateTimerIntervals(TIMER_REPLAY_INTERVAL, delayMillis)
    }

    override fun onSeekbarChanged(progress: Int) {
        handleSeekbarChanged(progress)
    }

    override fun onSearchButtonClick() {
        loadHistoryTrack()
    }

    override fun onDateButtonClick() {
        LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "onDateButtonClick")

        showDateTimeMaterialDialog()
    }

    override fun onSelectedDateChange(
        dateFrom: Calendar,
        dateTo: Calendar,
    ) {
        LogHelper.logDebug(DevicePlaybackAdvancedFragment::class.java, "onSelectedDateChange $dateFrom - $dateTo")
        loadHistoryTrack()
    }

    /**
     * Nothing shows without a summary. The shared builder's view is replaced with a fresh summary
     * view each time.
     */
    private fun showPlaybackSummaryDialog() {
        val summary = playbackSummary ?: return
        val dto = PlaybackSummaryDialogView(requireContext(), summary)

        materialAlertDialogBuilder.setView(dto)
            .setPositiveButton(R.string.common_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onShowInfoButtonClicked() {
        if (playbackSummary != null) {
            showPlaybackSummaryDialog()
        }
    }

    /**
     * The flip is applied to the markers right away and then passed to the view model to keep the
     * setting.
     */
    override fun onShowStopButtonClicked() {
        setting.isShowStop = !setting.isShowStop
        LogHelper.logDebug(javaClass, "new setting: $setting")

        toggleStopMarkers(setting.isShowStop)
        viewModel.updatePlaybackSetting(setting)
    }

    /**
     * Only parking markers change; departure and arrival markers stay visible.
     */
    private fun toggleStopMarkers(isShow: Boolean) {
        stopMarkers.forEach {
            it.isVisible = isShow
        }
    }
}
