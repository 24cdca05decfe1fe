/*
 * Reply carrying the notices currently active for the app; the start-up dialog shows the first one
 * the user has not read.
 */
package vn.pelrevex.domain.models.notice

import vn.pelrevex.domain.models.BaseAPIResponse

data class NoticeActiveListResponse(
    val result: List<Notice>? = null
) : BaseAPIResponse()
