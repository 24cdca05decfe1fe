/*
 * Collects notification detail responses into the view model, where a present result becomes the
 * shared notification value.
 */
package vn.pelrevex.feature.share.ui.notificationDetail

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notification.NotificationDetailResponse
import vn.pelrevex.feature.share.R

class LoadDetailByIdCollector(private val model: NotificationDetailModalViewModel) : FlowCollector<NotificationDetailResponse> {
    override suspend fun emit(value: NotificationDetailResponse) {
        // The let block returns Unit, so the fallback runs only when result is null, emitting
        // common_failed to the snackbar.
        value.result?.let { model._notification.value = it } ?: model._snackbarMessageId.emit(R.string.common_failed)
    }
}
