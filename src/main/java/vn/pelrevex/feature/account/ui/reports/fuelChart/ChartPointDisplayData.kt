package vn.pelrevex.feature.account.ui.reports.fuelChart

import vn.pelrevex.feature.account.R

/** Dữ liệu hiển thị cho một điểm trên biểu đồ. */
data class ChartPointDisplayData(
    val label: String,
    val unit: String,
    val backgroundColor: Int = R.color.colorPrimary,
    val textColor: Int = R.color.white,
    val isValue: Boolean = true
)
