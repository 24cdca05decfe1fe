/*
 * Passes a failed task deletion to the API error handler, with a block that deletes the same task
 * again.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskList

internal suspend fun deleteTaskError(model: DownloadTaskListViewModel, taskId: String, e: Throwable) {
    model.handleAPIException(e as? Exception) {
        model.deleteTask(taskId)
    }
}
