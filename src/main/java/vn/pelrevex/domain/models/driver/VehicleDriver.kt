/*
 * A driver record: name, contact data and licence with its validity dates.
 */
package vn.pelrevex.domain.models.driver

data class VehicleDriver(
    val id: Int? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val licenseNumber: String? = null,
    val beginDate: String? = null,
    val expireDate: String? = null
)
