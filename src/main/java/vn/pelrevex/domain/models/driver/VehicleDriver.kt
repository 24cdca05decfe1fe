/*
 * A driver record: name, contact data and licence.
 */
package vn.pelrevex.domain.models.driver

data class VehicleDriver(
    val id: Int? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val licenseNumber: String? = null
)
