/*
 * Hands fetch errors to handleAPIException with a block that refetches roles.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.userRole

internal suspend fun UserRoleModalViewModel.handleFetchRoleListError(e: Throwable) {
    handleAPIException(e as? Exception) {
        fetchRoleList()
    }
}
