/*
 * Hands a failed email-link fetch to handleAPIException, with a session-expired task that fetches
 * the same user's link again.
 */
package vn.pelrevex.feature.account.ui.setting.changeUsername

/**
 * It is used to handle error if fetch user email link failed
 */
internal suspend fun ChangeUsernameViewModel.handleFetchUserEmailLinkError(
    e: Throwable,
    userId: String
) {
    val exception = e as? Exception
    handleAPIException(
        exception = exception,
        actionAfterAuthen = {
            fetchUserEmailLink(userId)
        }
    )
}
