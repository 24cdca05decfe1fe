/*
 * Reply carrying one page of the user's scheduled download tasks.
 */
package vn.pelrevex.domain.models.scheduleDownload

import vn.pelrevex.domain.models.BaseAPIResponse

data class DownloadTaskListResponse(
    val result: List<DownloadTask>? = null
) : BaseAPIResponse()
