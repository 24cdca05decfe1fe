/*
 * A command template of a device model; commandStr may hold <placeholders> the user fills in.
 */
package vn.pelrevex.domain.models.devicetype

data class DeviceTypeCommand(
    val name: String? = null,
    val commandStr: String? = null
)
