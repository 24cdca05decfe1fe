/*
 * Handles a failed notice-detail load by passing the error to the view model's API exception
 * handling, with a retry action that reloads the same key.
 */
package vn.pelrevex.android.ui.account.notice.noticeDetail

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notice.NoticeDetailResponse

internal class NoticeDetailViewModelLoadDetailByKeyErrorHandler(private val model: NoticeDetailViewModel, private val key: String) : suspend (FlowCollector<NoticeDetailResponse?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NoticeDetailResponse?>, arg: Throwable) {
        // A Throwable that is not an Exception arrives as null; the collector is never used, so
        // this handler emits nothing downstream.
        model.handleAPIException(arg as? Exception) {
            model.loadDetailByKey(key)
        }
    }
}
