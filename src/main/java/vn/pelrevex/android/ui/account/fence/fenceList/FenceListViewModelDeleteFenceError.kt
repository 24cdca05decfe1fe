/*
 * Hands a failed fence deletion to handleAPIException, with a block that calls deleteFence again
 * for the same id.
 */
package vn.pelrevex.android.ui.account.fence.fenceList

internal suspend fun FenceListViewModel.handleDeleteFenceError(
    e: Throwable,
    deletedId: String
) {
    handleAPIException(
        e as? Exception
    ) {
        deleteFence(deletedId)
    }
}
