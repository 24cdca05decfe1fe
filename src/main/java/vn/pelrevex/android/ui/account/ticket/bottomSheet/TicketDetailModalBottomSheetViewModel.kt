/*
 * Loads one ticket, pages through its comments and posts new comments for a bottom sheet, reading
 * results from flows returned by AccountUseCase. The ticket and the create outcome go out through
 * shared flows as one-off events, while the comment list is held in a StateFlow that paging and
 * posting both rebuild. Paging uses currentPageNo, basePageSize and isAllRecordsLoaded from
 * CommonViewModel, so loadTicketComments must run before loadMoreTicketComment can fetch anything.
 */
package vn.pelrevex.android.ui.account.ticket.bottomSheet

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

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
class TicketDetailModalBottomSheetViewModel @Inject constructor(private val useCase: AccountUseCase) :
    CommonViewModel() {
    protected val _createResult = MutableSharedFlow<Boolean>()
    val createResult: SharedFlow<Boolean> = _createResult
    private val _ticket = MutableSharedFlow<Ticket>()
    val ticket: SharedFlow<Ticket> = _ticket
    /**
     * A null value means the first page has not arrived yet; loadMoreTicketComment fetches nothing
     * until the list holds at least one comment.
     */
    private val _comments = MutableStateFlow<List<TicketComment>?>(null)
    val comments: StateFlow<List<TicketComment>?> = _comments

    init {
        // Ten comments per request; any page shorter than this marks the end of the list.
        basePageSize = 10
    }

    fun loadTicketDetailById(ticketId: String) {
        launch {
            useCase.fetchTicketById(ticketId)
                .catch {
                    // The lambda passed here calls this method again with the same ticketId.
                    handleAPIException(it as? Exception) {
                        loadTicketDetailById(
                            ticketId
                        )
                    }
                }
                .collect { response ->
                    response?.result?.let { _ticket.emit(it) }
                        ?: _toastMessageId.emit(R.string.common_failed)
                }
        }
    }

    fun loadTicketComments(ticketId: String) {
        // Paging state is reset before the first page is requested, so a reload starts again from
        // page 1.
        isAllRecordsLoaded = false
        currentPageNo = 1
        launch {
            useCase.fetchTicketCommentList(ticketId, currentPageNo, basePageSize)
                .injectLoading()
                .catch {
                    handleAPIException(it as? Exception) {
                        loadTicketComments(
                            ticketId
                        )
                    }
                }
                .collect { response ->
                    val firstPage = response?.result ?: emptyList()
                    // For example, 7 comments on page 1 is fewer than 10, so no further pages are
                    // fetched.
                    if (firstPage.size < basePageSize) isAllRecordsLoaded = true
                    _comments.emit(firstPage)
                }
        }
    }

    private var isLoadingMore = false

    fun loadMoreTicketComment(ticketId: String) {
        // Paging stops once the end has been reached, while no first page is loaded, or while a
        // page is still being fetched.
        if (isLoadingMore || isAllRecordsLoaded || (comments.value?.size ?: 0) == 0) return
        isLoadingMore = true
        currentPageNo++
        launch {
            delay(300)
            useCase.fetchTicketCommentList(ticketId, currentPageNo, basePageSize)
                .catch {
                    currentPageNo--
                    handleAPIException(it as? Exception) {}
                }
                .onCompletion { isLoadingMore = false }
                .collect { response ->
                    val nextPage = response?.result ?: emptyList()
                    if (nextPage.size < basePageSize) isAllRecordsLoaded = true
                    // The new page is appended to the held list, and the combined list is emitted
                    // as a new value.
                    _comments.emit((comments.value ?: emptyList()) + nextPage)
                }
        }
    }

    fun createComment(ticketId: String, message: String) {
        // The comment is sent as a multipart form with two text fields, ticketId and content.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("ticketId", ticketId)
            .addFormDataPart("content", message).build()
        launch {
            useCase.createTicketComment(body).injectLoading()
                .catch {
                    handleAPIException(it as? Exception) {
                        loadTicketDetailById(
                            ticketId
                        )
                    }
                }
                .collect { response ->
                    val addedComment = response?.result
                    // With no comment in the response, false is emitted and the comment list stays
                    // unchanged.
                    if (addedComment == null) {
                        _createResult.emit(false)
                        return@collect
                    }
                    // The held list is copied and the new comment is added at its end, so the
                    // StateFlow receives a different list.
                    val currentComments = comments.value?.toMutableList() ?: mutableListOf()
                    currentComments.add(addedComment)
                    _comments.emit(currentComments)
                    // The true result is emitted 300 ms after the updated list.
                    delay(300)
                    _createResult.emit(true)
                }
        }
    }
}
