/*
 * Reply carrying one notification.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.BaseAPIResponse

/**
 * result defaults to null, so callers must handle a reply that has no notification.
 */
data class NotificationDetailResponse(
    val result: NotificationDetail? = null
) : BaseAPIResponse()
