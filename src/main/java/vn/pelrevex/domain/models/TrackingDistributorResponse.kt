/*
 * Reply of the distributor's tracking search: the matching devices and the count per status over
 * all of them.
 */
package vn.pelrevex.domain.models

import vn.pelrevex.domain.models.device.DeviceDetail

data class TrackingDistributorResponse(
    val data: List<DeviceDetail> = emptyList(),
    val summary: TrackingDistributorSummary = TrackingDistributorSummary()
) : BaseAPIResponse()
