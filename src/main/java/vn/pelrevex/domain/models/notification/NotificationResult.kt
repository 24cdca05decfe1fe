/*
 * A page of notifications with the total count.
 */
package vn.pelrevex.domain.models.notification

data class NotificationResult(
    val content: List<Notification>? = emptyList(),
    val totalRecord: Int = 0
)
