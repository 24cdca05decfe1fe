/*
 * Reply carrying one page of a ticket's comments and where that page stands.
 */
package vn.pelrevex.domain.models.ticket

import vn.pelrevex.domain.models.BaseAPIResponse

data class TicketCommentListResponse(
    val data: List<TicketComment>? = null,
    val pagination: TicketPagination? = null
) : BaseAPIResponse() {
    /**
     * The same page of comments as data.
     */
    val result: List<TicketComment>?
        get() = data
}
