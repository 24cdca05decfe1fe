/*
 * Info window content for one playback point, filling in GPS time, speed, direction and distance
 * from the point's location. updateUI is the only entry point. A missing point or location resets
 * every field to a dash; otherwise null fields fall back to zero before formatting.
 */
package vn.pelrevex.common.views.infowindow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import vn.pelrevex.common.databinding.MapInfowindowPlaybackPointBinding
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.playback.PlaybackPoint

class PlaybackPointInfoWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: MapInfowindowPlaybackPointBinding

    init {
        binding = MapInfowindowPlaybackPointBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun resetUI() {
        binding.tvReplayGPSTime.text = "-"
        binding.tvReplaySpeed.text = "-"
        binding.tvReplayDirection.text = "-"
        binding.tvReplayDistance.text = "-"
    }

     fun updateUI(playbackPoint: PlaybackPoint?) {
        val location = playbackPoint?.location
        if (location == null) {
            resetUI()
            return
        }

        // With these defaults a null speed shows 0 km/h and a null direction 0°, while a null or
        // non-positive distance shows a dash.
        val distance = location.distance ?: 0.0
        val speed = location.speed ?: 0.0
        val direction = location.direction ?: 0

        val speedDisplay = "${speed.roundToInt()} km/h"
        val compassDirection = MapUtility.getCompassDirection(context, direction)

        // US symbols keep a dot as the decimal separator on any device locale. The pattern drops
        // trailing zeros and keeps at most two decimals, so 5.0 becomes 5 km and 1.236 becomes
        // 1.24 km.
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
        // Format distance
        val distanceDisplay = if (distance > 0) df.format(distance) + " km" else "-"

        binding.tvReplayGPSTime.text = DeviceHelper.getDateTime(location)
        binding.tvReplaySpeed.text = speedDisplay

        binding.tvReplayDirection.text = String.format("%s %d°", compassDirection, direction)
        binding.tvReplayDistance.text = distanceDisplay
    }
}
