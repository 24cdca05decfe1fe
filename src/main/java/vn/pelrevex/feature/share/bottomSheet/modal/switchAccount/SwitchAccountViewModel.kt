/*
 * The saved logins of the switch-account sheet (Room, newest first). The list follows the table,
 * so deleting an entry shows at once.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.switchAccount

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.login.Login

@HiltViewModel
class SwitchAccountViewModel @Inject constructor() : CommonViewModel() {

    /**
     * Starts empty, so the sheet shows no rows until the repository's first emission arrives.
     */
    private val _lastLoginList = MutableStateFlow<List<Login>>(emptyList())
    val lastLoginList: StateFlow<List<Login>> = _lastLoginList

    /**
     * onStart shows the loading indicator before the first query. Each emitted list hides it and
     * replaces the state, and an error also hides it. Each call starts one more collection of the
     * repository flow.
     */
    fun loadLastLoginList() {
        launch {
            lastLoginRepository.getLastLogins()
                .onStart { showLoading() }
                .catch { e ->
                    hideLoading()
                    // A failure is only logged. The user gets no message, and the last list
                    // emitted stays on screen.
                    LogHelper.logDebug(javaClass, "loadLastLoginList failed: ${e.message}")
                }
                .collect {
                    hideLoading()
                    // A StateFlow ignores a list equal to the current one, so an unchanged result
                    // does not redraw the sheet.
                    _lastLoginList.emit(it)
                }
        }
    }

    fun deleteItem(item: Login) {
        // Only the username goes to the repository. The list held here is not edited; it changes
        // when the repository flow emits again.
        launch { lastLoginRepository.deleteLastLogin(item.username) }
    }
}
