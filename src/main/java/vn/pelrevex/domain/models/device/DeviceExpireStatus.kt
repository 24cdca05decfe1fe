/*
 * Service state of a device by time left: active, expiring within the warning period, or expired.
 */
package vn.pelrevex.domain.models.device

enum class DeviceExpireStatus {
    ON_ACTIVE,
    ALMOST_EXPIRED,
    EXPIRED
}
