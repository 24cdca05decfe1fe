package vn.pelrevex.feature.camera.ui.downloadVideo.fileList

/**
 * Forwards the error to handleAPIException, null unless an Exception, with a fetchFileList lambda.
 */
internal suspend fun DownloadFileListViewModel.handleFetchFileListError(e: Throwable) {
    this.handleAPIException(
        e as? Exception,
        { fetchFileList() }
    )
}
