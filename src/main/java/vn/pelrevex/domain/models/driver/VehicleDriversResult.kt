/*
 * Reply of the paged driver list.
 */
package vn.pelrevex.domain.models.driver

import vn.pelrevex.domain.models.BaseAPIResponse

data class VehicleDriversResult(
    val result: List<VehicleDriver>? = null
) : BaseAPIResponse()
