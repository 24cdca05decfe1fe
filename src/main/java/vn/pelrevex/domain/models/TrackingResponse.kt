/*
 * Reply of the live tracking list: the user's devices with their latest positions and states.
 */
package vn.pelrevex.domain.models

import vn.pelrevex.domain.models.device.Device

data class TrackingResponse(
    val result: List<Device>? = null
) : BaseAPIResponse() {
    /**
     * The same list as result.
     */
    val devices: List<Device>?
        get() = result
}
