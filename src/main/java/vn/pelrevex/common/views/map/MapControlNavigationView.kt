/*
 * Buttons that open directions to, or the street view of, the selected device's position.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.R

/**
 * Directions sits above street view because of field order. Both start with the inactive tint, and
 * nothing here changes it later.
 */
class MapControlNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnDirection = addControlButton(R.drawable.outline_navigation_24)
    private val btnStreetView = addControlButton(R.drawable.outline_image_24)

    init {
        orientation = VERTICAL
    }

    /**
     * The view holds no device or position. The callback must find the selected device's position
     * itself and handle the case where there is none.
     */
    fun setOnDirectionClickListener(callback: () -> Unit) {
        btnDirection.setOnClickListener { callback() }
    }

    fun setOnStreetViewClickListener(callback: () -> Unit) {
        btnStreetView.setOnClickListener { callback() }
    }
}
