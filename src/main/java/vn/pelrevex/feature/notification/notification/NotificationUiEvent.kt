/*
 * Events the notification screen sends to its view model's handleUiEvent.
 */
package vn.pelrevex.feature.notification.notification

sealed class NotificationUiEvent {
    data class ChangeTab(val position: Int) : NotificationUiEvent()
    data object MarkAllAsRead : NotificationUiEvent()
}
