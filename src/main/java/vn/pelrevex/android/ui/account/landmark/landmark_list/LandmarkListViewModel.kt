/*
 * Loads the user's landmarks page by page into a state flow for the landmark list. loadItemList
 * resets paging to page 1 and replaces the list, loadItemMore fetches the next page and appends it
 * until a short page marks every record loaded, and deleteLandmark removes one landmark and takes
 * it out of the list. Failed requests go to handleAPIException with a block that repeats the call.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.landmark.Landmark

@HiltViewModel
class LandmarkListViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Null until the first page arrives, so the screen can tell "not loaded" from "empty".
     */
    private val _landmarks = MutableStateFlow<List<Landmark>?>(null)
    val landmarks: StateFlow<List<Landmark>?>
        get() = _landmarks

    private var isLoadingMore = false

    init {
        basePageSize = 10
    }

    fun loadItemList(userId: String) {
        isAllRecordsLoaded = false
        currentPageNo = 1
        launch {
            fenceUseCase.getLandmarkList(userId, currentPageNo, basePageSize)
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { loadItemList(userId) } }
                .collect { response ->
                    val items = response.data.orEmpty()
                    isAllRecordsLoaded = items.size < basePageSize
                    _landmarks.value = items
                }
        }
    }

    fun loadItemMore(userId: String) {
        if (isAllRecordsLoaded) return
        if ((landmarks.value?.size ?: 0) == 0) return
        if (isLoadingMore) return
        isLoadingMore = true
        val pageNo = currentPageNo + 1
        launch {
            delay(300)
            fenceUseCase.getLandmarkList(userId, pageNo, basePageSize)
                .onCompletion { isLoadingMore = false }
                .catch { e -> handleAPIException(e as? Exception) { loadItemMore(userId) } }
                .collect { response ->
                    val items = response.data.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = items.size < basePageSize
                    _landmarks.value = _landmarks.value.orEmpty() + items
                }
        }
    }

    fun deleteLandmark(landmarkId: String) {
        launch {
            fenceUseCase.deleteLandmark(landmarkId)
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { deleteLandmark(landmarkId) } }
                .collect {
                    _landmarks.value = _landmarks.value?.filterNot { it.id.toString() == landmarkId }
                    _snackbarMessageId.emit(R.string.common_ok)
                }
        }
    }
}
