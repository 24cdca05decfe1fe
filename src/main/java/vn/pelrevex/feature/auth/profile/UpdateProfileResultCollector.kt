/*
 * Turns a profile update response into a success flag on the view model, and shows the general
 * error message when the update fails.
 */
package vn.pelrevex.feature.auth.profile

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.user.UserProfileResponse
import vn.pelrevex.feature.auth.R

/**
 * Collector for updateProfile API result.
 */
@Suppress("FunctionName")
internal class UpdateProfileResultCollector(
    private val viewModel: ProfileUpdateViewModel
) : FlowCollector<UserProfileResponse?> {
    override suspend fun emit(value: UserProfileResponse?) {
        // The safe call makes this false for both a null response and a response whose result is
        // null, so both count as failure.
        if (value?.result != null) {
            viewModel._updateResult.emit(true)
        } else {
            viewModel._updateResult.emit(false)
            viewModel._snackbarMessageId.emit(R.string.error_general)
        }
    }
}
