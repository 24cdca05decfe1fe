/*
 * Loads the user's geofences page by page into a state flow for the fence list. loadItemList
 * resets paging to page 1 and replaces the list, loadItemMore fetches the next page and appends it
 * until a short page marks every record loaded, and deleteFence removes one fence and takes it out
 * of the list. Failed requests go to handleAPIException with a block that repeats the same call.
 */
package vn.pelrevex.android.ui.account.fence.fenceList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.fence.Fence

@HiltViewModel
class FenceListViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Null until the first page arrives, so the screen can tell "not loaded" from "empty".
     */
    private val _fences = MutableStateFlow<List<Fence>?>(null)
    val fences: StateFlow<List<Fence>?>
        get() = _fences

    private var isLoadingMore = false

    init {
        basePageSize = 10
    }

    fun loadItemList(userId: String) {
        isAllRecordsLoaded = false
        currentPageNo = 1
        launch {
            fenceUseCase.getFenceList(userId, currentPageNo, basePageSize)
                .injectLoading()
                .catch { e -> handleLoadItemListError(e, userId) }
                .collect { response ->
                    val items = response.data.orEmpty()
                    isAllRecordsLoaded = items.size < basePageSize
                    _fences.value = items
                }
        }
    }

    fun loadItemMore(userId: String) {
        if (isAllRecordsLoaded) return
        // More pages are fetched only after a first page.
        if ((fences.value?.size ?: 0) == 0) return
        if (isLoadingMore) return
        isLoadingMore = true
        val pageNo = currentPageNo + 1
        launch {
            delay(300)
            fenceUseCase.getFenceList(userId, pageNo, basePageSize)
                .onCompletion { isLoadingMore = false }
                .catch { e -> handleLoadItemMoreError(e, userId) }
                .collect { response ->
                    val items = response.data.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = items.size < basePageSize
                    _fences.value = _fences.value.orEmpty() + items
                }
        }
    }

    fun deleteFence(fenceId: String) {
        launch {
            fenceUseCase.deleteFence(fenceId)
                .injectLoading()
                .catch { e -> handleDeleteFenceError(e, fenceId) }
                .collect {
                    _fences.value = _fences.value?.filterNot { it.id.toString() == fenceId }
                    _snackbarMessageId.emit(R.string.common_ok)
                }
        }
    }
}
