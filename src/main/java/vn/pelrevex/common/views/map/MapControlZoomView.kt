/*
 * Zoom-in and zoom-out buttons of a map. The map screen zooms on their taps and reports the new
 * level, so a button is disabled once the map's limit on its side is reached.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.R

class MapControlZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnZoomIn = addControlButton(android.R.drawable.ic_input_add)
    private val btnZoomOut = addControlButton(R.drawable.outline_remove_24)

    init {
        orientation = VERTICAL
    }

    fun setOnZoomInClickListener(callback: () -> Unit) {
        btnZoomIn.setOnClickListener { callback() }
    }

    fun setOnZoomOutClickListener(callback: () -> Unit) {
        btnZoomOut.setOnClickListener { callback() }
    }

    fun updateUIWithZoomLevel(zoomLevel: Float, minZoom: Float, maxZoom: Float) {
        btnZoomIn.isEnabled = zoomLevel < maxZoom
        btnZoomOut.isEnabled = zoomLevel > minZoom
    }
}
