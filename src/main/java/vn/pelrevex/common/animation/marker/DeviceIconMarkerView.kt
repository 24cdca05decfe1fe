/*
 * Draws a device marker on a Google map as two stacked images: a background layer tinted with the
 * dark color and a front icon layer tinted with the device's status color. Both layers always
 * share one rotation. The init block inflates the layout and applies the starting angle. updateUI
 * then picks the icon and color from the device, using defaults when it is null. It turns both
 * layers to the angle from the marker's map coordinate toward the device's reported position.
 */
package vn.pelrevex.common.animation.marker

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.MapMarkerDeviceIconBinding
import vn.pelrevex.common.extension.angleInDegrees
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.domain.models.device.Device

class DeviceIconMarkerView(
    context: Context,
    coordinateOnMap: LatLng,
    googleMap: GoogleMap,
    initialAngle: Int = 0
) : BaseMarkerView(context, coordinateOnMap, googleMap) {

    var binding: MapMarkerDeviceIconBinding

    init {
        binding = MapMarkerDeviceIconBinding.inflate(LayoutInflater.from(context), this)
        // Both layers get the same rotation so that the background and the front icon stay lined
        // up.
        binding.markerIcon.rotation = initialAngle.toFloat()
        binding.markerIconBackground.rotation = initialAngle.toFloat()

        // For vehicle icon on top of coordinate point.
        z = 2f
    }

    fun updateUI(device: Device?) {
        val color =
            if (device != null) DeviceHelper.getStatusColorResourceId(device)
            else R.color.colorCarStop
        // A null device, or a device for which no icon is found, falls back to the default icon.
        val icon = (if (device != null) DeviceIconHelper.getDeviceIcon(device) else null)
            ?: DeviceIconHelper.getDefaultIcon()

        // Both layers take their images from the same icon entry, so the background and the front
        // layer match each other.
        binding.markerIconBackground.setImageResource(icon.resourceTopFillId)
        val backgroundColor = ContextCompat.getColor(context, R.color.colorDark)
        binding.markerIconBackground.setColorFilter(backgroundColor)

        binding.markerIcon.setImageResource(icon.resourceTopId)
        binding.markerIcon.setColorFilter(ContextCompat.getColor(context, color))

        // A device with no position stops here after recoloring, so the marker keeps its previous
        // rotation.
        val latLng = MapUtility.getLatLng(device) ?: return
        val angle = coordinateOnMap.angleInDegrees(latLng)
        // An angle of exactly 0 leaves the current rotation alone, so a marker already turned
        // elsewhere does not snap back to 0.
        if (angle != 0f) {
            binding.markerIcon.rotation = angle
            binding.markerIconBackground.rotation = angle
        }
    }
}
