/*
 * Handles the profile-update response by publishing the returned profile, caching it in memory and
 * preferences, then emitting a generic OK snackbar.
 */
package vn.pelrevex.android.ui.account.profileEdit

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.android.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfileResponse

internal class ProfileEditViewModelUpdateProfileCollector<T>(private val model: ProfileEditViewModel) : FlowCollector<UserProfileResponse?> {
    override suspend fun emit(response: UserProfileResponse?) {
        LogHelper.logDebug(model.javaClass, "response ${response?.result}")
        val result = response ?: return
        val profile = result.result ?: return
        // In this path the profile is emitted before it is saved, whereas the avatar path saves
        // first; a null response or result returns before any of these steps.
        model._profileUpdateResult.emit(profile)
        AppState.getInstance().saveProfileOnMemory(profile)
        model.dataStorePrefRepository.saveProfile(profile)
        model._snackbarMessageId.emit(R.string.common_ok)
    }
}
