/*
 * Shows one temperature line chart per sensor in a RecyclerView list. updateList swaps the whole
 * sensor list and triggers a full rebind; onBindViewHolder hands each sensor to ViewHolder.bind,
 * which fills the name and unit and then calls drawChart. drawChart turns the sensor's points into
 * entries and time labels via getLineData, sets them on the chart, then applies axes, limit line,
 * marker and styling in setupChart before redrawing. Because holders are reused across sensors,
 * each bind resets the chart's data and limit lines instead of adding to what a previous sensor
 * left.
 */
package vn.pelrevex.feature.account.ui.reports.temperatureChart

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.text.DecimalFormat
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartSensor
import vn.pelrevex.domain.models.sensor.temperature.TemperaturePoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterTemperatureChartListBinding
import vn.pelrevex.feature.account.ui.reports.ChartDetail
import vn.pelrevex.feature.account.ui.reports.fuelChart.ChartPointDisplayData
import vn.pelrevex.feature.account.ui.reports.fuelChart.TimeAxisFormatter
import vn.pelrevex.feature.account.views.LineMarkerView

class TemperatureChartListAdapter :
    RecyclerView.Adapter<TemperatureChartListAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by updateList; adapter positions index straight into it.
     */
    private var sensorItems = listOf<TemperatureChartSensor>()

    fun updateList(items: List<TemperatureChartSensor>) {
        sensorItems = items
        // No diffing: every visible row is rebound after any update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<ViewAdapterTemperatureChartListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_temperature_chart_list,
            parent,
            false
        )
        // The parent's context is kept so colors, strings and the marker view can be resolved
        // while binding.
        return ViewHolder(binding, parent.context)
    }

    private fun getItem(position: Int) = sensorItems[position]

    override fun getItemCount(): Int = sensorItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            getItem(position),
        )
    }

    inner class ViewHolder(
        private val binding: ViewAdapterTemperatureChartListBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TemperatureChartSensor) {
            binding.viewModel = item
            // Pending binding expressions run now, before the texts below are set directly, so
            // those direct assignments are the last ones applied in this call.
            binding.executePendingBindings()
            binding.tvSensorName.text = item.name ?: ""
            binding.tvSensorUnit.text = item.unit
            // Without bounds from the sensor, the left axis spans -60 to 1000 before the 10%
            // headroom added in setupChart.
            val max = item.maxValue ?: 1000f
            val min = item.minValue?: -60f
            val unit = item.unit

            drawChart(binding.sensorChart, min, max, unit, item.details ?: emptyList())
        }

        private fun drawChart(
            lineChart: LineChart,
            min: Float,
            max: Float,
            unit: String?,
            dataPoints: List<TemperaturePoint>,
        ) {
            val chartData = getLineData(dataPoints, unit)
            // The labels from the same pass feed only the index formatter set next.
            lineChart.data = chartData.data
            lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(chartData.labels)

            // setupChart runs after the formatter above is set and assigns TimeAxisFormatter to
            // the same x axis, so that is the formatter left in place.
            setupChart(lineChart, min, max, unit)
            lineChart.invalidate()
        }

        private fun getLineData(dataPoints: List<TemperaturePoint>, unit: String?): ChartDetail {
            val labels = ArrayList<String>()
            // Points without a timestamp are dropped with no label, keeping labels and entries the
            // same length; a missing temperature is plotted as 0 instead of being skipped.
            val lineEntries = dataPoints.mapNotNull { point ->
                val time = point.timestampUtc ?: return@mapNotNull null
                val temperature = point.temperature ?: 0f
                val timeString = DateTimeHelper.timeUtcToHHmmssString(time)
                labels.add(timeString)
                // x is the raw timestamp, not the point's index; the attached display data carries
                // the formatted time and the unit, empty when the sensor has none.
                Entry(
                    time.toFloat(),
                    temperature,
                    ChartPointDisplayData(label = timeString, unit = unit ?: "")
                )
            }

            return ChartDetail(
                labels,
                LineData(
                    LineDataSet(lineEntries, "").apply {
                        setupDataSet(this)
                    }
                )
            )
        }

        private fun setupChart(lineChart: LineChart, min: Float, max: Float, unit: String?) {
            lineChart.apply {
                setTouchEnabled(true)
                isDragEnabled = true
                setScaleEnabled(true)

                // Auto-scaling is off so the fixed axis bounds set below hold while the user drags
                // or zooms.
                setAutoScaleMinMaxEnabled(false)
                setDrawBorders(false)
                setDrawGridBackground(false)
                legend.isEnabled = false

                setTouchEnabled(true)

                val decimalFormat = DecimalFormat("#.#")
                // Red dashed line at the sensor's maximum, labelled with the value to at most one
                // decimal place plus the unit, e.g. max 37.26 with unit °C gives "37.3 °C".
                val limitLine = LimitLine(max, "${decimalFormat.format(max.toDouble())} ${unit}").apply {
                    lineWidth = 1f
                    enableDashedLine(10f, 10f, 0f)
                    labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                    lineColor = Color.parseColor("#CC0000")
                    textSize = 10f
                }

                axisLeft.apply {
                    // Clears limit lines left by whichever sensor this recycled chart showed
                    // before, so only the current maximum is drawn.
                    removeAllLimitLines()
                    // Top of the axis sits 10% above the maximum, leaving room above the limit
                    // line, e.g. max 50 gives 55 and the 1000 default gives 1100; the bottom is
                    // the minimum with no margin.
                    axisMaximum = (max * 1.1).toFloat()
                    axisMinimum = min

                    enableGridDashedLine(10f, 10f, 0f)
                    setDrawLimitLinesBehindData(true)
                    addLimitLine(limitLine)
                    setTextColor(ContextCompat.getColor(this@ViewHolder.context, R.color.temperature_chart_line))
                }

                axisRight.isEnabled = false
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    setTextColor(ContextCompat.getColor(this@ViewHolder.context, R.color.temperature_chart_line))
                    valueFormatter = TimeAxisFormatter()
                }

                // A new marker view is created on every bind.
                marker = LineMarkerView(this@ViewHolder.context)
                description.text = this@ViewHolder.context.getString(R.string.fuel_chart_description)
                // The description position is fixed in chart pixels, not derived from the chart's
                // size.
                description.setPosition(535f,25f)
            }
        }

        private fun setupDataSet(lineDataSet: LineDataSet) {
            lineDataSet.apply {
                color = ContextCompat.getColor(context, R.color.temperature_chart_line)
                lineWidth = 2.5f

                setDrawFilled(true)
                setDrawCircles(false)
                setDrawValues(false)
                setDrawCircleHole(false)
                setDrawHighlightIndicators(true)
                // Fill under the line is drawn at 85 of 255 opacity.
                fillAlpha = 85
                valueTextSize = 11f
            }
        }
    }
}
