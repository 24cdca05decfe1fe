/*
 * Saves the phone number entered in the profile-update bottom sheet: puts it on the server
 * profile (PUT /api/users/profile) and reports the outcome on updateResult
 * (UpdateProfileCollector on success, updateProfileCatch on failure). The sheet reads that outcome
 * as (success, errorMessage) pairs from updateResultWithMessage; the message is the server's own
 * for a refused update, null otherwise.
 */
package vn.pelrevex.feature.share.ui.profileUpdate

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import okhttp3.MultipartBody
import retrofit2.HttpException
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.usecase.AccountUseCase

@HiltViewModel
class ProfileUpdateModalViewModel @Inject constructor(
    private val accountUseCase: AccountUseCase
) : CommonViewModel() {

    // The server's message of the last refused update.
    private var errorMessage: String? = null

    val updateResultWithMessage: Flow<Pair<Boolean, String?>?> =
        updateResult.map { success -> success to errorMessage.takeUnless { success } }

    fun updateProfile(profile: UserProfile) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("phone", profile.phone.orEmpty())
            .build()
        errorMessage = null
        launch {
            accountUseCase.updateProfile(body)
                .injectLoading()
                .catch { e ->
                    errorMessage = parseBaseAPIResponse(e as? HttpException)?.message
                    updateProfileCatch(e, profile)
                }
                .collect(UpdateProfileCollector(this@ProfileUpdateModalViewModel, profile))
        }
    }
}
