/*
 * Passes a failed download-task creation to the view model's API error handler, with a block that
 * submits the same form again.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail

import java.net.HttpURLConnection
import vn.pelrevex.feature.camera.R

internal suspend fun createNewDownloadTaskError(
    model: DownloadTaskDetailViewModel,
    form: DownloadTaskFormData,
    e: Throwable,
) {
    val errorCode = model.handleAPIException(e as? Exception) {
        model.createNewDownloadTask(form)
    }
    // A 400 code back from the handler is shown as a name-already-exists toast.
    if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
        model._toastMessageId.emit(R.string.error_name_already_exist)
    }
}
