/*
 * Collects the locally stored profile. A non-null profile is cached in AppState and published
 * through _userProfile. A null profile publishes null and then falls back to handleAutoProfile.
 */
package vn.pelrevex.common.base

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.user.UserProfile

internal class LocalProfileCollector(private val model: CommonViewModel) :
    FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        if (value != null) {
            LogHelper.logDebug(model::class.java, "loadProfile from LOCAL OK: $value")
            AppState.getInstance().saveProfileOnMemory(value)
            model._userProfile.emit(value)
        } else {
            // Null is emitted before handleAutoProfile runs, so observers see no profile while the
            // fallback load is in progress.
            model._userProfile.emit(null)
            model.handleAutoProfile()
        }
    }
}
