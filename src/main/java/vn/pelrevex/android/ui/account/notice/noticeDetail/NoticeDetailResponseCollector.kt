/*
 * Takes notice-detail responses and either stores the result in the view model's notice state or
 * emits a generic failure toast message.
 */
package vn.pelrevex.android.ui.account.notice.noticeDetail

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.android.R
import vn.pelrevex.domain.models.notice.NoticeDetailResponse

internal class NoticeDetailResponseCollector<T>(private val model: NoticeDetailViewModel) : kotlinx.coroutines.flow.FlowCollector<NoticeDetailResponse?> {
    override suspend fun emit(response: NoticeDetailResponse?) {
        // A null response and a response with a null result both take the toast branch, so the
        // previously shown notice stays unchanged.
        response?.result?.let {
            model._notice.value = it
        } ?: run {
            model._toastMessageId.emit(R.string.common_failed)
        }
    }
}
