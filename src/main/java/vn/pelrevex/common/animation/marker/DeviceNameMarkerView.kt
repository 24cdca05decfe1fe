/*
 * Map label with a device's name or plate, drawn in a rounded box at the device's position and
 * following it like the other marker views.
 */
package vn.pelrevex.common.animation.marker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import vn.pelrevex.common.R

@SuppressLint("ViewConstructor")
class DeviceNameMarkerView(
    context: Context,
    coordinateOnMap: LatLng,
    googleMap: GoogleMap,
    name: String?
) : BaseMarkerView(context, coordinateOnMap, googleMap) {

    init {
        val padding = (4 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            text = name.orEmpty()
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(Color.BLACK)
            setBackgroundResource(R.drawable.rounded_rect_5_solid)
            setPadding(padding * 2, padding, padding * 2, padding)
        })
        // Above the icon markers (z 2), so the name stays readable.
        z = 3f
    }
}
