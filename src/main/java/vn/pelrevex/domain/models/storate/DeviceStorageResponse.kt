/*
 * API response carrying an optional device storage result.
 */
package vn.pelrevex.domain.models.storate

import vn.pelrevex.domain.models.BaseAPIResponse

data class DeviceStorageResponse(
    val result: DeviceStorage? = null
) : BaseAPIResponse()
