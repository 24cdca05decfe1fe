/*
 * What a business operation (import, renewal, expiry change) would give a device and cost: the
 * service package, the points it costs, and the device's expiry before and after.
 */
package vn.pelrevex.domain.models.servicePackage.business

data class DeviceExtension(
    val service: ServiceInfo? = null,
    val point: Int? = null,
    val serviceExpireOld: String? = null,
    val serviceExpireNew: String? = null
)
