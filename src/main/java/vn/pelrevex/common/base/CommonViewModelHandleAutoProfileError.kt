/*
 * Logs a failed remote profile load, tagged with the collector's class. It then passes the error
 * to handleAPIException with a lambda that re-runs handleAutoProfile with the same callback.
 */
package vn.pelrevex.common.base

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfile
import vn.pelrevex.domain.models.user.UserProfileResponse

private suspend fun CommonViewModel.handleAutoProfileError(
    collector: FlowCollector<UserProfileResponse?>,
    e: Throwable,
    function: (response: UserProfile) -> Unit
) {
    LogHelper.logDebug(collector::class.java, "loadProfile from Remote => FAILED")
    handleAPIException(e as? java.lang.Exception) {
        handleAutoProfile(function)
    }
}
