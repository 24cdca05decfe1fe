/*
 * Reply of the option lists a device's settings offer.
 */
package vn.pelrevex.domain.models.deviceConfig

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceConfigResponse(
    val result: DeviceConfig? = null
) : BaseAPIResponse()
