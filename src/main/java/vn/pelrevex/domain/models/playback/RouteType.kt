/*
 * Kinds of route segments in a replay: moving, parked, or a gap where the signal was lost.
 */
package vn.pelrevex.domain.models.playback

enum class RouteType(val type: String) {
    ROUTE("route"),
    STOP("stop"),
    LOST_SIGNAL("lost_signal");

    companion object {
        fun fromType(type: String?): RouteType? {
            return entries.find { it.type.equals(type, ignoreCase = true) }
        }
    }
}
