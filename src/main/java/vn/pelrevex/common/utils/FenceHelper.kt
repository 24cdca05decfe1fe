/*
 * Map shapes of geofences: a circle fence becomes CircleOptions (its first point and radius in
 * metres), a polygon fence PolygonOptions (its points). It also gives a fence's centre (the circle's
 * point, else the middle of the bounding box, else of the points) and encodes points in Google's
 * encoded polyline format, as the server stores them.
 */
package vn.pelrevex.common.utils

import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import kotlin.math.roundToLong
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceType
import vn.pelrevex.domain.models.fence.GeoPoint

class FenceHelper {
    companion object {
        fun isCircleType(fence: Fence?): Boolean =
            fence?.type.equals(FenceType.CIRCLE.typeName, ignoreCase = true)

        /**
         * Null when the fence has no point or no radius.
         */
        fun createCircle(geofence: Fence?): CircleOptions? {
            val center = geofence?.points?.firstOrNull() ?: return null
            val radius = geofence.radius ?: return null
            return CircleOptions()
                .center(LatLng(center.lat, center.lng))
                .radius(radius)
        }

        /**
         * Null when the fence has fewer than three points.
         */
        fun createPolygon(fence: Fence?): PolygonOptions? {
            val points = fence?.points ?: return null
            if (points.size < 3) return null
            return createPolygon(points.map { LatLng(it.lat, it.lng) })
        }

        fun createPolygon(points: List<LatLng>): PolygonOptions =
            PolygonOptions().addAll(points)

        fun getCenterPointFromFence(fence: Fence): LatLng {
            val points = fence.points.orEmpty()
            if (isCircleType(fence) && points.isNotEmpty()) {
                return LatLng(points[0].lat, points[0].lng)
            }
            val neLat = fence.neLat
            val neLng = fence.neLng
            val swLat = fence.swLat
            val swLng = fence.swLng
            if (neLat != null && neLng != null && swLat != null && swLng != null) {
                return LatLng((neLat + swLat) / 2, (neLng + swLng) / 2)
            }
            if (points.isEmpty()) return LatLng(0.0, 0.0)
            return LatLng(points.map { it.lat }.average(), points.map { it.lng }.average())
        }

        /**
         * Points in Google's encoded polyline format (5 decimals); empty for no points.
         */
        fun encodedPolyline(points: List<GeoPoint>?): String {
            val result = StringBuilder()
            var lastLat = 0L
            var lastLng = 0L
            points.orEmpty().forEach { point ->
                val lat = (point.lat * 1e5).roundToLong()
                val lng = (point.lng * 1e5).roundToLong()
                encodeValue(lat - lastLat, result)
                encodeValue(lng - lastLng, result)
                lastLat = lat
                lastLng = lng
            }
            return result.toString()
        }

        private fun encodeValue(value: Long, out: StringBuilder) {
            var v = if (value < 0) (value shl 1).inv() else value shl 1
            while (v >= 0x20) {
                out.append(((0x20 or (v and 0x1fL).toInt()) + 63).toChar())
                v = v shr 5
            }
            out.append((v + 63).toInt().toChar())
        }
    }
}
