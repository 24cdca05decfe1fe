/*
 * What moving a device to another service package would cost (points) and its expiry after.
 */
package vn.pelrevex.domain.models.servicePackage.business

data class ServicePackageChangeInfo(
    val point: Int? = null,
    val serviceExpireNew: String? = null
)
