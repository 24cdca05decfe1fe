/*
 * State of the launcher: whether this process already holds a signed-in session.
 */
package vn.pelrevex.android.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel

@HiltViewModel
class ManagerViewModel @Inject constructor() : CommonViewModel() {
    fun hasSession(): Boolean = AppState.getInstance().isLoggedIn()
}
