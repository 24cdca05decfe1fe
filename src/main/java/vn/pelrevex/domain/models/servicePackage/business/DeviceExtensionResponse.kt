/*
 * Reply of a business check (import, renewal, expiry change): what the operation would give
 * the device and what it costs.
 */
package vn.pelrevex.domain.models.servicePackage.business

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceExtensionResponse(
    val data: DeviceExtension? = null
) : BaseAPIResponse()
