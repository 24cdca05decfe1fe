/*
 * One device's summary over a range: the range (texts), distance (km), engine-on and idling
 * times, signal losses (count and seconds), records sent to the authority, top and average speed
 * and its fuel sensors' figures. A row built as the total of the others is marked total.
 */
package vn.pelrevex.domain.models.report.summary

data class SummaryByDevice(
    var id: Int? = null,
    var name: String? = null,
    var numberPlate: String? = null,
    var dateFrom: String = "",
    var dateTo: String = "",
    var distance: Double? = null,
    var totalEngineOnTime: Long? = null,
    var stopEngineOntime: Long? = null,
    var totalNumberSignal: Long? = null,
    var totalTimeSignal: Long? = null,
    var numberOfCpsT: Long? = null,
    var maxspeed: Double? = null,
    var avgspeed: Double? = null,
    var fuel: List<SummaryByDayFuel>? = null,
    var total: Boolean = false
) {
    val isTotal: Boolean
        get() = total

    /**
     * Adds another device onto this row: times, distance, counts and the first fuel entry are
     * summed, the top speed is the higher one. Missing values count as zero.
     */
    fun sum(other: SummaryByDevice) {
        distance = (distance ?: 0.0) + (other.distance ?: 0.0)
        totalEngineOnTime = (totalEngineOnTime ?: 0L) + (other.totalEngineOnTime ?: 0L)
        stopEngineOntime = (stopEngineOntime ?: 0L) + (other.stopEngineOntime ?: 0L)
        totalNumberSignal = (totalNumberSignal ?: 0L) + (other.totalNumberSignal ?: 0L)
        totalTimeSignal = (totalTimeSignal ?: 0L) + (other.totalTimeSignal ?: 0L)
        numberOfCpsT = (numberOfCpsT ?: 0L) + (other.numberOfCpsT ?: 0L)
        maxspeed = maxOf(maxspeed ?: 0.0, other.maxspeed ?: 0.0)
        fuel?.firstOrNull()?.sum(other.fuel?.firstOrNull())
    }
}
