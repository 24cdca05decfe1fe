/*
 * Reply listing the clips a device's cameras recorded in a time range.
 */
package vn.pelrevex.domain.models.camera

import vn.pelrevex.domain.models.BaseAPIResponse

data class MediaRecordListResponse(
    val result: List<MediaVideoRecord>? = null
) : BaseAPIResponse()
