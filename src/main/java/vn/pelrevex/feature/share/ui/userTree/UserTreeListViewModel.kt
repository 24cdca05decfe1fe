/*
 * State of the user-tree screen: the sub-accounts of the account being browsed, loaded a page at
 * a time (fetchChildUsers starts over, fetchMoreChildUser appends the next page until a short page
 * marks the end), and the accounts of the whole tree that match a search. A failed request goes to
 * handleAPIException, which may renew the session and ask again.
 */
package vn.pelrevex.feature.share.ui.userTree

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
class UserTreeListViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    private val _users = MutableStateFlow<List<User>>(emptyList())
    val users: StateFlow<List<User>> = _users

    private val _searchResult = MutableSharedFlow<List<User>>()
    val searchResult: SharedFlow<List<User>> = _searchResult

    // A next-page request is running; the screen asks again on every scroll callback.
    private var isLoadingMore = false

    // Bumped each time a level is opened, so pages of a level left behind are dropped.
    private var loadGeneration = 0

    fun fetchChildUsers(parentId: String) {
        loadGeneration++
        currentPageNo = 1
        isAllRecordsLoaded = false
        launch {
            accountUseCase.getChildUsers(parentId, currentPageNo, basePageSize)
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { fetchChildUsers(parentId) } }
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
        val generation = loadGeneration
        launch {
            accountUseCase.getChildUsers(parentId, pageNo, basePageSize)
                .catch { e ->
                    handleAPIException(e as? Exception) {
                        if (generation == loadGeneration) fetchMoreChildUser(parentId)
                    }
                }
                .collect { response ->
                    if (generation != loadGeneration) return@collect
                    val page = response.data.orEmpty()
                    currentPageNo = pageNo
                    isAllRecordsLoaded = page.size < basePageSize
                    _users.value = _users.value + page
                }
            isLoadingMore = false
        }
    }

    fun searchUsers(textSearch: String) {
        launch {
            accountUseCase.searchUsers(textSearch)
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { searchUsers(textSearch) } }
                .collect { response -> _searchResult.emit(response.data.orEmpty()) }
        }
    }
}
