/*
 * Handles a failed notice-list load by passing the error to the view model's API exception
 * handling, with a retry action that reloads the list for the same user.
 */
package vn.pelrevex.android.ui.account.notice.noticeList

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.notice.NoticeListResponse

internal class NoticeListViewModelLoadItemListErrorHandler(private val model: NoticeListViewModel, private val userId: String) : suspend (FlowCollector<NoticeListResponse?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NoticeListResponse?>, arg: Throwable) {
        // A non-Exception Throwable is cast to null here, and nothing is emitted through the
        // collector.
        model.handleAPIException(arg as? Exception) {
            model.loadItemList(userId)
        }
    }
}
