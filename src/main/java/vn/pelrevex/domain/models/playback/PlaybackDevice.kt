/*
 * The replayed device as the replay reply names it.
 */
package vn.pelrevex.domain.models.playback

import vn.pelrevex.domain.models.device.DeviceIcon

data class PlaybackDevice(
    val id: Int? = null,
    val name: String? = null,
    val imei: String? = null,
    val numberPlate: String? = null,
    val icon: DeviceIcon? = null
)
