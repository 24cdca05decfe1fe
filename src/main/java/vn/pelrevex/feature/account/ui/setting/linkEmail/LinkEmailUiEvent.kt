/*
 * Screen actions of the link-email screen: the screen loaded, the e-mail field changed, Submit
 * (ask for a code), and Confirm with the code the user typed.
 */
package vn.pelrevex.feature.account.ui.setting.linkEmail

sealed class LinkEmailUiEvent {
    data object ViewDidLoaded : LinkEmailUiEvent()
    data class ChangeInformation(val value: String) : LinkEmailUiEvent()
    data object Submit : LinkEmailUiEvent()
    data class Confirm(val code: String) : LinkEmailUiEvent()
}
