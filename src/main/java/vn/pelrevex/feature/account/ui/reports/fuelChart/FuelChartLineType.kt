/*
 * Maps each of four fuel-chart series to its legend string, line color, optional fill color and
 * marker text color through when blocks. Every when except the fill one has no else, so adding a
 * constant fails to compile until each is updated, while the fill mapping silently gives the new
 * constant no fill.
 */
package vn.pelrevex.feature.account.ui.reports.fuelChart

import android.content.Context
import vn.pelrevex.feature.account.R

/** Loại line trên biểu đồ nhiên liệu (tên + màu chú thích + màu fill). */
enum class FuelChartLineType : LegendFormatter {
    FUEL,
    SPEED,
    DISTANCE,
    ACC;

    override fun getNameResId(): Int = when (this) {
        FUEL -> R.string.fuel_chart_legend_fuel
        SPEED -> R.string.fuel_chart_legend_speed
        DISTANCE -> R.string.fuel_chart_legend_distance
        ACC -> R.string.fuel_chart_legend_engine
    }

    fun getNameString(context: Context): String =
        context.getString(getNameResId())

    /**
     * Returns the enum identifier, such as "FUEL", not the localized legend text from
     * getNameResId.
     */
    override fun getName(): String = name

    override fun getLineColorResId(): Int = when (this) {
        FUEL -> R.color.fuel_chart_line
        SPEED -> R.color.colorCarRun
        DISTANCE -> R.color.fuelBarDistanceColor
        ACC -> R.color.fuel_chart_fill_engine_on
    }

    /** Màu fill dưới đường. null = không fill. */
    fun getFillColorResId(): Int? = when (this) {
        FUEL -> R.color.fuel_chart_fill
        ACC -> R.color.fuel_chart_fill_engine_on
        else -> null
    }

    /**
     * The marker background reuses the line color, so the two always match.
     */
    fun getBackgroundMarkerColorResId(): Int = getLineColorResId()

    fun getTextColorResId(): Int = when (this) {
        FUEL -> R.color.white
        SPEED -> R.color.white
        DISTANCE -> R.color.color_gray_dark
        ACC -> R.color.white
    }
}
