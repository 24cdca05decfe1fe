/*
 * Reply of a page of the notification history.
 */
package vn.pelrevex.domain.models.notification

import vn.pelrevex.domain.models.BaseAPIResponse

data class NotificationResponse(
    val result: NotificationResult? = null
) : BaseAPIResponse() {
    /**
     * The notifications of the page.
     */
    val data: List<Notification>?
        get() = result?.content
}
