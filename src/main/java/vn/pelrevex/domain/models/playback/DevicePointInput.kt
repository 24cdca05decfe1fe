/*
 * Input states recorded with a route point: ignition (acc) and engine, 1 for on.
 */
package vn.pelrevex.domain.models.playback

data class DevicePointInput(
    val acc: Int? = null,
    val engine: Int? = null
)
