/*
 * Reply of the alert event types a notification can have.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.BaseAPIResponse

data class EventTypeListResponse(
    val result: List<EventType>? = null
) : BaseAPIResponse()
