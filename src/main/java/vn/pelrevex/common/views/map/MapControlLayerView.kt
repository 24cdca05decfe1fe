/*
 * Map layer and traffic buttons. The screen switches the layer and traffic on their taps and gives
 * back the new state, which tints the buttons: the layer button is active on any map type but the
 * plain road map, the traffic button while traffic is shown.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.gms.maps.GoogleMap
import vn.pelrevex.common.R

class MapControlLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnLayer = addControlButton(R.drawable.icons8_blur)
    private val btnTraffic = addControlButton(R.drawable.outline_directions_car_24)

    init {
        orientation = VERTICAL
    }

    fun setOnLayerClickListener(callback: () -> Unit) {
        btnLayer.setOnClickListener { callback() }
    }

    fun setOnTrafficClickListener(callback: () -> Unit) {
        btnTraffic.setOnClickListener { callback() }
    }

    /**
     * The map type now shown (GoogleMap.MAP_TYPE_*).
     */
    fun updateMapType(mapType: Int) {
        btnLayer.setControlActive(mapType != GoogleMap.MAP_TYPE_NORMAL)
    }

    fun updateLayer(mapType: Int) = updateMapType(mapType)

    fun setState(mapType: Int) = updateMapType(mapType)

    fun updateToggleTraffic(isShowTraffic: Boolean) {
        btnTraffic.setControlActive(isShowTraffic)
    }

    fun showActiveIcon(isShowTraffic: Boolean) = updateToggleTraffic(isShowTraffic)

    fun setState(isShowTraffic: Boolean) = updateToggleTraffic(isShowTraffic)
}
