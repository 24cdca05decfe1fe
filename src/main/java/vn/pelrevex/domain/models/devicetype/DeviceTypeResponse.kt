/*
 * Reply carrying one device type.
 */
package vn.pelrevex.domain.models.devicetype

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceTypeResponse(
    val result: DeviceType? = null
) : BaseAPIResponse()
