/*
 * Passes a failed task list fetch to the API error handler, with a block that fetches the list
 * again.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskList

internal suspend fun fetchTaskListError(model: DownloadTaskListViewModel, e: Throwable) {
    model.handleAPIException(e as? Exception) {
        model.fetchTaskList()
    }
}
