/*
 * Reply carrying one device's settings record.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceResponse(
    val data: DeviceDetail? = null
) : BaseAPIResponse()
