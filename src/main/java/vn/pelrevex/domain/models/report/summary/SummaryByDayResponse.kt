/*
 * Reply carrying one device's summary rows, one per day of the range.
 */
package vn.pelrevex.domain.models.report.summary

import vn.pelrevex.domain.models.BaseAPIResponse

data class SummaryByDayResponse(
    val data: List<SummaryByDay>? = null
) : BaseAPIResponse()
