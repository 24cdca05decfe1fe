package vn.pelrevex.feature.share.ui.profileUpdate

import vn.pelrevex.domain.models.user.UserProfile

/**
 * False is emitted after the handler returns, unless it sent the update again on a renewed session.
 */
suspend fun ProfileUpdateModalViewModel.updateProfileCatch(e: Throwable, profile: UserProfile) {
    var resent = false
    handleAPIException(e as? Exception) { resent = true; updateProfile(profile) }
    if (!resent) _updateResult.emit(false)
}
