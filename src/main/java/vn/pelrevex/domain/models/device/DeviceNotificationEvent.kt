/*
 * Mutable record of a device notification event, with a required type and nullable active and
 * value.
 */
package vn.pelrevex.domain.models.device

data class DeviceNotificationEvent(
    var active: Boolean?,
    var type: String,
    var value: Int?,
)
