/*
 * Screen actions of the change-password form: the two password fields changed, or Save pressed.
 */
package vn.pelrevex.feature.account.ui.setting.changePassword

sealed class ChangePasswordUiEvent {
    data class ChangeInformation(val passWord: String, val confirmPassword: String) : ChangePasswordUiEvent()
    data object Submit : ChangePasswordUiEvent()
}
