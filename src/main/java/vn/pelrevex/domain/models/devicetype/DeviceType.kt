/*
 * A device model with the commands it understands.
 */
package vn.pelrevex.domain.models.devicetype

data class DeviceType(
    val id: Int? = null,
    val name: String? = null,
    val commands: List<DeviceTypeCommand>? = null
)
