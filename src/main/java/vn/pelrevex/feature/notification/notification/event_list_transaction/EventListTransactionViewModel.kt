/*
 * Loads the account's transactions page by page (pageSize 20) and publishes them grouped by day.
 * A load or refresh starts again from page 1; load-more asks for the next page unless one is on
 * its way or a short page showed that all were loaded.
 */
package vn.pelrevex.feature.notification.notification.event_list_transaction

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.notification.TransactionResult
import vn.pelrevex.domain.usecase.NotificationUseCase
import vn.pelrevex.feature.notification.notification.base.EventTransactionDaySection
import vn.pelrevex.feature.notification.notification.base.addTransactionToSection

/**
 * Paging state is split: onLoadingMore and _notifications live here, while the page number, page
 * size and all-loaded flag live in CommonViewModel. handleUiEvent is the only entry, and both load
 * and refresh take the same path.
 */
@HiltViewModel
class EventListTransactionViewModel @Inject constructor(
    private val useCase: NotificationUseCase
) : CommonViewModel() {

    /**
     * Guards load-more only. It is set before the request and cleared on success or on error, so
     * one next page at most is on its way.
     */
    private var onLoadingMore = false

    /**
     * Stays null until the first page arrives, which sets it apart from a loaded but empty list.
     * Load-more refuses in both cases.
     */
    private val _notifications = MutableStateFlow<List<EventTransactionDaySection>?>(null)
    val notifications: StateFlow<List<EventTransactionDaySection>?> = _notifications.asStateFlow()

    init {
        setBasePageSize(20)
    }

    fun handleUiEvent(event: EventListTransactionUiEvent) {
        when (event) {
            EventListTransactionUiEvent.LoadTransactionNotifications,
            EventListTransactionUiEvent.RefreshTransactionNotifications -> loadTransactionList()
            EventListTransactionUiEvent.LoadMoreTransactionNotifications -> loadMoreTransactionList()
        }
    }

    private fun loadTransactionList() {
        LogHelper.logDebug(javaClass, "loadTransactionList")
        // The page and the all-loaded flag are reset before the request. A short page from an
        // earlier load therefore does not block load-more after a refresh.
        setCurrentPageNo(1)
        setAllRecordsLoaded(false)
        launch {
            useCase.getTransactionList(currentPageNo, basePageSize)
                .injectLoading()
                .withCommonRetry()
                .catch { handleAPIException(it as? Exception) { loadTransactionList() } }
                .collect {
                    setCurrentPageNo(1)
                    // The first page replaces the shown sections instead of adding to them.
                    updateTransactionList(it.result, isFirstPage = true)
                }
        }
    }

    private fun loadMoreTransactionList() {
        // Example: while page 2 is on its way, a further scroll to the end returns here without
        // asking again.
        if (onLoadingMore || isAllRecordsLoaded() || _notifications.value.isNullOrEmpty()) return
        onLoadingMore = true
        // currentPageNo is advanced only after the page arrives. A failed page 3 is therefore
        // asked for again on the next scroll.
        val nextPage = currentPageNo + 1
        LogHelper.logDebug(javaClass, "loadMoreTransactionList page $nextPage")
        launch {
            useCase.getTransactionList(nextPage, basePageSize)
                .catch {
                    onLoadingMore = false
                    handleAPIException(it as? Exception)
                }
                .collect {
                    setCurrentPageNo(nextPage)
                    updateTransactionList(it.result, isFirstPage = false)
                    onLoadingMore = false
                }
        }
    }

    /**
     * The page is merged into the day sections by addTransactionToSection, starting from nothing
     * for the first page or from what is shown for later pages.
     */
    private suspend fun updateTransactionList(result: TransactionResult?, isFirstPage: Boolean) {
        val items = result?.content.orEmpty()
        val shown = if (isFirstPage) emptyList() else _notifications.value.orEmpty()
        _notifications.emit(addTransactionToSection(items, shown))
        // Example with pageSize 20: a page of 20 leaves more to load, while a page of 7 marks all
        // loaded. A final page of exactly 20 costs one more request that returns 0 and then stops.
        setAllRecordsLoaded(items.size < basePageSize)
    }
}
