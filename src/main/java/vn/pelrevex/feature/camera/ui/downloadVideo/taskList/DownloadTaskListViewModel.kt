/*
 * State of the download-task tab: the signed-in user's scheduled download tasks, loaded a page at
 * a time (fetchTaskList starts over, fetchMoreTaskList appends the next page until a short page
 * marks the end), and deleting one task, after which the list is loaded again.
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.taskList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.scheduleDownload.DownloadTask
import vn.pelrevex.feature.camera.R

@HiltViewModel
class DownloadTaskListViewModel @Inject constructor() : CommonViewModel() {

    private val _tasks = MutableStateFlow<List<DownloadTask>?>(null)
    val tasks: StateFlow<List<DownloadTask>?> = _tasks

    // A next-page request is running; the list asks again on every scroll callback.
    private var isLoadingMore = false

    private val userId: String
        get() = cachedProfile?.id.orEmpty()

    fun fetchTaskList() {
        currentPageNo = 1
        isAllRecordsLoaded = false
        launch {
            cameraUseCase.getDownloadTaskList(userId, currentPageNo, basePageSize)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> fetchTaskListError(this@DownloadTaskListViewModel, e) }
                .collect { response ->
                    val page = response.result.orEmpty()
                    isAllRecordsLoaded = page.size < basePageSize
                    _tasks.value = page
                }
        }
    }

    fun fetchMoreTaskList() {
        if (isAllRecordsLoaded || isLoadingMore) return
        isLoadingMore = true
        val pageNo = currentPageNo + 1
        launch {
            cameraUseCase.getDownloadTaskList(userId, pageNo, basePageSize)
                .withCommonRetry()
                .catch { e -> fetchMoreTaskListError(this@DownloadTaskListViewModel, e) }
                .collect { response ->
                    val page = response.result.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = page.size < basePageSize
                    _tasks.value = _tasks.value.orEmpty() + page
                }
            isLoadingMore = false
        }
    }

    /**
     * Deletes the task and, once the server confirms, reloads the list from the first page.
     */
    fun deleteTask(taskId: String) {
        launch {
            cameraUseCase.deleteDownloadTask(taskId)
                .injectLoading()
                .catch { e -> deleteTaskError(this@DownloadTaskListViewModel, taskId, e) }
                .collect {
                    _snackbarMessageId.emit(R.string.common_success)
                    fetchTaskList()
                }
        }
    }
}
