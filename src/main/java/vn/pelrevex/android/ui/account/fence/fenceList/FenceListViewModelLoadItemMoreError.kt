/*
 * Hands a failed next-page load to handleAPIException, with a block that calls loadItemMore again
 * for the same user.
 */
package vn.pelrevex.android.ui.account.fence.fenceList

internal suspend fun FenceListViewModel.handleLoadItemMoreError(
    e: Throwable,
    userId: String
) {
    handleAPIException(
        e as? Exception
    ) {
        loadItemMore(userId)
    }
}
