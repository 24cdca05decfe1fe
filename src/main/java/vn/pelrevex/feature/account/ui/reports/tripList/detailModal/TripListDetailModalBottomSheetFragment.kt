/*
 * Shows one HistoryTrip in a full-height bottom sheet, with a map of its route, start and end
 * markers, and a fuel-level line chart when the trip has fuel data. The trip passed to the
 * constructor drives everything; without it the sheet dismisses itself before any view exists. The
 * map is requested in onViewCreated, and only when onMapReady fires are the playback and
 * fuel-chart flows observed and loaded, so results arriving through those flows always find mMap
 * assigned. Route points are gathered into polylineOptions, polylineBoundBuilder and points, then
 * drawn as one polyline. Fuel readings pass through getLineData into drawChart.
 */
package vn.pelrevex.feature.account.ui.reports.tripList.detailModal

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.playback.DeviceRoute
import vn.pelrevex.domain.models.playback.PlaybackResult
import vn.pelrevex.domain.models.playback.RouteType
import vn.pelrevex.domain.models.report.trip.HistoryTrip
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor
import vn.pelrevex.domain.models.sensor.fuel.FuelPoint
import vn.pelrevex.feature.account.databinding.BottomSheetModalTripListDetailBinding
import vn.pelrevex.feature.account.ui.reports.ChartDetail
import vn.pelrevex.feature.account.ui.reports.fuelChart.ChartPointDisplayData
import vn.pelrevex.feature.account.ui.reports.fuelChart.TimeAxisFormatter
import vn.pelrevex.feature.account.views.LineMarkerView
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.base.BaseBottomSheetDialogFragment
import vn.pelrevex.feature.share.handler.BaseMapHandler
import vn.pelrevex.feature.share.handler.BaseMapHandlerImpl
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl
import vn.pelrevex.feature.share.util.OverridableLazy

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class TripListDetailModalBottomSheetFragment(private var historyTrip: HistoryTrip? = null) :
    Hilt_TripListDetailModalBottomSheetFragment(), BaseReportHandler by BaseReportHandlerImpl(),
    OnMapReadyCallback, BaseMapHandler by BaseMapHandlerImpl() {

    /**
     * Assigned in setupBottomSheetBehaviour and attached to the sheet container, not to this
     * fragment's own view.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Binding view in current fragment.
     */
    private lateinit var binding: BottomSheetModalTripListDetailBinding

    /**
     * The view model of current fragment.
     */
    private val viewModel: TripListDetailViewModel by OverridableLazy(viewModels<TripListDetailViewModel>())

    /**
     * Assigned only in onMapReady. Any other use must be guarded by mapIsReady, because reading
     * this lateinit field before the map callback would throw.
     */
    lateinit var mMap: GoogleMap
    private var mapIsReady = false
    /**
     * Holds the drawn route so that the next playback result can remove it before drawing a
     * replacement.
     */
    private var polyline: Polyline? = null
    /**
     * Collects every device point added to the route, and its size decides whether the camera is
     * fitted to the bounds.
     */
    private val points: MutableList<DevicePoint> = mutableListOf()
    /**
     * polylineOptions and polylineBoundBuilder are replaced at the start of each
     * handlePlaybackResult and filled by addPointForRoute.
     */
    private var polylineOptions = PolylineOptions();
    private var polylineBoundBuilder = LatLngBounds.builder();

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null with no inflated binding also means onViewCreated is not called, so none
        // of the binding-dependent setup runs for a sheet without a trip.
        if (historyTrip == null) {
            dismiss()
            return null;
        }

        binding = BottomSheetModalTripListDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup view presentation.
     */
    private fun setupViews(view: View) {
        LogHelper.logDebug(javaClass, "setupView")
        // These are only the starting flags. showLoading and onMapReady overwrite isLoading later.
        binding.hasItems = true
        binding.isLoading = false

        // The layout must contain a SupportMapFragment with id mapView, or this cast throws.
        // getMapAsync answers later through onMapReady.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        setupBottomSheetBehaviour(view)
    }

    private fun setupBottomSheetBehaviour(view: View) {
        // The bottom sheet behavior lives on the parent container of the inflated content, so it
        // is looked up there.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.isHideable = true
        // With dragging off and the state forced to expanded, the user cannot collapse the sheet
        // by swiping, and btnClose stays the visible way to close it.
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Uses the full display height from system resources so the sheet content fills the
        // screen.
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Bind view model to ui.
     */
    private fun bindViewModel() {
        // Each collector is tied to the view lifecycle. It runs only while the view is at least
        // STARTED, restarts after returning, and ends when the view is destroyed.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.toastMessageId.collect { messageId ->
                        messageId?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.showLoading.collect { isLoading ->
                        binding.isLoading = isLoading
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.userProfile.collect { }
                }
            }
        }

        binding.btnClose.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Setup view properties.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupViews must run before bindViewModel. It starts the map request whose callback later
        // loads the data.
        super.onViewCreated(view, savedInstanceState)
        setupTopAppBarMenu()
        setupViews(view)
        bindViewEvents()
        bindViewModel()
        updateNavTitle()
    }

    /**
     * Setup top app bar menu
     */
    private fun setupTopAppBarMenu() {

    }

    /**
     * Bind specific view events.
     */
    private fun bindViewEvents() {

    }

    private fun updateNavTitle() {

    }

    /**
     * Observe playback and fuel chart data from the view model.
     */
    private fun setupMapObservers() {
        // Called only from onMapReady, so playback results handled here never meet an unready map.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.playbackResult.collect { result ->
                        result?.let { handlePlaybackResult(it) }
                    }
                }
            }
        }
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only the first chart sensor is drawn. A null or empty list leaves the chart
                    // untouched.
                    viewModel.fuelCharts.collect { charts ->
                        charts?.firstOrNull()?.let { handleFuelChart(it) }
                    }
                }
            }
        }
    }

    /**
     * Draw the route of the [PlaybackResult] on the map.
     */
    fun handlePlaybackResult(result: PlaybackResult) {
        LogHelper.logDebug(
            javaClass,
            "handlePlaybackResult: ${result.summary}"
        )
        // Before the map exists, the result is dropped without drawing anything.
        if (!mapIsReady) return

        // The old line is removed and the bounds builder reset, so a previous route neither stays
        // on screen nor widens the new bounds.
        polyline?.remove()
        polylineBoundBuilder = LatLngBounds.builder()
        points.clear()

        polylineOptions = PolylineOptions()
        polylineOptions.color(
            ContextCompat.getColor(
                requireContext(), R.color.colorCarRun
            )
        )
        polylineOptions.width(8f)
        polylineOptions.zIndex(1f)

        // Routes are walked in the order given. The single polyline links every added point in
        // that order, so stop positions join the moving segments on either side.
        result.routes?.forEach { routes ->
            routes.routes.forEach { route -> addPointForRoute(route) }
        }

        polyline = mMap.addPolyline(polylineOptions)

        val totalPoints = points.size
        LogHelper.logDebug(javaClass, "Total Points: $totalPoints")
        // Bounds are fitted only above two points. With one or two points, for example, the camera
        // stays centred on the start marker placed in onMapReady.
        if (totalPoints > 2) {
            val bound = polylineBoundBuilder.build();
            fitBound(mMap, bound)
        }
    }

    /**
     * add mapList device point from [DeviceRoute] to polyline
     */
    private fun addPointForRoute(route: DeviceRoute) {
        // A STOP contributes only its start position and a ROUTE contributes all of its points.
        // Any other type adds nothing. Points whose coordinates MapUtility.getLatLng cannot turn
        // into a LatLng are skipped, keeping polylineOptions, the bounds and points in step.
        val routeType = route.parseRouteType()
        LogHelper.logDebug(
            javaClass,
            "addPointForRoute: ${routeType.name}"
        )
        when (routeType) {
            RouteType.STOP -> {
                route.start?.let {
                    MapUtility.getLatLng(it.lat, it.lng)?.let { latLng ->
                        polylineOptions.add(latLng)
                        polylineBoundBuilder.include(latLng)
                        points.add(it)
                    }
                }
            }

            RouteType.ROUTE -> {
                route.points.forEach { devicePoint ->
                    MapUtility.getLatLng(devicePoint.lat, devicePoint.lng)?.let { latLng ->
                        polylineOptions.add(latLng)
                        polylineBoundBuilder.include(latLng)
                        points.add(devicePoint)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A missing maxValue falls back to Float.MAX_VALUE, and missing details give an empty list, so
     * drawChart still runs but with no entries.
     */
    fun handleFuelChart(item: FuelChartSensor) {
        val unitName = item.unit
        binding.tvSensorName.text = item.name ?: ""
        binding.tvSensorUnit.text = unitName
        val maxValue = item.maxValue ?: Float.MAX_VALUE
        val dataPoints = item.details ?: listOf()
        LogHelper.logDebug(
            javaClass, "dataPoints: ${dataPoints.size}, maxValue: $maxValue"
        )
        drawChart(binding.fuelChart, maxValue, unitName, dataPoints)
    }

    /**
     * Runs once the map from getMapAsync is ready. Rotation, tilt and the my-location button are
     * switched off, observers are started before the loads are requested, and the chart section is
     * shown and fetched only when the trip has fuel records.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map
        mapIsReady = true
        binding.isLoading = false

        mMap.uiSettings.isRotateGesturesEnabled = false
        mMap.uiSettings.isTiltGesturesEnabled = false
        mMap.uiSettings.isMyLocationButtonEnabled = false

        setupMapObservers()
        historyTrip?.let {
            viewModel.getPlayback(it)
            val hasFuel = !it.fuels.isNullOrEmpty()
            binding.chartView.isVisible = hasFuel
            if (hasFuel) {
                viewModel.fetchReportFuelChart(it)
            }
        }

        // The start gets marker "A" and the camera is centred there. The end gets marker "B"
        // without moving the camera. A null coordinate skips its marker.
        val startPoint = MapUtility.getLatLng(historyTrip?.startlatitude, historyTrip?.startlongitude)
        if (startPoint != null) {
            val options = MapUtility.createMarkerPoint(requireContext(), startPoint, "A");
            mMap.addMarker(options)
            moveMapCameraCenter(startPoint, mMap)
        }

        val endPoint = MapUtility.getLatLng(historyTrip?.stoplatitude, historyTrip?.stoplongitude)
        if (endPoint != null) {
            val options = MapUtility.createMarkerPoint(requireContext(), endPoint, "B");
            mMap.addMarker(options)
        }
    }

    private fun drawChart(
        lineChart: LineChart,
        max: Float,
        unitName: String?,
        dataPoints: List<FuelPoint>,
    ) {
        lineChart.setTouchEnabled(true)
        lineChart.setDragEnabled(true)
        lineChart.setScaleEnabled(true)
        lineChart.setAutoScaleMinMaxEnabled(true)
        lineChart.setDrawBorders(false)
        lineChart.setDrawGridBackground(false)

        lineChart.legend.isEnabled = false
        lineChart.setTouchEnabled(true)

        val chartDetail = this.getLineData(dataPoints, unitName)
        lineChart.data = chartDetail.data

        // The capacity is shown with at most one decimal, for example 45.67 becomes "45.7" and
        // 50.0 becomes "50".
        val df = DecimalFormat("#.#")
        val formattedMax = df.format(max.toDouble())
        val maxLabel = "${resources.getString(R.string.fuel_chart_capacity)} : $formattedMax ($unitName)"
        val limitLine = LimitLine(max, maxLabel)
        limitLine.lineWidth = 1f
        limitLine.enableDashedLine(10f, 10f, 0f)
        limitLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitLine.lineColor = Color.parseColor("#CC0000")
        limitLine.textSize = 10f

        val leftYAxis = lineChart.axisLeft
        leftYAxis.removeAllLimitLines() // reset all leftYAxis limit lines to avoid overlapping lines
        // The axis tops out 10 percent above the capacity, so a capacity of 50 gives an axis from
        // 0 to 55 and leaves room for the limit line label.
        if (max < Float.MAX_VALUE) leftYAxis.axisMaximum = (max * 1.1).toFloat() else leftYAxis.resetAxisMaximum()
        leftYAxis.axisMinimum = 0f
        leftYAxis.enableGridDashedLine(10f, 10f, 0f)
        // Drawing the capacity line behind the data keeps the fuel curve visible where they
        // overlap.
        leftYAxis.setDrawLimitLinesBehindData(true)
        if (max < Float.MAX_VALUE) leftYAxis.addLimitLine(limitLine) // add limit line
        leftYAxis.textColor = ContextCompat.getColor(requireContext(), R.color.fuel_chart_line)

        //disable right yAxis
        lineChart.axisRight.isEnabled = false

        //format timestamp labels
        val xAxis = lineChart.xAxis
        // The x values formatted here are the seconds after the first reading that getLineData
        // stores as floats (a float can't hold a whole UTC timestamp to the second).
        xAxis.setValueFormatter(TimeAxisFormatter(dataPoints.firstNotNullOfOrNull { it.timestampUtc } ?: 0L))
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.fuel_chart_line)

        // The marker view is shown when a point is highlighted by touch.
        val marker = LineMarkerView(requireContext())
        lineChart.marker = marker

        //description location
        val description = lineChart.description
        // The description text comes from the account module's strings, while the capacity label
        // above uses the shared module's strings.
        description.text = requireContext().getString(vn.pelrevex.feature.account.R.string.fuel_chart_description)
        description.setPosition(535f, 25f)

        // don't forget to refresh the drawing
        lineChart.invalidate()
    }

    /**
     * Readings without a timestamp are skipped entirely, and a null volume is plotted as 0. Each
     * kept reading adds one formatted time label and one entry at the same index, and the entry
     * carries the time string and unit as display data.
     */
    private fun getLineData(dataPoints: List<FuelPoint>, unitName: String?): ChartDetail {
        val xAxisLabels = mutableListOf<String>()
        val lineChartDataSet: MutableList<Entry> = ArrayList()
        val startTime = dataPoints.firstNotNullOfOrNull { it.timestampUtc } ?: 0L

        for (data in dataPoints) {
            val utcTime = data.timestampUtc
            if (utcTime != null) {
                val volume = (data.volume ?: 0.0)
                val itemValue = DateTimeHelper.timeUtcToHHmmssString(utcTime)
                xAxisLabels.add(itemValue)
                lineChartDataSet.add(
                    Entry(
                        (utcTime - startTime).toFloat(), volume.toFloat(),ChartPointDisplayData(itemValue, unitName ?: "")
                    )
                )
            }
        }

        // The label is empty because drawChart turns the legend off.
        val dataSet = LineDataSet(lineChartDataSet, "")

        //set up background of chart
        dataSet.fillColor = ContextCompat.getColor(requireContext(), vn.pelrevex.feature.account.R.color.fuel_chart_fill)
        dataSet.color = ContextCompat.getColor(requireContext(), vn.pelrevex.feature.account.R.color.fuel_chart_line)
        dataSet.lineWidth = 1.95f
        // The area under the line is filled with the fill colour at alpha 110 out of 255, so it is
        // partly transparent.
        dataSet.setDrawFilled(true)

        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)

        dataSet.setDrawCircleHole(false)
        dataSet.setDrawHighlightIndicators(true)
        dataSet.fillAlpha = 110
        dataSet.valueTextSize = 11f

        return ChartDetail(xAxisLabels, LineData(dataSet))
    }

    companion object {
        /**
         * A fixed string for callers that need to identify this sheet, for example when showing
         * it.
         */
        const val TAG = "TripListDetailModalBottomSheetFragment"
    }
}
