/*
 * Timer kinds with their refresh intervals: list and map timers read the user's configured
 * frequencies, while dialog waiting is fixed at 3000.
 */
package vn.pelrevex.common.base.delegate

import vn.pelrevex.common.app.AppState

enum class TimerType {
    DEVICE_LIST,
    DEVICE_ONE,
    DIALOG_WAITING,
    MAP;

    val interval: Long
        get() = when (this) {
            DEVICE_LIST -> AppState.getInstance().userConfig.listRefreshFrequency.timeSpace
            DEVICE_ONE, MAP-> AppState.getInstance().userConfig.mapRefreshFrequency.timeSpace
            DIALOG_WAITING -> 3000
        }
}
