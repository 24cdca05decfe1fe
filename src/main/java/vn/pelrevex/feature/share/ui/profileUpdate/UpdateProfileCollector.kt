/*
 * Reacts to a profile update response. On a result it caches the returned profile in AppState
 * memory, stores the submitted profile, waits 500 ms, then emits true. A null result emits false
 * and error_general.
 */
package vn.pelrevex.feature.share.ui.profileUpdate

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.user.UserProfileResponse
import vn.pelrevex.feature.share.R

class UpdateProfileCollector(private val model: ProfileUpdateModalViewModel, private val profile: UserProfile) : FlowCollector<UserProfileResponse> {
    override suspend fun emit(value: UserProfileResponse) = value.result?.let {
        AppState.getInstance().saveProfileOnMemory(it)
        // Saves the profile this collector was built with, not the returned one.
        model.dataStorePrefRepository.saveProfile(profile)
        kotlinx.coroutines.delay(500)
        model._updateResult.emit(true)
    } ?: run {
        model._updateResult.emit(false)
        model._snackbarMessageId.emit(R.string.error_general)
    }
}
