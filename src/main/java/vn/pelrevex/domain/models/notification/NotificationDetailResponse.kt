/*
 * Reply carrying one notification's detail.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.BaseAPIResponse

data class NotificationDetailResponse(
    val result: NotificationDetail? = null
) : BaseAPIResponse()
