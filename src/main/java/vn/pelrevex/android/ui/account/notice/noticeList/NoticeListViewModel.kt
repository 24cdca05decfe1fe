/*
 * Loads the platform's notices page by page into a state flow for the notice list. loadItemList
 * resets paging to page 1 and replaces the list (its user id is kept for a retry after the session
 * is renewed), and loadItemMore fetches the next page and appends it until a short page marks
 * every record loaded.
 */
package vn.pelrevex.android.ui.account.notice.noticeList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.notice.Notice
import vn.pelrevex.domain.models.notice.NoticeListResponse
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class NoticeListViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    private val _notices = MutableStateFlow<List<Notice>>(emptyList())
    val notices: StateFlow<List<Notice>>
        get() = _notices

    private var isLoadingMore = false

    init {
        basePageSize = 20
    }

    fun loadItemList(userId: String) {
        isAllRecordsLoaded = false
        currentPageNo = 1
        launch {
            val pages: Flow<NoticeListResponse?> = useCase.fetchNoticeList(currentPageNo, basePageSize)
            pages.injectLoading()
                .catch(NoticeListViewModelLoadItemListErrorHandler(this@NoticeListViewModel, userId))
                .collect { response ->
                    val items = response?.data.orEmpty()
                    isAllRecordsLoaded = items.size < basePageSize
                    _notices.value = items
                }
        }
    }

    fun loadItemMore() {
        if (isAllRecordsLoaded) return
        if (notices.value.isEmpty()) return
        if (isLoadingMore) return
        isLoadingMore = true
        val pageNo = currentPageNo + 1
        launch {
            delay(300)
            useCase.fetchNoticeList(pageNo, basePageSize)
                .onCompletion { isLoadingMore = false }
                .catch { e -> handleAPIException(e as? Exception) { loadItemMore() } }
                .collect { response ->
                    val items = response.data.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = items.size < basePageSize
                    _notices.value = _notices.value + items
                }
        }
    }
}
