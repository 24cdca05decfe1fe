package vn.pelrevex.feature.share.ui.profileUpdate

import vn.pelrevex.domain.models.user.UserProfile

/**
 * False is emitted after the handler returns, whatever it did.
 */
suspend fun ProfileUpdateModalViewModel.updateProfileCatch(e: Throwable, profile: UserProfile) = handleAPIException(e as? Exception) { updateProfile(profile) }.also { _updateResult.emit(false) }
