/*
 * Reply carrying the device types.
 */
package vn.pelrevex.domain.models.devicetype

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceTypeListResponse(
    val data: List<DeviceType>? = null
) : BaseAPIResponse()
