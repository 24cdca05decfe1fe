/*
 * Reply carrying one support ticket, read or just created.
 */
package vn.pelrevex.domain.models.ticket

import vn.pelrevex.domain.models.BaseAPIResponse

data class TicketResponse(
    val result: Ticket? = null
) : BaseAPIResponse()
