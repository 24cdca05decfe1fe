/*
 * Shows today's distance for a device and when that figure was last updated. Construction and a
 * null TodayDistance both show dashes. Otherwise the timestamp is parsed as UTC and shown as local
 * HH:mm:ss, and the kilometre value is converted to the configured distance unit. A null part
 * leaves its own text as it was.
 */
package vn.pelrevex.feature.share.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.playback.TodayDistance
import vn.pelrevex.feature.share.databinding.ViewDeviceTrackingTodayDistanceBinding

class DeviceTrackingTodayDistanceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: ViewDeviceTrackingTodayDistanceBinding

    init {
        binding =
            ViewDeviceTrackingTodayDistanceBinding.inflate(LayoutInflater.from(context), this)

        resetUI()
    }

    fun resetUI() {
        binding.updatedAtValue.text = "-"
        binding.tvTodayDistance.text = "-"
    }

    fun updateUI(distance: TodayDistance?) {
        if (distance != null) {
            updateApiTime(distance.datetime)
            // Resolves to the private Double overload, not to this method again.
            updateUI(distance.distance)
        } else {
            resetUI()
        }
    }

    private fun updateApiTime(apiTime: String?) {
        apiTime?.let {
            val deviceTimeUtcToLocal =
                DateTimeHelper.toLocalTimeHHmmssFromDate(DateTimeHelper.toDateUTCFromDateUTCString(apiTime))
            // An empty conversion keeps the earlier time text rather than blanking it.
            if (deviceTimeUtcToLocal.isNotEmpty())
                binding.updatedAtValue.text = deviceTimeUtcToLocal
        }
    }

    private fun updateUI(distanceKM: Double?) {
        distanceKM?.let {
            // Locale.US keeps a dot as decimal separator, with at most two fraction digits and no
            // trailing zeros: a converted 3.456 shows as 3.46 and 12.0 as 12.
            val decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
            val distanceUnit = ConfigHelper.getConfig().distanceUnit
            val convertedDistance = distanceUnit.fromKilometer(distanceKM)
            // The formatted number is followed by the unit's own label.
            val distanceString = String.format("%s %s",decimalFormat.format(convertedDistance),distanceUnit.unit)
            binding.tvTodayDistance.text = distanceString
        }
    }
}
