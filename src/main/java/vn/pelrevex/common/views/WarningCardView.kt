/*
 * Card over the map that warns about the selected device's service: shown when it has expired or
 * expires within the warning period, hidden otherwise. A tap on it runs the screen's callback
 * (which offers to contact the supplier).
 */
package vn.pelrevex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.domain.models.device.Device

class WarningCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply {
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding * 2, padding, padding * 2, padding)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
    }

    private var callback: (() -> Unit)? = null

    init {
        addView(label)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_danger))
        setOnClickListener { callback?.invoke() }
        visibility = GONE
    }

    fun setCallbackOnClick(callback: () -> Unit) {
        this.callback = callback
    }

    fun updateUI(device: Device) {
        val messageId = when {
            device.isExpired() -> R.string.error_device_expired_warning
            DeviceHelper.isSoonExpired(device) -> R.string.vehicle_status_almost_expired
            else -> null
        }
        if (messageId == null) {
            hideWarningLabel()
        } else {
            label.setText(messageId)
            visibility = VISIBLE
        }
    }

    fun hideWarningLabel() {
        visibility = GONE
    }
}
