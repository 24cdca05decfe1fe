/*
 * Collects the re-authorization flag. On true it wipes in-memory app state and then opens login,
 * which finishes the main screen. False is only logged.
 */
package vn.pelrevex.android.ui.main.smart

import kotlinx.coroutines.flow.FlowCollector

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper

class NeedAuthorizeAgainCollector(
    private val activity: MainSmartActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LogHelper.logDebug(activity.javaClass, "needAuthorizeAgain: $value")
        if (value) {
            AppState.getInstance().clearMemoryData()
            activity.goToLogin()
        }
    }
}
