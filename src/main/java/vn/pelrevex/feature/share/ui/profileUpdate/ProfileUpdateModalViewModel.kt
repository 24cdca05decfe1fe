/*
 * Saves the phone number entered in the profile-update bottom sheet: puts it on the server
 * profile (PUT /api/users/profile) and reports the outcome on updateResult
 * (UpdateProfileCollector on success, updateProfileCatch on failure).
 */
package vn.pelrevex.feature.share.ui.profileUpdate

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class ProfileUpdateModalViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    fun updateProfile(profile: UserProfile) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("phone", profile.phone.orEmpty())
            .build()
        launch {
            accountUseCase.updateProfile(body)
                .injectLoading()
                .catch { e -> updateProfileCatch(e, profile) }
                .collect(UpdateProfileCollector(this@ProfileUpdateModalViewModel, profile))
        }
    }
}
