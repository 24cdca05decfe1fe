/*
 * Reply of the live tracking of one device.
 */
package vn.pelrevex.domain.models

import vn.pelrevex.domain.models.device.Device

data class TrackingOneResponse(
    val result: Device? = null
) : BaseAPIResponse()
