/*
 * Mutable tracking window of day values and start/end times, all null by default.
 */
package vn.pelrevex.domain.models.location_share

data class TrackingPeriod(
    var day: List<Long>?= null,
    var timeEnd: Long?= null,
    var timeStart: Long?= null
)
