/*
 * Routes a failed user search to the view model's shared API error handling, with a lambda that
 * runs the search again with the same text.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userTree

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.user.UserResponse

// Hands the flow error to handleAPIException, with the search as retry action
internal suspend fun UserTreeModalViewModel.handleSearchUsersError(
    collector: FlowCollector<in UserResponse>,
    e: Throwable,
    textSearch: String,
) {
    // Any Throwable that is not an Exception becomes null here.
    val error = e as? Exception

    handleAPIException(error) {
        searchUsers(textSearch)
    }
}
