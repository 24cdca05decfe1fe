/*
 * One event type of a user's notification setting (an event type key such as "overspeed") and
 * whether it is pushed to the app.
 */
package vn.pelrevex.domain.models.notification

data class NotificationEvent(
    val type: String? = null,
    var app: Boolean? = null
)
