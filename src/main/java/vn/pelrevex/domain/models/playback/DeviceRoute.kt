/*
 * One segment of a replayed route: its kind (route, stop or lost_signal), the points it covers,
 * its first and last point, its distance in km and its duration in seconds.
 */
package vn.pelrevex.domain.models.playback

data class DeviceRoute(
    val type: String? = null,
    val points: List<DevicePoint> = emptyList(),
    val start: DevicePoint? = null,
    val end: DevicePoint? = null,
    val distance: Double? = null,
    val duration: Long? = null
) {
    /**
     * An unknown kind counts as a moving segment.
     */
    fun parseRouteType(): RouteType = RouteType.fromType(type) ?: RouteType.ROUTE

    val isStopRoute: Boolean
        get() = parseRouteType() == RouteType.STOP

    val isMovementRoute: Boolean
        get() = parseRouteType() == RouteType.ROUTE

    val isLostSignalRoute: Boolean
        get() = parseRouteType() == RouteType.LOST_SIGNAL

    /**
     * Position in the replay's list of segments, set when the list is laid out.
     */
    var routeIndex: Int = 0

    /**
     * Number of the stop shown on its marker, counted from 1; null for a segment that is no stop.
     */
    var stopIndex: Int? = null

    var isDeparture: Boolean = false
    var isDestination: Boolean = false

    /**
     * A zero-length stop at this segment's start, marking where the replay begins. Its stop index
     * is 0, which is what tells a departure marker apart.
     */
    fun createDepartureRoute(): DeviceRoute {
        return DeviceRoute(RouteType.STOP.type, emptyList(), start, start, 0.0, 0L).also {
            it.routeIndex = routeIndex
            it.stopIndex = 0
            it.isDeparture = true
        }
    }

    /**
     * A zero-length stop at this segment's end, marking where the replay ends. It keeps this
     * segment's stop number, or takes the position after it, so its index is never 0.
     */
    fun createDestinationRoute(): DeviceRoute {
        return DeviceRoute(RouteType.STOP.type, emptyList(), end, end, 0.0, 0L).also {
            it.routeIndex = routeIndex
            it.stopIndex = stopIndex ?: (routeIndex + 1)
            it.isDestination = true
        }
    }
}
