/*
 * Extra data a notification carries for its event.
 */
package vn.pelrevex.domain.models.notification

data class NotificationExtendedInfo(
    val speed: Double? = null
)
