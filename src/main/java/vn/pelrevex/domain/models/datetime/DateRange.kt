/*
 * A span between two dates, as a date range picker reports it.
 */
package vn.pelrevex.domain.models.datetime

import java.util.Date

data class DateRange(
    val dateFrom: Date,
    val dateTo: Date
)
