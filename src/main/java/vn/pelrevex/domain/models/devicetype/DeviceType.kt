/*
 * A device model with the command templates it understands.
 */
package vn.pelrevex.domain.models.devicetype

data class DeviceType(
    val id: String? = null,
    val name: String = "",
    val command: List<DeviceTypeCommand>? = null
)
