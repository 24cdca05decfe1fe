/*
 * UI events the main screen reacts to, as sealed singleton subtypes.
 */
package vn.pelrevex.android.ui.main

sealed class MainActivityUIEvent {
    data object NeedAuthorizedAgain : MainActivityUIEvent()

    data object DidTapShowLaterAlertGov : MainActivityUIEvent()

}
