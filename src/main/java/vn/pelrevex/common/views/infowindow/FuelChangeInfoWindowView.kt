/*
 * Info window of a fuel change on the map: the volume added (+) or removed (-) in litres and when
 * it happened; "-" for a missing value.
 */
package vn.pelrevex.common.views.infowindow

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.domain.models.sensor.fuel.FuelChange

/**
 * Rows stack top to bottom in the order they are added: the volume row first, then the time row.
 */
class FuelChangeInfoWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvVolume = TextView(context)
    private val tvTime = TextView(context)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.rounded_rect_5_solid)
        // The padding is 8 dp converted to pixels by the screen density, so a density of 2.0 gives
        // 16 px on every side; toInt drops any fraction.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(tvVolume)
        addView(tvTime)
    }

    /**
     * A null fuelChange shows "-" in both rows. A non-null one can still show "-" in a row whose
     * own value is null.
     */
    fun updateUI(fuelChange: FuelChange?) {
        val volume = fuelChange?.totalOffset
        tvVolume.text = if (volume == null) "-" else {
            // Only a positive offset gets a "+" added. Zero and negative offsets get no added
            // sign, so any minus comes from the formatted number itself.
            val sign = if (volume > 0) "+" else ""
            "$sign${DecimalFormatHelper.format1Digit(volume)} L"
        }
        // The timestamp is formatted only when present; otherwise the time row shows "-".
        tvTime.text = fuelChange?.timestampUtc?.let { DateTimeHelper.timeUtcToString(it) } ?: "-"
    }
}
