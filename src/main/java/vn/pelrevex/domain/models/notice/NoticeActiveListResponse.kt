/*
 * Reply carrying the notices active now.
 */
package vn.pelrevex.domain.models.notice

import vn.pelrevex.domain.models.BaseAPIResponse

data class NoticeActiveListResponse(
    val result: List<Notice>? = null
) : BaseAPIResponse()
