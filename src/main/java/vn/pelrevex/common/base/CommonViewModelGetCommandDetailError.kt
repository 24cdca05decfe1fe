/*
 * Forwards a failed command-detail fetch to handleAPIException with a lambda re-calling
 * getCommandDetail.
 */
package vn.pelrevex.common.base

internal suspend fun CommonViewModel.handleGetCommandDetailError(
    e: Throwable,
    id: String,
    delay: Long
) {
    handleAPIException(e as? Exception) {
        getCommandDetail(id, delay)
    }
}
