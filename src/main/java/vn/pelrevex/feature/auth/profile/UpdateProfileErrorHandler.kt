/*
 * Handles a failed profile update. It hands the exception to the view model with a lambda that
 * repeats the update for the same profile, then always shows the general error message.
 */
package vn.pelrevex.feature.auth.profile

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.user.UserProfileResponse
import vn.pelrevex.feature.auth.R

/**
 * Error handler for updateProfile flow.
 */
@Suppress("FunctionName")
internal class UpdateProfileErrorHandler(
    private val viewModel: ProfileUpdateViewModel,
    private val profile: UserProfile
) {
    suspend operator fun invoke(collector: FlowCollector<UserProfileResponse>, e: Throwable) {
        // The safe cast passes a Throwable that is not an Exception on as null.
        viewModel.handleAPIException(e as? Exception) {
            viewModel.updateProfile(profile)
        }
        viewModel._snackbarMessageId.emit(R.string.error_general)
    }
}
