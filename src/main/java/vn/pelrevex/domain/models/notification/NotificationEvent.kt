/*
 * One event type of the user's notification setting: type is the event key, app whether it is
 * pushed to the app.
 */
package vn.pelrevex.domain.models.notification

data class NotificationEvent(
    val type: String? = null,
    var app: Boolean? = null
)
