/*
 * Fence-shape buttons of the fence editor's map: circle and polygon. The screen switches its
 * drawing mode on their taps and gives back the mode, which tints the button of the mode in use.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.R

class MapControlFenceModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnCircle = addControlButton(R.drawable.circle_stroke)
    private val btnPolygon = addControlButton(R.drawable.flaticon_pentagon)

    init {
        orientation = VERTICAL
        updateUIWithFenceMode(true)
    }

    fun setOnCircleButtonClickListener(callback: () -> Unit) {
        btnCircle.setOnClickListener { callback() }
    }

    fun setOnPolygonClickListener(callback: () -> Unit) {
        btnPolygon.setOnClickListener { callback() }
    }

    fun updateUIWithFenceMode(isCircleMode: Boolean) {
        btnCircle.setControlActive(isCircleMode)
        btnPolygon.setControlActive(!isCircleMode)
    }
}
