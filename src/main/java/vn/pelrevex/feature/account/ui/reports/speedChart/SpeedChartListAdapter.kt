/*
 * Renders a list of speed sensors, where each row shows the sensor's name, its unit and a line
 * chart of its logged speeds over time. updateList swaps the backing list and triggers a full
 * rebind, and onBindViewHolder passes each SpeedChartSensor to ViewHolder.bind. bind fills the
 * text views and calls drawChart, which configures the chart and gets its line data from
 * getLineData. Each bind rebuilds the chart data and the limit line, so a recycled row does not
 * show the previous sensor's values.
 */
package vn.pelrevex.feature.account.ui.reports.speedChart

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
import java.text.DecimalFormat
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.sensor.speed.SpeedChartSensor
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterSpeedChartListBinding
import vn.pelrevex.feature.account.ui.reports.ChartDetail
import vn.pelrevex.feature.account.ui.reports.fuelChart.ChartPointDisplayData
import vn.pelrevex.feature.account.ui.reports.fuelChart.TimeAxisFormatter
import vn.pelrevex.feature.account.views.LineMarkerView

class SpeedChartListAdapter : RecyclerView.Adapter<SpeedChartListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until updateList is called; the reference passed in
     * is stored as is and not copied.
     */
    private var sensorItems: List<SpeedChartSensor> = emptyList()

    fun updateList(items: List<SpeedChartSensor>) {
        this.sensorItems = items
        // The whole list reference is swapped first so getItem reads the new data.
        notifyDataSetChanged()
    }

    /**
     * Indexes the current list directly, relying on RecyclerView to pass positions below
     * getItemCount().
     */
    private fun getItem(position: Int) = sensorItems[position]
    override fun getItemCount(): Int {
        return sensorItems.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches row views itself; the parent's context
     * goes to the holder for colors and strings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ViewAdapterSpeedChartListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_adapter_speed_chart_list,
                parent,
                false
            ),
            parent.context
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewAdapterSpeedChartListBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The binding is flushed before the text views are set, so these explicit values are
         * applied after, and therefore override, any layout binding expressions.
         */
        fun bind(item: SpeedChartSensor) {
            binding.viewModel = item
            binding.executePendingBindings()
            binding.tvSensorName.text = item.name ?: ""
            binding.tvSensorUnit.text = item.unit
            // A null details list draws an empty chart instead of failing.
            val dataPoints = item.details ?: emptyList()

            binding.sensorChart.apply {
                // The threshold is fixed at 200 for every sensor and drives both the limit line
                // and the axis top.
                drawChart(this, 200f, item.unit, dataPoints)
            }
        }

        private fun drawChart(lineChart: LineChart, max: Float, unit: String, dataPoints: List<DataLogPoint>) {
            lineChart.apply {
                isTouchEnabled = true
                isDragEnabled = true
                setScaleEnabled(true)
                isAutoScaleMinMaxEnabled = false
                setDrawBorders(false)
                setDrawGridBackground(false)
                legend.isEnabled = false
                setTouchEnabled(true)
                // Replaces whatever data the recycled chart held for the row's previous sensor.
                data = getLineData(dataPoints, unit).data
                // Draw the maximum threshold line on the left axis
                val leftLine = LimitLine(max, "${DecimalFormat("#.#").format(max)} $unit")
                leftLine.lineWidth = 1f  // Line thickness
                leftLine.enableDashedLine(10f, 10f, 0f)  // Dashed line style
                leftLine.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP  // Label position
                leftLine.lineColor = Color.parseColor("#CC0000")
                leftLine.textSize = 10f  // Label text size

                axisLeft.apply {
                    // Clearing is required because holders reuse the same chart; without it, each
                    // bind would stack another limit line.
                    removeAllLimitLines()
                    // Adds 10% headroom above the threshold, so 200 gives a top of 220 and the
                    // limit line is not drawn on the chart's upper edge.
                    axisMaximum = (max.toDouble() * 1.1).toFloat()
                    // Fixed at 0 because autoscaling is off above, so the axis does not follow the
                    // data's minimum.
                    axisMinimum = 0f
                    enableGridDashedLine(10f, 10f, 0f)
                    setDrawLimitLinesBehindData(true)  // Ensure the limit line is drawn behind the graph line
                    addLimitLine(leftLine)
                    textColor = ContextCompat.getColor(context, R.color.speed_chart_line)
                }

                // Disable the right Y-axis
                axisRight.isEnabled = false

                xAxis.apply {
                    // X values are the raw time values set in getLineData, and TimeAxisFormatter
                    // supplies their axis labels.
                    valueFormatter = TimeAxisFormatter()
                    position = XAxis.XAxisPosition.BOTTOM
                    textColor = ContextCompat.getColor(context, R.color.speed_chart_line)
                }

                // A new marker view is created on every bind and is shown when a point is
                // highlighted by touch.
                marker = LineMarkerView(context)

                description.text = context.getString(R.string.fuel_chart_description)
                // The position is in absolute pixels and is not derived from the chart's width.
                description.setPosition(535f, 25f)

                // Refresh the chart
                invalidate()
            }
        }

        /**
         * Builds one filled line data set and returns it together with the matching time labels.
         * Points without a time are skipped, while a point that has a time but no speed is plotted
         * at 0. For example, times t1, null and t3 with speeds 40, 50 and null give two entries:
         * (t1, 40) and (t3, 0).
         */
        private fun getLineData(dataPoints: List<DataLogPoint>, unit: String): ChartDetail {
            val list = mutableListOf<String>()
            val values: MutableList<Entry> = ArrayList()

            // Convert data points to chart entries and labels
            dataPoints.forEachIndexed { _, dataPoint ->
                dataPoint.time?.let { time ->
                    val value = dataPoint.speed?.toFloat() ?: 0f
                    // The same label is added to the list and attached to the entry, together with
                    // the unit, as display data.
                    val label = DateTimeHelper.timeUtcToHHmmssString(time)
                    list.add(label)
                    values.add(
                        Entry(
                            time.toFloat(), value,
                            ChartPointDisplayData(label, unit)
                        )
                    )
                }
            }

            // The label is empty because drawChart disables the legend.
            val set1 = LineDataSet(values, "")
            set1.apply {
                fillColor = ContextCompat.getColor(context, R.color.fuel_chart_fill)
                color = ContextCompat.getColor(context, R.color.speed_chart_line)
                lineWidth = 2.5f
                setDrawFilled(true)
                // Circles and value text are turned off so only the filled line is drawn.
                setDrawCircles(false)
                isDrawCircleHole = false
                setDrawValues(false)
                // An alpha of 110 out of 255 keeps the area under the line translucent.
                fillAlpha = 110
                valueTextSize = 11f
            }

            val data = LineData(set1)
            return ChartDetail(list, data)
        }
    }
}
