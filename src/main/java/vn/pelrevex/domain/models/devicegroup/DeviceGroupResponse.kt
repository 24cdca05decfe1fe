/*
 * Reply of the user's device groups.
 */
package vn.pelrevex.domain.models.devicegroup

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceGroupResponse(
    val result: List<DeviceGroup>? = null
) : BaseAPIResponse()
