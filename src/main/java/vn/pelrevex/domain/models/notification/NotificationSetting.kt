/*
 * The user's notification setting: whether notifications are received at all, the event types
 * pushed to the app and the schedule they are received in. Sent back as JSON on save.
 */
package vn.pelrevex.domain.models.notification

data class NotificationSetting(
    var active: Boolean = true,
    var events: List<NotificationEvent>? = null,
    var schedule: NotificationSchedule? = null
)
