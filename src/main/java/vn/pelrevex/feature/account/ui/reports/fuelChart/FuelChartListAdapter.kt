/*
 * Renders one card per fuel sensor in a RecyclerView. Each card shows a MPAndroidChart line chart
 * of the sensor's readings, a summary of distance, filled, drained and consumed fuel, and a nested
 * list of fuel changes. updateList swaps the whole sensor list and rebinds every row. bind then
 * runs drawChart, getSummary and updateFuelChangeUI on the same FuelChartSensor. Before plotting,
 * filterNoiseData rewrites single-point engine state blips in the sensor's own FuelPoint objects,
 * so the chart and any later bind see the smoothed values. Taps in a nested list reach the
 * ViewHolder and are passed on to the listener given through setListener or setup.
 */
package vn.pelrevex.feature.account.ui.reports.fuelChart

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.DecimalFormat
import kotlin.math.absoluteValue
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.sensor.fuel.FuelChange
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSummary
import vn.pelrevex.domain.models.sensor.fuel.FuelPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterFuelChartListBinding
import vn.pelrevex.feature.account.ui.reports.ChartDetail
import vn.pelrevex.feature.account.views.LineMarkerView

class FuelChartListAdapter : RecyclerView.Adapter<FuelChartListAdapter.ViewHolder>() {
    /**
     * Null until setListener or setup runs, so fuel change taps that arrive before then are
     * dropped by the safe call in onFuelChangeItemClicked.
     */
    private var mClickListener: EventListener? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Starts empty, so getItemCount returns 0 until updateList is called.
     */
    private var sensorItems: List<FuelChartSensor> = listOf()

    private fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setListener(itemClickListener: EventListener) {
        this.mClickListener = itemClickListener
    }


    fun setup(listener: EventListener, recyclerView: RecyclerView) {
        setListener(listener)
        setRecyclerView(recyclerView)
    }

    /**
     * Replaces the list reference without copying it and signals a full data change, so every
     * visible row is rebound and its chart redrawn.
     */
    fun updateList(items: List<FuelChartSensor>) {
        this.sensorItems = items
        notifyDataSetChanged()
    }

    /**
     * Positions come from RecyclerView and stay below getItemCount; any other index throws
     * IndexOutOfBoundsException.
     */
    private fun getItem(id: Int): FuelChartSensor {
        return sensorItems[id]
    }

    override fun getItemCount(): Int {
        return sensorItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // generic binding is then cast to the generated type for this layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_fuel_chart_list, parent, false
        )
        return ViewHolder(
            binding as ViewAdapterFuelChartListBinding,
            parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Receives a FuelChange tapped in the nested list of any row.
     */
    interface EventListener {
        fun onFuelChangeClicked(item: FuelChange)
    }

    /**
     * Each ViewHolder is the click listener for its own nested fuel change adapter.
     */
    inner class ViewHolder(
        private val binding: ViewAdapterFuelChartListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root), FuelChangeListAdapter.EventListener {
        /**
         * The nested adapter's position is dropped; only the FuelChange goes on to the outer
         * listener.
         */
        override fun onFuelChangeItemClicked(item: FuelChange, position: Int) {
            mClickListener?.onFuelChangeClicked(item)
        }

        fun bind(item: FuelChartSensor) {
            binding.viewModel = item
            // Applies the viewModel binding now rather than on the next frame, so a recycled row
            // does not briefly show the previous sensor's bound values next to the views set by
            // hand below.
            binding.executePendingBindings()


            val unit = item.unit
            binding.tvSensorName.text = item.name ?: ""
            // A missing capacity becomes Float.MAX_VALUE, which setupChart treats as no capacity:
            // it adds no limit line and lets the axis maximum be computed.
            val capacity = item.maxValue ?: Float.MAX_VALUE
            val fuelData = item.details ?: listOf()
            drawChart(binding.fuelChart, capacity, unit, fuelData)
            val fuelSummary = getSummary(item)
            // getSummary leaves the unit unset, so it is added here before updateUI receives the
            // totals.
            fuelSummary.unit = unit
            binding.fuelSummary.updateUI(fuelSummary)

            //========================Fuel Change====================
            val fuelChanges = item.fuelChange ?: listOf()
            updateFuelChangeUI(fuelChanges)
        }

        private fun updateFuelChangeUI(changes: List<FuelChange>) {
            // The container is hidden for an empty list, but the nested adapter below is still
            // attached, just with no items.
            binding.llFuelChangeContainer.visibility =
                if (changes.isEmpty()) View.GONE else View.VISIBLE

            // A new adapter is created on each bind, so a recycled row never keeps the previous
            // sensor's changes.
            val fuelChangeListAdapter = FuelChangeListAdapter()

            binding.rvFuelChanges.adapter = fuelChangeListAdapter
            fuelChangeListAdapter.setListener(this)
            fuelChangeListAdapter.updateList(changes)
        }

        private fun getSummary(fuelChart: FuelChartSensor): FuelChartSummary {
            val fuelChartSummary = FuelChartSummary()
            val fuelPoints = fuelChart.details ?: listOf()
            fuelChartSummary.startPoint = fuelPoints.firstOrNull()
            fuelChartSummary.endPoint = fuelPoints.lastOrNull()
            val endPointValue = fuelChartSummary.endPoint?.volume
            val startPointValue = fuelChartSummary.startPoint?.volume
            // Missing distances count as 0. Example: a start distance of 120.5 and an end distance
            // of 185.0 give a total of 64.5.
            val totalKilometers =
                (fuelChartSummary.endPoint?.distance ?: 0.0) - (fuelChartSummary.startPoint?.distance
                    ?: 0.0)
            fuelChartSummary.totalDistance = totalKilometers

            var totalFilled = 0.0
            var totalDrained = 0.0
            // A change with add set to true counts its offset as filled. When add is false or
            // null, the absolute offset counts as drained, so an offset of -5.0 adds 5.0. Null
            // offsets add nothing.
            fuelChart.fuelChange?.forEach {
                if (it.add == true) {
                    totalFilled += (it.totalOffset ?: 0.0)
                } else {
                    totalDrained += (it.totalOffset?.absoluteValue ?: 0.0)
                }
            }

            fuelChartSummary.totalFilled = totalFilled
            fuelChartSummary.totalDrained = totalDrained
            // Consumption stays at the summary's default when either end volume is missing.
            // Example: start 50, filled 30, drained 5 and end 40 give 50 + 30 - 5 - 40 = 35. A
            // negative result is clamped to 0.
            if (startPointValue != null && endPointValue != null) {
                val totalConsumed = startPointValue + totalFilled - totalDrained - endPointValue
                fuelChartSummary.totalConsumed = if (totalConsumed < 0) 0.0 else totalConsumed
            }
            return fuelChartSummary
        }

        private fun drawChart(
            lineChart: LineChart,
            max: Float,
            unit: String?,
            dataPoints: List<FuelPoint>
        ) {
            // Any exception while building or configuring the chart is reported through
            // SentryHelper, and the rest of bind still runs.
            try {
                val filteredDataPoints = filterNoiseData(dataPoints)
                val chartDetail = getLineData(
                    filteredDataPoints,
                    max = max * 1.2,
                    unit
                )
                val lineData = chartDetail.data
                lineChart.data = lineData

                // The first non-null timestamp is the same start time that getLineData subtracts
                // from each x value, so the axis formatter and the entries share one origin. When
                // no point has a timestamp, 0 is used.
                setupChart(lineChart, chartDetail.labels, max, unit, filteredDataPoints.firstNotNullOfOrNull { it.timestampUtc } ?: 0L)

                lineChart.invalidate()
                lineChart.highlightValue(
                    0F,
                    0F,
                    2
                ) // Highlight x = 0, y = 0 on the data set at index 2
            } catch (e: Exception) {
                SentryHelper.capture(e)
            }
        }

        private fun getLineData(
            dataPoints: List<FuelPoint>,
            max: Double,
            unit: String?
        ): ChartDetail {
            val dataSets = mutableListOf<ILineDataSet>()
            val labels = mutableListOf<String>()

            val fuelEntries = mutableListOf<Entry>()
            val accEntries = mutableListOf<Entry>()
            val speedEntries = mutableListOf<Entry>()
            val distanceEntries = mutableListOf<Entry>()
            // x is kept as seconds after the first reading: a float can't hold a whole UTC
            // timestamp to the second, and setupChart's axis adds the start back.
            val startTime = dataPoints.firstNotNullOfOrNull { it.timestampUtc } ?: 0L

            dataPoints.forEach {
                // Points without a timestamp are skipped entirely, so labels and every entry list
                // hold one item per timestamped point, in input order.
                val timestamp: Long = it.timestampUtc ?: return@forEach
                val dateTimeLabel = DateTimeHelper.timeUtcToHHmmString(timestamp)
                labels.add(dateTimeLabel)

                val fuelValue = it.volume ?: 0.0
                val distanceValue = it.distance ?: 0.0
                val isEngineOn = it.isEnginOn()

                val fuelEntry = buildEntry(timestamp - startTime, fuelValue, dateTimeLabel, unit,FuelChartLineType.FUEL)
                val distanceEntry = buildEntry(timestamp - startTime, distanceValue, dateTimeLabel, "km",FuelChartLineType.DISTANCE)
                // The ACC line sits on the fuel value while the engine is on and drops to 0 while
                // it is off, so its shape follows the fuel curve only during engine-on stretches.
                val accEntryValue = if (isEngineOn) fuelValue else 0.0

                // For ACC, the on or off legend string is passed in the unit slot, so it becomes
                // the text carried with that point.
                val accEntry = buildEntry(timestamp - startTime, accEntryValue, dateTimeLabel, context.getString(
                    if (isEngineOn) R.string.fuel_chart_legend_acc_on else R.string.fuel_chart_legend_acc_off
                ),FuelChartLineType.ACC)

                fuelEntries.add(fuelEntry)
                accEntries.add(accEntry)
                distanceEntries.add(distanceEntry)
            }

            val fuelDataSet = buildLineDataSet(
                entries = fuelEntries,
               FuelChartLineType.FUEL
            )
            val accDataSet = buildLineDataSet(
                entries = accEntries,
                lineType = FuelChartLineType.ACC
            )

            val speedDataSet = buildLineDataSet(
                entries = speedEntries,
                lineType = FuelChartLineType.SPEED
            )
            val distanceDataSet = buildLineDataSet(
                entries = distanceEntries,
                lineType = FuelChartLineType.DISTANCE
            )
            // The data set order is fixed: fuel at index 0, ACC at 1, speed at 2 and distance at
            // 3.
            dataSets.add(fuelDataSet)
            dataSets.add(accDataSet)
            dataSets.add(speedDataSet)
            dataSets.add(distanceDataSet)
            val lineData = LineData(dataSets)
            return ChartDetail(labels, lineData)
        }

        private fun filterNoiseData(dataPoints: List<FuelPoint>): List<FuelPoint> {
            // left holds the previous point's engine state. It starts with the first point's own
            // state, so the first point never counts as a change.
            var left = dataPoints.firstOrNull()?.engineOn ?: 0
            dataPoints.forEachIndexed { index, current ->
                if ((current.engineOn != left) && index + 1 < dataPoints.size) {
                    val next =
                        dataPoints[index + 1]

                    val speed = current.speed ?: 0.0

                    if (next.engineOn != current.engineOn && speed == 0.0) {
                        val dataPointsIndexed = dataPoints[index]
                        // This writes into the caller's FuelPoint objects, so the item's details
                        // stay smoothed after this call, and the returned list is the same list.
                        dataPointsIndexed.engineOn = left
                    }
                }
                // After a rewrite, current.engineOn equals left, so the next comparison uses the
                // smoothed value; a null state counts as 0.
                left = current.engineOn ?: 0
            }
            return dataPoints
        }

        /**
         * Wraps one reading as a chart Entry whose marker colours come from the line type.
         */
        private fun buildEntry(
            timeStamp: Long,
            fuelValue: Double,
            label: String,
            unit: String?,
            chartLineType: FuelChartLineType
        ): Entry {
            @ColorRes val colorResId =
                chartLineType.getBackgroundMarkerColorResId()
            @ColorRes val textBackgroundRes =
                chartLineType.getTextColorResId()
            // ACC points are flagged as non-values, while fuel and distance points are flagged as
            // values with their unit; a null unit becomes an empty string.
            val showMarker =
                chartLineType != FuelChartLineType.ACC
            val chartDisplayData = ChartPointDisplayData(
                label = label,
                backgroundColor = colorResId,
                textColor = textBackgroundRes,
                isValue = showMarker,
                unit = unit ?: ""
                )
            // The display data travels as the entry's data object, and x is the time offset
            // converted to Float.
            return Entry(
                timeStamp.toFloat(),
                fuelValue.toFloat(),
                chartDisplayData
            )
        }

        private fun buildLineDataSet(
            entries: List<Entry>,
            lineType: FuelChartLineType
        ): LineDataSet {
            val name = lineType.getNameString(context)
            val dataSet = LineDataSet(entries, name)
            val fillColorResId = lineType.getFillColorResId()
            val lineColor = lineType.getLineColorResId()
            dataSet.apply {
                color = context.getColor(lineColor)
                // Line types without a fill colour resource are drawn as plain, unfilled lines.
                if (fillColorResId != null) {
                    fillColor = context.getColor(fillColorResId)
                    setDrawFilled(true)
                }
                // ACC gets zero line width, so any visible shape for it comes from its fill.
                lineWidth = if (lineType == FuelChartLineType.ACC) 0f else 1.95f
                if (lineType == FuelChartLineType.ACC) {
                    fillAlpha = 1
                }
                setDrawCircles(false)
                setDrawValues(false)
                setDrawCircleHole(false)
                setDrawHighlightIndicators(true)
                fillAlpha = 110
                valueTextSize = 11f
            }
            return dataSet
        }

        /**
         * Runs on every bind, after drawChart has set the data and before it invalidates the
         * chart.
         */
        private fun setupChart(
            lineChart: LineChart,
            labels: List<String>,
            max: Float,
            unit: String?,
            startTime: Long,
        ) {
            lineChart.apply {
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(true)
                setAutoScaleMinMaxEnabled(false)
                setDrawBorders(false)
                setDrawGridBackground(false)
                legend.apply {
                    isEnabled = true
                    form = Legend.LegendForm.CIRCLE
                }
            }
            lineChart.setTouchEnabled(true)

            val limitLineDf = DecimalFormat("#.#")
            val limitLineValue = limitLineDf.format(max.toDouble())
            val capacityText =
                context.resources.getString(R.string.fuel_chart_capacity)
            // With a capacity of 85 and unit L, the label is the capacity string followed by ": 85
            // (L)". The "#.#" pattern keeps at most one decimal digit.
            val limitedLine = LimitLine(max, "$capacityText : $limitLineValue ($unit)").apply {
                lineWidth = 1f
                enableDashedLine(10f, 10f, 0f)
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                lineColor = Color.parseColor("#CC0000")
                textSize = 10f
            }

            val leftAxis = lineChart.axisLeft
            leftAxis.apply {
                // Limit lines are cleared first because the ViewHolder reuses the same chart
                // across binds; without this, each rebind would stack another capacity line.
                removeAllLimitLines()
                // The axis top is 20% above capacity, so 85 gives 102. With no capacity, the
                // library computes the maximum from the data.
                if (max < Float.MAX_VALUE) axisMaximum = (max * 1.2).toFloat() else resetAxisMaximum()
                // The axis is pinned at 0, so readings of 0, such as ACC while the engine is off,
                // sit on the bottom edge.
                axisMinimum = 0f
                enableGridDashedLine(10f, 10f, 0f)
                setDrawLimitLinesBehindData(true)
                if (max < Float.MAX_VALUE) addLimitLine(limitedLine)
                textColor = ContextCompat.getColor(
                    context, R.color.fuel_chart_line
                )
            }
            lineChart.axisRight.isEnabled = false
            lineChart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                textColor = ContextCompat.getColor(
                    context, R.color.fuel_chart_line
                )
                valueFormatter = TimeAxisFormatter(startTime)
            }
            lineChart.marker = LineMarkerView(context)
            lineChart.description.apply {
                text = context.getString(R.string.fuel_chart_description)
                // The position is a fixed pixel offset, independent of the chart's size.
                setPosition(535f, 25f)
            }
        }
    }
}
