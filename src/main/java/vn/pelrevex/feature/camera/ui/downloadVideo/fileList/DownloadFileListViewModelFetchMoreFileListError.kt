package vn.pelrevex.feature.camera.ui.downloadVideo.fileList

/**
 * Forwards the error to handleAPIException, null unless an Exception, with a fetchMoreFileList
 * lambda.
 */
internal suspend fun DownloadFileListViewModel.handleFetchMoreFileListError(e: Throwable) {
    handleAPIException(
        e as? Exception,
        { fetchMoreFileList() }
    )
}
