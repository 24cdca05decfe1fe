/*
 * Passes each collected NotificationDetailResponse to NotificationDetailViewModel: a present
 * result replaces the notification, and a missing one emits the common failure message id.
 */
package vn.pelrevex.feature.notification.notification_detail

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notification.NotificationDetailResponse
import vn.pelrevex.feature.notification.R

internal class LoadDetailByKeyCollector(
    private val model: NotificationDetailViewModel
) : FlowCollector<NotificationDetailResponse> {
    override suspend fun emit(response: NotificationDetailResponse) {
        val result = response.result
        if (result != null) {
            model._notification.setValue(result)
        } else {
            // No notification value is written on this path, so the earlier one stays.
            model._snackbarMessageId.emit(R.string.common_failed)
        }
    }
}
