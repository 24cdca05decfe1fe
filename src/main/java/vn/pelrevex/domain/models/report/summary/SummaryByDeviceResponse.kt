/*
 * Reply carrying one summary row per requested device over the range.
 */
package vn.pelrevex.domain.models.report.summary

import vn.pelrevex.domain.models.BaseAPIResponse

data class SummaryByDeviceResponse(
    val data: List<SummaryByDevice>? = null
) : BaseAPIResponse()
