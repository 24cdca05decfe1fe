/*
 * Buttons of a replay map that show or hide the trip's information and its stops; each is tinted
 * active while its items are shown. Taps go to the EventListener.
 */
package vn.pelrevex.common.views.replay

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import vn.pelrevex.common.R

/**
 * Unlike the other map controls, it builds its own wrap-content buttons instead of using
 * addControlButton. The tints, however, match.
 */
class MapControlPlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks only report a tap. The listener owns the shown or hidden state and reports it
     * back through updateUI.
     */
    interface EventListener {
        fun onShowInfoButtonClicked()
        fun onShowStopButtonClicked()
    }

    /**
     * Both button lambdas read this field when tapped, not when built. A listener set later still
     * receives every tap, and taps before any listener is set are dropped.
     */
    private var listener: EventListener? = null

    /**
     * The info button sits above the stop button because of the order the fields are initialised.
     */
    private val btnInfo = button(android.R.drawable.ic_dialog_info) { listener?.onShowInfoButtonClicked() }
    private val btnStop = button(R.drawable.outline_schedule_24) { listener?.onShowStopButtonClicked() }

    init {
        orientation = VERTICAL
    }

    fun setEventListener(listener: EventListener) {
        this.listener = listener
    }

    /**
     * Both tints are set on every call, so the caller must pass the current state of both options.
     */
    fun updateUI(isShowInfo: Boolean, isShowStop: Boolean) {
        btnInfo.setIconTintResource(tint(isShowInfo))
        btnStop.setIconTintResource(tint(isShowStop))
    }

    /**
     * true gives the active colour and false gives dark grey.
     */
    private fun tint(isActive: Boolean) = if (isActive) R.color.common_active else R.color.color_gray_dark

    private fun button(iconRes: Int, onClick: () -> Unit): MaterialButton {
        val button = MaterialButton(context).apply {
            setIconResource(iconRes)
            // Each button starts inactive until the first updateUI call.
            setIconTintResource(tint(false))
            setOnClickListener { onClick() }
        }
        // Each button is sized to its content, unlike the fixed 48 dp squares of the other map
        // controls.
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        return button
    }
}
