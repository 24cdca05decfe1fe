/*
 * Routes a failed child-user fetch to the view model's shared API error handling, with a lambda
 * that asks for the same parentId again.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userTree

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.user.UserListResponse

// Hands the flow error to handleAPIException, with the request as retry action
internal suspend fun UserTreeModalViewModel.handleFetchChildUsersError(
    collector: FlowCollector<in UserListResponse>,
    e: Throwable,
    parentId: String,
) {
    // Any Throwable that is not an Exception, such as an Error, becomes null here.
    val error = e as? Exception

    handleAPIException(error) {
        fetchChildUsers(parentId)
    }
}
