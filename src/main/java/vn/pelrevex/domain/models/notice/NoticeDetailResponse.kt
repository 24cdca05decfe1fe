/*
 * Reply carrying one notice.
 */
package vn.pelrevex.domain.models.notice

import vn.pelrevex.domain.models.BaseAPIResponse

data class NoticeDetailResponse(
    val result: Notice? = null
) : BaseAPIResponse()
