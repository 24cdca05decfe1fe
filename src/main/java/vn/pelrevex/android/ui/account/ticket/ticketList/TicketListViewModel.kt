/*
 * Loads the user's tickets page by page into a state flow. loadItemList resets paging to page 1
 * and replaces the list, while loadItemMore fetches the next page and appends it until an empty
 * page marks every record loaded. Failed requests go to handleAPIException with a callback that
 * repeats the same call.
 */
package vn.pelrevex.android.ui.account.ticket.ticketList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.ticket.Ticket
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class TicketListViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {
    /**
     * Null until the first page arrives, so observers can tell a list that is not loaded yet from
     * an empty one.
     */
    private val _tickets = MutableStateFlow<List<Ticket>?>(null)
    val tickets: StateFlow<List<Ticket>?>
        get() = _tickets

    private var isLoadingMore = false

    init {
        // Every request asks for 10 tickets per page.
        this.setBasePageSize(10)
    }

    fun loadItemList(userId: String) {
        this.setAllRecordsLoaded(false)
        this.setCurrentPageNo(1)

        launch {
            try {
                useCase.fetchTicketList(this.getCurrentPageNo(), this.getBasePageSize())
                    .injectLoading()
                    .catch { e ->
                        val ex = e as? Exception
                        handleAPIException(ex, {
                            loadItemList(userId)
                        })
                    }
                    .collect { response ->
                        _tickets.value = response.data
                    }

            } catch (e: Exception) {
                SentryHelper.capture(e)

            }
        }
    }

    fun loadItemMore() {
        if (isLoadingMore || this.isAllRecordsLoaded()) {
            return
        }

        // The elvis binds before ==, so this returns when the list is null or empty, and more
        // pages are fetched only after a first page.
        if (tickets.value?.size ?: 0 == 0) {
            return
        }

        // The page number advances before the request, for example from 1 to 2 after the first
        // page.
        this.setCurrentPageNo(this.getCurrentPageNo() + 1)
        isLoadingMore = true

        launch {
            delay(300)

            useCase.fetchTicketList(this@TicketListViewModel.getCurrentPageNo(), this@TicketListViewModel.getBasePageSize())
                .onCompletion { isLoadingMore = false }
                .catch { e ->
                    val ex = e as? Exception
                    setCurrentPageNo(getCurrentPageNo() - 1)
                    handleAPIException(ex, {
                        loadItemMore()
                    })
                }
                .collect { response ->
                    val items = response.data.orEmpty()
                    // An empty page means there is nothing more to load
                    if (items.isEmpty()) {
                        setAllRecordsLoaded(true)
                    }
                    // Appends to the current list, and a null list counts as empty.
                    _tickets.value = _tickets.value.orEmpty() + items
                }
        }
    }
}
