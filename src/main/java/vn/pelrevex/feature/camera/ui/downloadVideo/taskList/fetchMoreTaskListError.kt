/*
 * Passes a failed fetch of more tasks to the API error handler, with a block that fetches more
 * again.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskList

internal suspend fun fetchMoreTaskListError(model: DownloadTaskListViewModel, e: Throwable) {
    model.handleAPIException(e as? Exception) {
        model.fetchMoreTaskList()
    }
}
