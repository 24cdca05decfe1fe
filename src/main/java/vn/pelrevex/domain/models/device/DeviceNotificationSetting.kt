/*
 * The alert settings sent when a device is saved: one entry per alert type.
 */
package vn.pelrevex.domain.models.device

data class DeviceNotificationSetting(
    val events: List<DeviceNotificationEvent> = emptyList()
)
