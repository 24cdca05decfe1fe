/*
 * State of the role sheet: the roles the signed-in account may give, loaded from the server.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userRole

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.UserRole
import vn.pelrevex.domain.usecase.AccountUseCase

/**
 * Each fetchRoleList call starts a new request. A failed request goes to handleFetchRoleListError
 * and leaves roles as they were.
 */
@HiltViewModel
class UserRoleModalViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    /**
     * Starts empty, so the sheet lists no roles until a fetch succeeds.
     */
    private val _roles = MutableStateFlow<List<UserRole>>(emptyList())
    val roles: StateFlow<List<UserRole>> = _roles

    fun fetchRoleList() {
        launch {
            // A response with null data replaces the list with an empty one instead of keeping the
            // earlier roles.
            accountUseCase.getUserRoles()
                .injectLoading()
                .catch { e -> handleFetchRoleListError(e) }
                .collect { response -> _roles.value = response.data.orEmpty() }
        }
    }
}
