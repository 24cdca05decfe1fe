/*
 * Sends a failed detail load to handleAPIException, with a retry that reloads the same key.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.noticeDetailModal

internal suspend fun NoticeDetailModalViewModel.handleLoadDetailError(
    key: String,
    e: Throwable
) {
    handleAPIException(e as? Exception) {
        loadDetailByKey(key)
    }
}
