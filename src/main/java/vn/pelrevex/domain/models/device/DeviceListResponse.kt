/*
 * Reply carrying a page of device settings records.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceListResponse(
    val result: List<DeviceDetail>? = null
) : BaseAPIResponse()
