/*
 * Shows the profile update sheet when the profile is reported invalid and not yet marked verified,
 * setting the flag first so later false values do not show it again.
 */
package vn.pelrevex.android.ui.main.basic

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.app.AppState

class ProfileUpdateCollector(private val activity: MainBasicActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value && !AppState.getInstance().isProfileVerified()) {
            AppState.getInstance().setProfileVerification(true)
            activity.showProfileUpdateModalBottomSheet(activity)
        }
    }
}
