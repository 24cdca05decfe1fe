/*
 * Reply carrying one page of the user's support tickets.
 */
package vn.pelrevex.domain.models.ticket

import vn.pelrevex.domain.models.BaseAPIResponse

data class TicketListResponse(
    val data: List<Ticket>? = null
) : BaseAPIResponse()
