/*
 * Legend entry contract: name by resource or text, plus line color.
 */
package vn.pelrevex.feature.account.ui.reports.fuelChart

interface LegendFormatter {
    fun getNameResId(): Int
    fun getName(): String
    fun getLineColorResId(): Int
}
