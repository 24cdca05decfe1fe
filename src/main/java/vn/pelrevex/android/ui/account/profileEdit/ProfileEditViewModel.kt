/*
 * Saves the signed-in user's profile edits and new avatar for the profile editing screen. Each
 * request is a form the screen built; the reply is handled by ProfileEditViewModelUpdateProfile-
 * Collector and ProfileEditViewModelUpdateAvatarCollector, which keep the returned profile and
 * publish profileUpdateResult or avatarUpdateResult. A failed request goes to handleAPIException
 * (the session may be renewed and the request sent again); an avatar over the size limit (HTTP
 * 411) is told as its own message.
 */
package vn.pelrevex.android.ui.account.profileEdit

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import okhttp3.RequestBody
import vn.pelrevex.android.R
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.AvatarDetail
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.user.UserProfileResponse
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    internal val _profileUpdateResult = MutableSharedFlow<UserProfile>()
    val profileUpdateResult: SharedFlow<UserProfile>
        get() = _profileUpdateResult

    internal val _avatarUpdateResult = MutableSharedFlow<AvatarDetail?>()
    val avatarUpdateResult: SharedFlow<AvatarDetail?>
        get() = _avatarUpdateResult

    fun updateProfile(body: RequestBody) {
        launch {
            val replies: Flow<UserProfileResponse?> = accountUseCase.updateProfile(body)
            replies.injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { updateProfile(body) } }
                .collect(ProfileEditViewModelUpdateProfileCollector<UserProfile>(this@ProfileEditViewModel))
        }
    }

    fun updateAvatar(body: RequestBody) {
        launch {
            val replies: Flow<UserProfileResponse?> = accountUseCase.updateProfileAvatar(body)
            replies.injectLoading()
                .catch { e ->
                    val code = handleAPIException(e as? Exception) { updateAvatar(body) }
                    if (code == HTTP_LENGTH_REQUIRED) _snackbarMessageId.emit(R.string.account_avatar_over_size)
                }
                .collect(ProfileEditViewModelUpdateAvatarCollector<AvatarDetail>(this@ProfileEditViewModel))
        }
    }

    companion object {
        /** The server's answer to an avatar that is too large. */
        private const val HTTP_LENGTH_REQUIRED = 411
    }
}
