/*
 * Shows a fuel report summary in a compound layout whose binding is inflated into the view itself.
 * updateUI writes start, filled, drained, consumed, remaining, distance and per-distance figures
 * from a FuelChartSummary into the bound text views. resetUI puts a dash back in each of those
 * seven views and restores the fill and drain colors captured right after inflation. Both methods
 * share the one binding, so a field that updateUI skips because its value is null keeps whatever
 * text it last held.
 */
package vn.pelrevex.feature.account.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSummary
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewFuelChartSummaryBinding

class FuelChartSummaryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding: ViewFuelChartSummaryBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : this(context, attrs, 0)

    /**
     * This must stay above the color fields below, because Kotlin runs init blocks and property
     * initializers in declaration order, so moving it later would read binding before it is
     * assigned.
     */
    init {
        binding = ViewFuelChartSummaryBinding.inflate(LayoutInflater.from(context), this)
    }

    private val fillDefaultColors = binding.tvFill.textColors
    private val drainDefaultColors = binding.tvDrain.textColors

    fun updateUI(summary: FuelChartSummary) {
        try {
            // Init values
            val startPoint = summary.startPoint
            val endPoint = summary.endPoint
            val unit = summary.unit ?: ""

            val startVal = startPoint?.volume ?: 0.0
            val endVal = endPoint?.volume

            val totalFilled = summary.totalFilled ?: 0.0
            val totalDrained = summary.totalDrained ?: 0.0
            val totalConsumed = summary.totalConsumed ?: 0.0

            // Formatter
            val formatter = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))

            // Update UI
            startPoint?.let {
                binding.tvStart.text = "${formatter.format(startVal)} ($unit)"
            }

            // Colors are also set in the non-positive branch, since a reused view could still
            // carry the increase color from an earlier summary.
            if (totalFilled > 0) {
                binding.tvFill.text = "+ ${formatter.format(totalFilled)} ($unit)"
                binding.tvFill.setTextColor(context.resources.getColor(R.color.fuel_chart_increase))
            } else {
                binding.tvFill.text = "${formatter.format(totalFilled)} ($unit)"
                binding.tvFill.setTextColor(fillDefaultColors)
            }

            if (totalDrained > 0) {
                binding.tvDrain.text = "- ${formatter.format(totalDrained)} ($unit)"
                binding.tvDrain.setTextColor(context.resources.getColor(R.color.fuel_chart_decrease))
            } else {
                binding.tvDrain.text = "${formatter.format(totalDrained)} ($unit)"
                binding.tvDrain.setTextColor(drainDefaultColors)
            }

            binding.tvConsumption.text = "${formatter.format(totalConsumed)} ($unit)"

            // Falls back to the end point volume when the computed remainder is not positive
            val remainVal = (startVal + totalFilled - totalDrained - totalConsumed).let {
                // Example: start 10, no fills or drains and 12 consumed gives -2, so endVal is
                // shown, and if endVal is null too, tvRemain keeps its old text.
                if (it <= 0) endVal
                else it
            }

            remainVal?.let {
                binding.tvRemain.text = "${formatter.format(remainVal)} ($unit)"
            }

            summary.totalDistance?.let { distance ->
                binding.tvDistance.text = "${formatter.format(distance)} (km)"

                // This is the distance in hundreds of km, so 250 km gives 2.5 and 20 consumed then
                // shows 8, while a distance of zero or less skips the division.
                val consumePer100km = distance / 100.0
                if (consumePer100km > 0) {
                    val consumePerDistance = totalConsumed / consumePer100km
                    binding.tvConsumeOnDistance.text =
                        "${formatter.format(consumePerDistance)} ($unit)"
                }
            }

        } catch (e: Exception) {
            // Any failure is reported and the method returns, leaving the fields already written
            // in place.
            SentryHelper.capture(e)
        }
    }

    fun resetUI() {
        binding.tvStart.text = "-"
        binding.tvFill.text = "-"
        binding.tvDrain.text = "-"
        binding.tvConsumption.text = "-"
        binding.tvRemain.text = "-"
        binding.tvDistance.text = "-"
        binding.tvConsumeOnDistance.text = "-"
        binding.tvFill.setTextColor(fillDefaultColors)
        binding.tvDrain.setTextColor(drainDefaultColors)
    }
}
