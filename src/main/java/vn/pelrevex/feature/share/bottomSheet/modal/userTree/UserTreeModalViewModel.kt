/*
 * State of the user-tree sheet: the sub-accounts of the account being browsed, loaded a page at a
 * time (fetchChildUsers starts over, fetchMoreChildUser appends the next page until a short page
 * marks the end), and the accounts of the whole tree that match a search.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userTree

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class UserTreeModalViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    private val _users = MutableStateFlow<List<User>?>(null)
    val users: StateFlow<List<User>?> = _users

    private val _searchResult = MutableSharedFlow<List<User>>()
    val searchResult: SharedFlow<List<User>> = _searchResult

    // A next-page request is running; the sheet asks again on every scroll callback.
    private var isLoadingMore = false

    // Bumped whenever the list starts over, so that a next page of an earlier list is dropped.
    private var listGeneration = 0

    fun fetchChildUsers(parentId: String) {
        currentPageNo = 1
        isAllRecordsLoaded = false
        listGeneration++
        isLoadingMore = false
        launch {
            accountUseCase.getChildUsers(parentId, currentPageNo, basePageSize)
                .injectLoading()
                .catch { e -> handleFetchChildUsersError(this, e, parentId) }
                .collect { response ->
                    val page = response.data.orEmpty()
                    isAllRecordsLoaded = page.size < basePageSize
                    _users.value = page
                }
        }
    }

    fun fetchMoreChildUser(parentId: String) {
        if (isAllRecordsLoaded || isLoadingMore) return
        isLoadingMore = true
        val pageNo = currentPageNo + 1
        val generation = listGeneration
        launch {
            accountUseCase.getChildUsers(parentId, pageNo, basePageSize)
                .catch { e -> handleFetchMoreChildUserError(this, e, parentId) }
                .collect { response ->
                    if (generation != listGeneration) return@collect
                    val page = response.data.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = page.size < basePageSize
                    _users.value = _users.value.orEmpty() + page
                }
            if (generation == listGeneration) isLoadingMore = false
        }
    }

    fun searchUsers(textSearch: String) {
        launch {
            accountUseCase.searchUsers(textSearch)
                .injectLoading()
                .catch { e -> handleSearchUsersError(this, e, textSearch) }
                .collect { response -> _searchResult.emit(response.data.orEmpty()) }
        }
    }
}
