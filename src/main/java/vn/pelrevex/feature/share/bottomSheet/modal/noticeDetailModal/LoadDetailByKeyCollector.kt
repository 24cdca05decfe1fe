/*
 * Takes the detail-load result. When the response has a result, it becomes the notice state. When
 * the response or its result is null, a failure message id is emitted as a toast instead.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notice.NoticeDetailResponse
import vn.pelrevex.feature.share.R

internal class LoadDetailByKeyCollector(
    private val model: NoticeDetailModalViewModel
) : FlowCollector<NoticeDetailResponse?> {
    override suspend fun emit(value: NoticeDetailResponse?) {
        value?.result?.let {
            model._notice.value = it
        } ?: model._toastMessageId.emit(R.string.common_failed)
    }
}
