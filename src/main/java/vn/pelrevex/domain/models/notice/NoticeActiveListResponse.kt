/*
 * Reply carrying the notices active now, in the language asked for.
 */
package vn.pelrevex.domain.models.notice

import vn.pelrevex.domain.models.BaseAPIResponse

data class NoticeActiveListResponse(
    val result: List<Notice>? = null
) : BaseAPIResponse()
