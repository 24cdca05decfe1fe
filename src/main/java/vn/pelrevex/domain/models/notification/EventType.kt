/*
 * An alert event type a notification can have.
 */
package vn.pelrevex.domain.models.notification

data class EventType(
    val id: Int? = null,
    val name: String? = null
)
