/*
 * Loads one support ticket and its paged comments through AccountUseCase, and posts new comments.
 * The ticket and the outcome of creating a comment go out as SharedFlows, and the comment list is
 * held in a StateFlow. loadTicketComments resets paging to page 1 and replaces the list.
 * loadMoreTicketComment then appends later pages, and it does nothing until a first page is
 * present. The paging state, currentPageNo and allRecordsLoaded, comes from CommonViewModel and is
 * shared by these calls.
 */
package vn.pelrevex.android.ui.account.ticket.ticketDetail

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

import okhttp3.MultipartBody

import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.ticket.Ticket
import vn.pelrevex.domain.models.ticket.TicketComment
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class TicketDetailViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {
    init {
        // Every comment page request asks for ten items.
        basePageSize = 10
    }

    /**
     * With no replay, a ticket emitted before the screen starts collecting is not delivered again.
     */
    private val _ticket = MutableSharedFlow<Ticket>()
    val ticket: SharedFlow<Ticket> get() = _ticket

    /**
     * Null means the comments are not loaded yet, which is different from an empty list.
     */
    private val _comments = MutableStateFlow<List<TicketComment>?>(null)
    val comments: StateFlow<List<TicketComment>?> get() = _comments

    private var isLoadingMore = false

    protected val _createResult = MutableSharedFlow<Boolean>()
    val createResult: SharedFlow<Boolean> get() = _createResult

    fun loadTicketDetailById(ticketId: String) {
        launch {
            useCase.fetchTicketById(ticketId)
                .catch { error -> handleAPIException(error as? Exception?) { loadTicketDetailById(ticketId) } }
                .collect { result ->
                    val ticketDTO = result?.result
                    // A response without a ticket shows the generic failure toast instead.
                    if (ticketDTO != null) _ticket.emit(ticketDTO)
                    else _toastMessageId.emit(R.string.common_failed)
                }
        }
    }

    fun loadTicketComments(ticketId: String) {
        allRecordsLoaded = false
        currentPageNo = 1
        launch {
            useCase.fetchTicketCommentList(ticketId, currentPageNo, basePageSize)
                .injectLoading()
                .catch { error -> handleAPIException(error as? Exception?) { loadTicketComments(ticketId) } }
                .collect { result ->
                    val pagination = result?.pagination
                    val data = result?.data
                    // Paging ends on the last page, for example when pageIndex is 3 and totalPages
                    // is 3.
                    if (pagination != null && pagination.totalPages == pagination.pageIndex)
                        allRecordsLoaded = true

                    // This replaces the whole list, so any pages appended earlier are dropped.
                    if (data != null) _comments.emit(data)
                    else _toastMessageId.emit(R.string.common_failed)
                }
        }
    }

    fun loadMoreTicketComment(ticketId: String) {
        if (isLoadingMore || allRecordsLoaded) return

        if ((comments.value?.size ?: 0) == 0) return

        // The page number moves forward before the request, and the catch moves it back, so after
        // a failed page 2 the next call asks for page 2 again.
        currentPageNo++
        isLoadingMore = true

        launch {
            delay(300L)
            useCase.fetchTicketCommentList(ticketId, currentPageNo, basePageSize)
                .catch { error ->
                    currentPageNo--
                    toastErrorMessage.emit(error.message)
                }
                .onCompletion { isLoadingMore = false }
                .collect { result ->
                    allRecordsLoaded = result?.data?.isEmpty() == true

                    // A null result leaves the list as it is and does not end paging.
                    val data = result?.data ?: return@collect

                    // A new list is built with the new page added after the existing comments.
                    val values = _comments.value?.toMutableList() ?: mutableListOf()

                    values.addAll(data)

                    _comments.emit(values)
                }
        }
    }

    fun createComment(ticketId: String, message: String) {
        // The request is sent as a multipart form with the fields ticketId and content.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("ticketId", ticketId)
            .addFormDataPart("content", message)
            .build()

        launch {
            useCase.createTicketComment(requestBody)
                .injectLoading()
                .catch { error -> handleAPIException(error as? Exception?) { loadTicketDetailById(ticketId) } }
                .collect { result ->
                    val data = result?.result
                    if (data == null) {
                        _createResult.emit(false)
                    } else {
                        // The returned comment is added to the end of the local list without
                        // fetching the list again.
                        val values = _comments.value?.toMutableList() ?: mutableListOf()
                        values.add(data)
                        _comments.emit(values)

                        // The success result comes 300 ms after the updated list is emitted.
                        delay(300L)
                        _createResult.emit(true)
                    }
                }
        }
    }
}
