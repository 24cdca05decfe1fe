/*
 * Info window of a stop during a replay: when the device stopped, when it moved on, and how long
 * it stood; "-" for a missing time.
 */
package vn.pelrevex.common.views.infowindow

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.playback.DeviceRoute

/**
 * Three rows stack vertically in the order the TextViews are added: stop start, stop end, then
 * duration.
 */
class PlaybackStopInfoWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvFrom = TextView(context)
    private val tvTo = TextView(context)
    private val tvDuration = TextView(context)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.rounded_rect_5_solid)
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(tvFrom)
        addView(tvTo)
        addView(tvDuration)
    }

    /**
     * Either end of the stop may be missing. Each missing end shows "-" on its own row and also
     * blanks the duration.
     */
    fun updateUI(stopRoute: DeviceRoute) {
        val from = stopRoute.start?.time
        val to = stopRoute.end?.time
        tvFrom.text = from?.let { DateTimeHelper.timeUtcToString(it) } ?: "-"
        tvTo.text = to?.let { DateTimeHelper.timeUtcToString(it) } ?: "-"
        // A duration is shown only when both times exist and the end is not before the start. For
        // example, start 1000 and end 1600 pass 600 as the seconds argument. Equal times pass 0.
        // An end before the start shows "-" without calling the helper.
        tvDuration.text = if (from != null && to != null && to >= from) {
            DateTimeHelper.durationFromSecondsFull(context, (to - from).toFloat(), default = "-")
        } else {
            "-"
        }
    }
}
