/*
 * One trip of a device: when it started and ended (epoch seconds), where (coordinates, under
 * both spellings the server sends, and addresses), how long it moved and then stood (seconds),
 * distance (km), top and average speed and its fuel sensors' figures. A row built as the total
 * of the others is marked isTotal and keeps the fuel total in totalFuel.
 */
package vn.pelrevex.domain.models.report.trip

import vn.pelrevex.domain.models.report.summary.SummaryByDayFuel

data class HistoryTrip(
    var id: Int? = null,
    var deviceId: Int? = null,
    var from: Long? = null,
    var to: Long? = null,
    var startLatitude: Double? = null,
    var startLongitude: Double? = null,
    var stopLatitude: Double? = null,
    var stopLongitude: Double? = null,
    var startlatitude: Double? = null,
    var startlongitude: Double? = null,
    var stoplatitude: Double? = null,
    var stoplongitude: Double? = null,
    var startAddress: String? = null,
    var stopAddress: String? = null,
    var durationMovement: Long? = null,
    var durationStop: Long? = null,
    var distance: Double? = null,
    var maxspeed: Double? = null,
    var avgspeed: Double? = null,
    var fuels: List<SummaryByDayFuel>? = null,
    var isTotal: Boolean = false,
    var totalFuel: SummaryByDayFuel? = null
) {
    /**
     * Adds another trip onto this row: durations, distance and the first fuel entry (into
     * totalFuel) are summed, the top speed is the higher one. Missing values count as zero.
     */
    fun sum(other: HistoryTrip) {
        durationMovement = (durationMovement ?: 0L) + (other.durationMovement ?: 0L)
        durationStop = (durationStop ?: 0L) + (other.durationStop ?: 0L)
        distance = (distance ?: 0.0) + (other.distance ?: 0.0)
        maxspeed = maxOf(maxspeed ?: 0.0, other.maxspeed ?: 0.0)
        totalFuel?.sum(other.fuels?.firstOrNull())
    }
}
