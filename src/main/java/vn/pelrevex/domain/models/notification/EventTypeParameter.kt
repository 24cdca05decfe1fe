/*
 * Settings of an alert event type; alertBasic marks the types every account can subscribe to.
 */
package vn.pelrevex.domain.models.notification

data class EventTypeParameter(
    val alertBasic: Boolean? = null
)
