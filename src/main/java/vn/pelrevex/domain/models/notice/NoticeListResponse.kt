/*
 * Reply carrying one page of the notices sent to a user.
 */
package vn.pelrevex.domain.models.notice

import vn.pelrevex.domain.models.BaseAPIResponse

data class NoticeListResponse(
    val data: List<Notice>? = null
) : BaseAPIResponse()
