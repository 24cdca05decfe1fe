/*
 * Outcome of a profile change (a new password): the saved profile, or a failure.
 */
package vn.pelrevex.feature.account.ui.setting.changePassword

import vn.pelrevex.domain.models.user.UserProfile

sealed class ProfileResult {
    data class Success(val profile: UserProfile) : ProfileResult()
    data object Failure : ProfileResult()
}
