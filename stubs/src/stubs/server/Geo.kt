/*
 * Geometry for the stub server: distances and bearings between coordinates, and the reverse
 * geocoder, which names a position by the nearest seed place with its distance and direction.
 */
package stubs.server

import com.google.gson.JsonObject
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object Geo {
    private const val EARTH_RADIUS_M = 6_371_000.0

    /** Great-circle distance in metres. */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val p1 = Math.toRadians(lat1)
        val p2 = Math.toRadians(lat2)
        val dp = p2 - p1
        val dl = Math.toRadians(lng2 - lng1)
        val a = sin(dp / 2) * sin(dp / 2) + cos(p1) * cos(p2) * sin(dl / 2) * sin(dl / 2)
        return 2 * EARTH_RADIUS_M * atan2(sqrt(a), sqrt(1 - a))
    }

    /** Initial bearing from the first point to the second, degrees clockwise from north (0..359). */
    fun bearing(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
        val p1 = Math.toRadians(lat1)
        val p2 = Math.toRadians(lat2)
        val dl = Math.toRadians(lng2 - lng1)
        val y = sin(dl) * cos(p2)
        val x = cos(p1) * sin(p2) - sin(p1) * cos(p2) * cos(dl)
        return ((Math.toDegrees(atan2(y, x)) + 360) % 360).roundToInt() % 360
    }

    /** Length in metres of a path of points with lat/lng. */
    fun pathLength(points: List<JsonObject>): Double =
        points.zipWithNext().sumOf { (a, b) -> distance(a.double("lat")!!, a.double("lng")!!, b.double("lat")!!, b.double("lng")!!) }

    private val directions = listOf("Bắc", "Đông Bắc", "Đông", "Đông Nam", "Nam", "Tây Nam", "Tây", "Tây Bắc")

    /**
     * The address of a position: "<place>, <district>, <city>" when within 60 m of a seed place,
     * else "Cách <place> <distance> về phía <direction>, <district>, <city>"; plain coordinates
     * when no place lies within 30 km.
     */
    fun address(store: Store, lat: Double, lng: Double): String {
        val nearest = store.list("places").minByOrNull { distance(lat, lng, it.double("lat")!!, it.double("lng")!!) }
        val coords = "%.5f, %.5f".format(java.util.Locale.ROOT, lat, lng)
        nearest ?: return coords
        val pLat = nearest.double("lat")!!
        val pLng = nearest.double("lng")!!
        val d = distance(lat, lng, pLat, pLng)
        if (d > 30_000) return coords
        val area = listOfNotNull(nearest.str("district"), nearest.str("city")).joinToString(", ")
        if (d < 60) return "${nearest.str("name")}, $area"
        val dir = directions[((bearing(pLat, pLng, lat, lng) + 22.5) / 45).toInt() % 8]
        val dist = if (d < 1000) "${(d / 10).roundToInt() * 10} m" else "%.1f km".format(java.util.Locale.ROOT, d / 1000)
        return "Cách ${nearest.str("name")} $dist về phía $dir, $area"
    }

    /** Google's encoded polyline format (5 decimals). */
    fun encodePolyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for ((lat, lng) in points) {
            val la = Math.round(lat * 1e5)
            val ln = Math.round(lng * 1e5)
            encode(la - lastLat, out)
            encode(ln - lastLng, out)
            lastLat = la
            lastLng = ln
        }
        return out.toString()
    }

    private fun encode(value: Long, out: StringBuilder) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }
}
