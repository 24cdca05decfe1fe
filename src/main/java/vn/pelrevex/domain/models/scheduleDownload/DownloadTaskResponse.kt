/*
 * Reply carrying one scheduled download task as saved.
 */
package vn.pelrevex.domain.models.scheduleDownload

import vn.pelrevex.domain.models.BaseAPIResponse

data class DownloadTaskResponse(
    val result: DownloadTask? = null
) : BaseAPIResponse()
