/*
 * Handles the avatar-update response by saving the returned profile in memory and in preferences,
 * then telling the screen the new avatar and success message.
 */
package vn.pelrevex.android.ui.account.profileEdit

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.android.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfileResponse

internal class ProfileEditViewModelUpdateAvatarCollector<T>(private val model: ProfileEditViewModel) : FlowCollector<UserProfileResponse?> {
    override suspend fun emit(response: UserProfileResponse?) {
        LogHelper.logDebug(model.javaClass, "response ${response?.result}")
        // A null response or a null profile ends processing silently, with no state change and no
        // message.
        val result = response ?: return
        val profile = result.result ?: return
        // The profile is saved in memory first and then persisted, both before any UI event is
        // emitted.
        AppState.getInstance().saveProfileOnMemory(profile)
        model.dataStorePrefRepository.saveProfile(profile)
        // Only the avatar field is emitted, not the whole profile.
        model._avatarUpdateResult.emit(profile.avatar)
        model._snackbarMessageId.emit(R.string.account_avatar_save_success)
    }
}
