/*
 * Reply of the device PIN request.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.models.BaseAPIResponse

data class PINCodeResponse(
    val result: DevicePINCode? = null
) : BaseAPIResponse()
