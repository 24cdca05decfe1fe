/*
 * A span given as two date-time texts (as the report requests send them) and the name of the
 * preset that made it (TODAY, LAST_7_DAYS, CUSTOM...); empty texts mean no dates chosen yet.
 */
package vn.pelrevex.domain.models.datetime

data class DateTimeRange(
    val timeFrom: String,
    val timeTo: String,
    val dateRangeType: String? = null
)
