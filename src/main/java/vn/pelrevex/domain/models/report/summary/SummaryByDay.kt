/*
 * One day's summary of a device: distance (km), engine-on and idling times (seconds), top and
 * average speed (km/h) and its fuel sensors' figures. A row built as the total of the others is
 * marked total.
 */
package vn.pelrevex.domain.models.report.summary

data class SummaryByDay(
    var date: String? = null,
    var distance: Double? = null,
    var totalEngineOnTime: Long? = null,
    var stopEngineOntime: Long? = null,
    var maxspeed: Double? = null,
    var avgspeed: Double? = null,
    var fuel: List<SummaryByDayFuel>? = null,
    var total: Boolean = false
) {
    val isTotal: Boolean
        get() = total

    /**
     * Adds another day onto this row: times, distance and the first fuel entry are summed, the
     * top speed is the higher one. Missing values count as zero.
     */
    fun sum(other: SummaryByDay) {
        distance = (distance ?: 0.0) + (other.distance ?: 0.0)
        totalEngineOnTime = (totalEngineOnTime ?: 0L) + (other.totalEngineOnTime ?: 0L)
        stopEngineOntime = (stopEngineOntime ?: 0L) + (other.stopEngineOntime ?: 0L)
        maxspeed = maxOf(maxspeed ?: 0.0, other.maxspeed ?: 0.0)
        fuel?.firstOrNull()?.sum(other.fuel?.firstOrNull())
    }
}
