/*
 * Routes a failed fetch of more child users to the view model's shared API error handling, with a
 * lambda that repeats the request for the same parentId.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userTree

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.domain.models.user.UserListResponse

// Hands the flow error to handleAPIException, with the request as retry action
internal suspend fun UserTreeModalViewModel.handleFetchMoreChildUserError(
    collector: FlowCollector<in UserListResponse>,
    e: Throwable,
    parentId: String,
) {
    // Any Throwable that is not an Exception becomes null here.
    val error = e as? Exception

    handleAPIException(error) {
        fetchMoreChildUser(parentId)
    }
}
