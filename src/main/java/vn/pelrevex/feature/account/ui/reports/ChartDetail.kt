/*
 * Bundles a list of label strings with MPAndroidChart LineData for one chart.
 */
package vn.pelrevex.feature.account.ui.reports

import com.github.mikephil.charting.data.LineData

data class ChartDetail(
    val labels: List<String>,
    val data: LineData
)
