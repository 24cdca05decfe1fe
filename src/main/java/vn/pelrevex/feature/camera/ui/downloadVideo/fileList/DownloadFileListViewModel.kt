/*
 * State of the downloaded-file tab: the files the signed-in user's download tasks produced, loaded
 * a page at a time. fetchFileList starts over from the first page; fetchMoreFileList appends the
 * next page until a short page marks the end (isAllRecordsLoaded).
 */
package vn.pelrevex.feature.camera.ui.downloadVideo.fileList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.scheduleDownload.DownloadFile

@HiltViewModel
class DownloadFileListViewModel @Inject constructor() : CommonViewModel() {

    private val _files = MutableStateFlow<List<DownloadFile>?>(null)
    val files: StateFlow<List<DownloadFile>?> = _files

    // A next-page request is running; the list asks again on every scroll callback.
    private var isLoadingMore = false

    private val userId: String
        get() = cachedProfile?.id.orEmpty()

    fun fetchFileList() {
        currentPageNo = 1
        isAllRecordsLoaded = false
        launch {
            cameraUseCase.getDownloadFileList(userId, currentPageNo, basePageSize)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleFetchFileListError(e) }
                .collect { response ->
                    val page = response.result.orEmpty()
                    isAllRecordsLoaded = page.size < basePageSize
                    _files.value = page
                }
        }
    }

    fun fetchMoreFileList() {
        if (isAllRecordsLoaded || isLoadingMore) return
        isLoadingMore = true
        val pageNo = currentPageNo + 1
        launch {
            cameraUseCase.getDownloadFileList(userId, pageNo, basePageSize)
                .withCommonRetry()
                .catch { e -> handleFetchMoreFileListError(e) }
                .collect { response ->
                    val page = response.result.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = page.size < basePageSize
                    _files.value = _files.value.orEmpty() + page
                }
            isLoadingMore = false
        }
    }
}
