/*
 * What the screens of the whole-form business operations tell their view model: the view is
 * ready, the user changed the form (carrying the edited form), asked to go on (Submit) or
 * confirmed the operation (Confirm).
 */
package vn.pelrevex.feature.account.ui.business

sealed class BusinessOperatorUiEvent {
    object ViewLoaded : BusinessOperatorUiEvent()

    data class ChangeInformation(val formData: BusinessOperatorForm) : BusinessOperatorUiEvent()

    object Submit : BusinessOperatorUiEvent()

    object Confirm : BusinessOperatorUiEvent()
}
