/*
 * Reply carrying one page of the files the user's download tasks produced.
 */
package vn.pelrevex.domain.models.scheduleDownload

import vn.pelrevex.domain.models.BaseAPIResponse

data class DownloadFileListResponse(
    val result: List<DownloadFile>? = null
) : BaseAPIResponse()
