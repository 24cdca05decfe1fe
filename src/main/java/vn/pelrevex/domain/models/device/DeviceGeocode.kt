/*
 * Address looked up for a device's position, kept with the position it belongs to.
 */
package vn.pelrevex.domain.models.device

data class DeviceGeocode(
    val id: Int? = null,
    var address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
)
