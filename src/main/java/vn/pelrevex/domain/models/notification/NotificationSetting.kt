/*
 * A user's notification setting: whether notifications are received at all, which event types
 * are pushed to the app, and when.
 */
package vn.pelrevex.domain.models.notification

data class NotificationSetting(
    var active: Boolean = true,
    var events: List<NotificationEvent>? = null,
    var schedule: NotificationSchedule? = null
)
