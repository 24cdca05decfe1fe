/*
 * Draws a chart marker for the highlighted entry in an MPAndroidChart line chart. The chart calls
 * refreshContent with the chosen Entry, which fills the two text views and tints the layout from
 * the ChartPointDisplayData attached to that entry. The chart then calls
 * getOffsetForDrawingAtPoint to place the marker relative to the touched point. Entries without
 * that data show only the formatted y value and keep whatever colors the marker had before.
 */
package vn.pelrevex.feature.account.views

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.reports.fuelChart.ChartPointDisplayData
import vn.pelrevex.feature.share.util.tryAndLog

class LineMarkerView(
    context: Context,
) :
    MarkerView(context, R.layout.view_marker_chart) {
    private var tvXValue: TextView = findViewById(R.id.tvMarkerChartValue)
    private var tvYValue: TextView = findViewById(R.id.tvMarkerChartTime)
    private var bg2: ImageView = findViewById(R.id.bg2)

    override fun refreshContent(
        e: Entry?,
        highlight: Highlight?,
    ) {
        // Unlike the summary view, this DecimalFormat uses the device's default locale, so the
        // decimal separator may be a comma.
        tryAndLog(
            tryBlock = {
                val formatter = DecimalFormat("#.#")
                val yValue = formatter.format(e?.y)
                val entryData = e?.data as? ChartPointDisplayData

                if (entryData != null) {
                    tvYValue.text = entryData.label
                    // When isValue is true, a y of 12.34 with unit L shows 12.3 L; otherwise only
                    // the unit text is shown.
                    val xValue =
                        if (entryData.isValue) (yValue + " " + entryData.unit) else entryData.unit
                    tvXValue.text = xValue

                    // backgroundColor and textColor hold color resource ids, which are resolved to
                    // actual colors here.
                    val backgroundColor = context.getColor(entryData.backgroundColor)
                    val textColor = context.getColor(entryData.textColor)

                    bg2.imageTintList = ColorStateList.valueOf(backgroundColor)
                    tvYValue.setBackgroundColor(backgroundColor)
                    tvXValue.setBackgroundColor(backgroundColor)

                    tvYValue.setTextColor(textColor)
                    tvXValue.setTextColor(textColor)
                } else {
                    tvYValue.text = ""
                    tvXValue.text = yValue.toString()
                }
                postInvalidate()
            },
        )
    }

    /**
     * Integer division halves the width, so a 200 by 80 px marker gets the offset (-100, -80),
     * which puts its bottom center on the point.
     */
    override fun getOffsetForDrawingAtPoint(
        xpos: Float,
        ypos: Float,
    ): MPPointF {
        // This will center the marker horizontally on the point
        // and position it above the point
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
