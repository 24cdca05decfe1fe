/*
 * Reply of the global device search: the matching devices.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceSearchListResponse(
    val result: List<DeviceDetail>? = null
) : BaseAPIResponse()
