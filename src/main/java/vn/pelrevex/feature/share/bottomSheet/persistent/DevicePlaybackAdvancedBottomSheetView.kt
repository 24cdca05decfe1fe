/*
 * Persistent bottom sheet of the advanced replay: the replayed device, and the step being shown
 * (its time, status, speed and address); a "no data" line when the replay has no points.
 */
package vn.pelrevex.feature.share.bottomSheet.persistent

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.playback.DevicePoint
import vn.pelrevex.domain.models.playback.PlaybackDevice
import vn.pelrevex.feature.share.R

/**
 * Each setter writes only the rows it names. Callers use updateUI for a step and updateEmptyView
 * when the replay has no points.
 */
class DevicePlaybackAdvancedBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each line call adds its TextView to this layout as soon as the view is made. The order of
     * these properties is therefore the order of the rows: title, time, status, address, then the
     * no-data line. They are all set before init runs.
     */
    private val title = line(16f)
    private val time = line(14f)
    private val status = line(14f)
    private val address = line(14f)
    private val emptyView = line(14f).apply { setText(R.string.common_no_data) }

    init {
        orientation = VERTICAL
        // This is 16 dp in pixels; at density 2.0 it gives 32 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        resetUI()
    }

    fun updateUI(point: DevicePoint, device: Device?, playbackDevice: PlaybackDevice?) {
        emptyView.visibility = View.GONE
        // The number plate is shown unless it is null or blank. Otherwise the replay name is
        // shown, then the device's nameOrPlate, then nothing. For example, plate " " and name
        // "Truck 1" give "Truck 1".
        title.text = playbackDevice?.numberPlate?.takeIf { it.isNotBlank() }
            ?: playbackDevice?.name ?: device?.nameOrPlate.orEmpty()
        time.text = point.time?.let { DateTimeHelper.timeUtcToString(it) }.orEmpty()
        // Locale.ROOT keeps the same digits and separators whatever the user's locale. %.0f rounds
        // the speed, so 42.6 shows as "43 km/h", and a null speed shows as 0.
        status.text = String.format(
            Locale.ROOT, "%s - %.0f km/h",
            context.getString(DeviceHelper.getStatusStringResourceId(point)), point.speed ?: 0.0
        )
        status.setTextColor(ContextCompat.getColor(context, DeviceHelper.getStatusColorResourceId(point)))
        // A point without an address keeps the address of the previous step on screen.
        point.address?.let { updateAddress(it) }
    }

    fun updateAddress(text: String?) {
        address.text = text.orEmpty()
    }

    /**
     * Only the no-data line changes here; the other rows keep their text.
     */
    fun updateEmptyView(isEmpty: Boolean) {
        emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun resetUI() {
        title.text = ""
        time.text = ""
        status.text = ""
        address.text = ""
        emptyView.visibility = View.GONE
    }

    private fun line(sizeSp: Float): TextView = TextView(context).also {
        it.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        addView(it)
    }
}
