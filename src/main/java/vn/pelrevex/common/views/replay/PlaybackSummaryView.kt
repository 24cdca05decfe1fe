/*
 * Summary strip of a replay shown on the map screens: distance, moving time, stopped time and top
 * speed, one row each; dashes until a replay is loaded and after resetUI.
 */
package vn.pelrevex.common.views.replay

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.domain.models.playback.PlaybackSummary

class PlaybackSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val distance = addRow()
    private val movingTime = addRow()
    private val stoppedTime = addRow()
    private val maxSpeed = addRow()

    init {
        orientation = VERTICAL
        resetUI()
    }

    fun updateUI(summary: PlaybackSummary) {
        show(distance, R.string.report_field_info_distance, DecimalFormatHelper.format2Digit(summary.distance))
        show(movingTime, R.string.report_field_info_duration_movement, duration(summary.movingTime))
        show(stoppedTime, R.string.report_field_info_duration_stop, duration(summary.stopTime))
        show(maxSpeed, R.string.report_field_info_speed_max, DecimalFormatHelper.format0Digit(summary.maxSpeed))
    }

    fun resetUI() {
        show(distance, R.string.report_field_info_distance, null)
        show(movingTime, R.string.report_field_info_duration_movement, null)
        show(stoppedTime, R.string.report_field_info_duration_stop, null)
        show(maxSpeed, R.string.report_field_info_speed_max, null)
    }

    private fun duration(seconds: Long?): String? =
        seconds?.let { DateTimeHelper.durationFromSecondsFull(context, it.toFloat(), default = "-") }

    private fun addRow(): TextView = TextView(context).also { addView(it) }

    private fun show(row: TextView, @StringRes labelId: Int, value: String?) {
        row.text = context.getString(R.string.playback_summary_row, context.getString(labelId), value ?: "-")
    }
}
