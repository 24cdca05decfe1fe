/*
 * PIN code issued for a device.
 */
package vn.pelrevex.domain.models.device

data class DevicePINCode(
    val imei: String? = null,
    val pinCode: String? = null
)
