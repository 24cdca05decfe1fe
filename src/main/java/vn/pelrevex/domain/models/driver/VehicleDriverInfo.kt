/*
 * Driver read from the RFID card on a device, with today's driving figures.
 */
package vn.pelrevex.domain.models.driver

data class VehicleDriverInfo(
    val name: String? = null,
    val phone: String? = null,
    val licenseNumber: String? = null
)
