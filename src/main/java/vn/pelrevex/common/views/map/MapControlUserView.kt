/*
 * Buttons that fit the map to all devices or move it to the phone's own position.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.R

/**
 * The fit-bounds button sits above the my-location button because of field order. Neither button's
 * tint is ever changed after creation.
 */
class MapControlUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnFitBound = addControlButton(R.drawable.outline_fullscreen_24)
    private val btnMyLocation = addControlButton(R.drawable.flaticon_navigation)

    init {
        orientation = VERTICAL
    }

    /**
     * The callback decides which devices to fit. The view only reports the tap, and a tap before a
     * callback is set does nothing.
     */
    fun setOnFitBoundClickListener(callback: () -> Unit) {
        btnFitBound.setOnClickListener { callback() }
    }

    fun setOnMyLocationClickListener(callback: () -> Unit) {
        btnMyLocation.setOnClickListener { callback() }
    }
}
