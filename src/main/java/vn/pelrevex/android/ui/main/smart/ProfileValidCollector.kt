/*
 * Reacts to profile validity. An invalid, unverified profile shows the update sheet once, because
 * the verification flag is set first and later false values skip it.
 */
package vn.pelrevex.android.ui.main.smart

import kotlinx.coroutines.flow.FlowCollector

import vn.pelrevex.common.app.AppState

class ProfileValidCollector(
    private val activity: MainSmartActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            if (!AppState.getInstance().isProfileVerified()) {
                AppState.getInstance().setProfileVerification(true)
                activity.showProfileUpdateModalBottomSheet(activity)
            }
        }
    }
}
