/*
 * Geometry on map positions: the compass bearing from one position to another.
 */
package vn.pelrevex.common.extension

import com.google.android.gms.maps.model.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Initial bearing in degrees (0 north, 90 east, within 0..360) from this position to [to]; 0 when
 * both are the same position.
 */
fun LatLng.angleInDegrees(to: LatLng): Float {
    if (this == to) return 0f
    val lat1 = Math.toRadians(latitude)
    val lat2 = Math.toRadians(to.latitude)
    val dLng = Math.toRadians(to.longitude - longitude)
    val y = sin(dLng) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
    val bearing = Math.toDegrees(atan2(y, x))
    return ((bearing + 360) % 360).toFloat()
}
