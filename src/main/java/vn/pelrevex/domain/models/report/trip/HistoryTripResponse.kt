/*
 * Reply carrying one device's trips over the range; an empty list when it did not move.
 */
package vn.pelrevex.domain.models.report.trip

import vn.pelrevex.domain.models.BaseAPIResponse

data class HistoryTripResponse(
    val tripList: List<HistoryTrip> = emptyList()
) : BaseAPIResponse()
