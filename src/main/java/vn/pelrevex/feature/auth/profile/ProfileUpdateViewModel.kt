/*
 * Saves the phone number the user gives after signing in: puts it on the server profile
 * (PUT /api/users/profile) and reports the outcome on updateResult (UpdateProfileResultCollector,
 * UpdateProfileErrorHandler).
 */
package vn.pelrevex.feature.auth.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class ProfileUpdateViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    fun updateProfile(profile: UserProfile) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("phone", profile.phone.orEmpty())
            .build()
        launch {
            accountUseCase.updateProfile(body)
                .injectLoading()
                .catch { e -> UpdateProfileErrorHandler(this@ProfileUpdateViewModel, profile)(this, e) }
                .collect(UpdateProfileResultCollector(this@ProfileUpdateViewModel))
        }
    }
}
