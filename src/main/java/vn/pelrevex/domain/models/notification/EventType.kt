/*
 * An alert event type a notification can have. key is the event's type code; isAppEnabled is set
 * on the device from the user's saved choices.
 */
package vn.pelrevex.domain.models.notification

data class EventType(
    val id: Int? = null,
    val key: String? = null,
    val name: String? = null,
    val parameterValue: EventTypeParameter? = null
) {
    var isAppEnabled: Boolean? = null
}
