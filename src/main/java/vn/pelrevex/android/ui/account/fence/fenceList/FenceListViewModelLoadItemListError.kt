/*
 * Hands a failed list load to handleAPIException, with a block that calls loadItemList again for
 * the same user.
 */
package vn.pelrevex.android.ui.account.fence.fenceList

internal suspend fun FenceListViewModel.handleLoadItemListError(
    e: Throwable,
    userId: String
) {
    handleAPIException(
        e as? Exception
    ) {
        loadItemList(userId)
    }
}
