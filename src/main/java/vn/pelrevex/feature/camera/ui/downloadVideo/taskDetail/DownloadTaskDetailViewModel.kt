/*
 * View model of the download-task sheet: it creates a new task or saves changes to one, and
 * reports success through updateResult, on which the sheet closes. It also loads the signed-in
 * user's profile so the form carries its owner (userProfile). A name already taken (HTTP 400) is
 * shown as its own toast.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.feature.camera.R

@HiltViewModel
class DownloadTaskDetailViewModel @Inject constructor() : CommonViewModel() {

    init {
        // Dispatched (not run at once), so the use cases Hilt injects after construction are set
        // by the time the profile is loaded.
        launch(Dispatchers.Main) { handleAutoProfile() }
    }

    fun createNewDownloadTask(form: DownloadTaskFormData) {
        launch {
            cameraUseCase.createDownloadTask(form.buildRequestBody())
                .injectLoading()
                .catch { e -> createNewDownloadTaskError(this@DownloadTaskDetailViewModel, form, e) }
                .collect {
                    _toastMessageId.emit(R.string.common_save_success)
                    _updateResult.emit(true)
                }
        }
    }

    fun updateDownloadTask(taskId: String, form: DownloadTaskFormData) {
        launch {
            cameraUseCase.updateDownloadTask(taskId, form.buildRequestBody())
                .injectLoading()
                .catch { e ->
                    val errorCode = handleAPIException(e as? Exception) {
                        updateDownloadTask(taskId, form)
                    }
                    if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        _toastMessageId.emit(R.string.error_name_already_exist)
                    }
                }
                .collect {
                    _toastMessageId.emit(R.string.common_save_success)
                    _updateResult.emit(true)
                }
        }
    }
}
