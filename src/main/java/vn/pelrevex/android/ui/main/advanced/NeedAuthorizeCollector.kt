package vn.pelrevex.android.ui.main.advanced

import kotlinx.coroutines.flow.FlowCollector

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper

class NeedAuthorizeCollector<T>(private val activity: MainAdvancedActivity) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emitted values must be Boolean. Any other type throws ClassCastException here.
        val value = value as Boolean
        LogHelper.logDebug(activity.javaClass, "needAuthorizeAgain: $value")
        // Check if need Authorize Again then redirect to LoginScreen
        if (value) {
            // Sign out: clear all memory data
            AppState.getInstance().clearMemoryData()
            // Memory data is cleared first, so Login starts with no earlier session data.
            activity.goToLogin()
        }
    }
}
