/*
 * Events the device event list sends to its view model's handleUiEvent.
 */
package vn.pelrevex.feature.notification.notification.event_list_device

import vn.pelrevex.domain.models.notification.Notification

sealed class EventListDeviceUiEvent {
    data object LoadDeviceNotifications : EventListDeviceUiEvent()
    data object LoadMoreDeviceNotifications : EventListDeviceUiEvent()
    /** updateOnUi redraws the item once its read flag is set. */
    data class MarkItemAsRead(val item: Notification, val updateOnUi: () -> Unit) : EventListDeviceUiEvent()
    data object RefreshDeviceNotifications : EventListDeviceUiEvent()
    data object MarkAllAsRead : EventListDeviceUiEvent()
}
