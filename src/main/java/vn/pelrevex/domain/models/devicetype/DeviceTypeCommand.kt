/*
 * A command template of a device model.
 */
package vn.pelrevex.domain.models.devicetype

data class DeviceTypeCommand(
    val name: String? = null,
    val command: String? = null
)
