/*
 * Reacts to the re-authorization flag: true first wipes the in-memory AppState data and then sends
 * the activity to login, while false is only logged.
 */
package vn.pelrevex.android.ui.main.basic

import kotlinx.coroutines.flow.FlowCollector
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper

class NeedAuthorizeAgainCollector(private val activity: MainBasicActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        LogHelper.logDebug(activity.javaClass, "needAuthorizeAgain: $value")
        if (value) {
            // clear all AppState data
            AppState.getInstance().clearMemoryData()
            // do sign out
            activity.goToLogin()
        }
    }
}
