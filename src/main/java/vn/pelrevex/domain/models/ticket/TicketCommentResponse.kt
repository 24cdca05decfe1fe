/*
 * Reply carrying the one ticket comment just posted.
 */
package vn.pelrevex.domain.models.ticket

import vn.pelrevex.domain.models.BaseAPIResponse

data class TicketCommentResponse(
    val result: TicketComment? = null
) : BaseAPIResponse()
