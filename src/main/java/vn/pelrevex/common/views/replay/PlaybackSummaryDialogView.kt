/*
 * Summary of a replayed trip for a dialog: distance, moving time, stopped time and top speed, one
 * row each; "-" for a missing value.
 */
package vn.pelrevex.common.views.replay

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.domain.models.playback.PlaybackSummary

@SuppressLint("ViewConstructor")
class PlaybackSummaryDialogView(context: Context, summary: PlaybackSummary) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        val padding = (20 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, 0)
        addRow(R.string.report_field_info_distance, DecimalFormatHelper.format2Digit(summary.distance))
        addRow(R.string.report_field_info_duration_movement, duration(summary.movingTime))
        addRow(R.string.report_field_info_duration_stop, duration(summary.stopTime))
        addRow(R.string.report_field_info_speed_max, DecimalFormatHelper.format0Digit(summary.maxSpeed))
    }

    private fun duration(seconds: Long?): String? =
        seconds?.let { DateTimeHelper.durationFromSecondsFull(context, it.toFloat(), default = "-") }

    private fun addRow(@StringRes labelId: Int, value: String?) {
        addView(TextView(context).apply {
            text = context.getString(R.string.playback_summary_row, context.getString(labelId), value ?: "-")
        })
    }
}
