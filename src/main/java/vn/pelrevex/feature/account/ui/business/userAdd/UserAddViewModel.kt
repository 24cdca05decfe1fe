/*
 * Drives an add-user form: UI events update a single form-state flow, and Confirm or Submit turn
 * that state into an operator result that either raises a toast message id or yields a request
 * body. Confirm only re-emits the current form for a confirmation step. Submit sends the body
 * through the account use case and maps the response's message code to a toast. Defaults from the
 * signed-in profile are filled in once the view loads.
 */
package vn.pelrevex.feature.account.ui.business.userAdd

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.RequestBody
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorMessageCode
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent

@HiltViewModel
class UserAddViewModel @Inject constructor(private val useCase: AccountUseCase) : CommonViewModel() {

    private val _formData = MutableStateFlow(UserAddFormData())
    val formData: StateFlow<UserAddFormData> = _formData
    val confirmEvent = MutableSharedFlow<UserAddFormData>()

    fun handleUiEvent(event: BusinessOperatorUiEvent) {
        when (event) {
            is BusinessOperatorUiEvent.ViewLoaded -> {
                // The copy always carries isLoaded = true and is emitted even when no profile is
                // available, so filling in the defaults is optional.
                val data = _formData.value.copy(isLoaded = true)
                if (data.parentAccount == null) {
                    AppState.instance.profile?.let {
                        data.updateDefaultValues(profile = it, defaultPassword = ThemeHelper.getDefaultPassword())
                    }
                }
                launch { _formData.emit(data) }
            }

            is BusinessOperatorUiEvent.Confirm -> {
                // Confirm and Submit both rebuild the result from the current state, so an invalid
                // form produces only the error toast and neither the confirm event nor a network
                // call.
                val operatorResult = formData.value.buildOperatorResult()
                handleOperatorResult(operatorResult) {
                    launch { confirmEvent.emit(formData.value) }
                }
            }

            is BusinessOperatorUiEvent.Submit -> {
                val operatorResult = formData.value.buildOperatorResult()
                handleOperatorResult(operatorResult) { requestBody ->
                    createAccount(requestBody)
                }
            }

            is BusinessOperatorUiEvent.ChangeInformation -> {
                val data = event.formData
                if (data is UserAddFormData) {
                    val newData = data.copy()
                    launch { _formData.emit(newData) }
                }
            }
        }
    }

    private fun handleOperatorResult(
        operatorResult: BusinessOperatorResult,
        callBack: ((requestBody: RequestBody) -> Unit)? = null
    ) {
        when (operatorResult) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch { _toastMessageId.emit(operatorResult.messageId) }
            }
            is BusinessOperatorResult.BuildRequest -> {
                // The callback is optional; when none is given, a valid build does nothing.
                launch { callBack?.invoke(operatorResult.requestBody) }
            }
        }
    }

    private fun createAccount(requestBody: RequestBody) {
        launch {
            // Any thrown failure is reported as a null response, which shows the generic failure
            // text.
            useCase.createAccount(requestBody)
                .injectLoading()
                .catch { handleApiResponse(null) }
                .collect { handleApiResponse(it, isOnCollection = true) }
        }
    }

    private fun handleApiResponse(apiResponse: BaseAPIResponse?, isOnCollection: Boolean = false) {
        if (apiResponse != null) {
            BusinessOperatorMessageCode.getMessageTypeByName(apiResponse.messageCode).let {
                // A code that maps to UNKNOWN is read as success only for responses collected from
                // the flow; known codes show their own message.
                if (isOnCollection && it == BusinessOperatorMessageCode.UNKNOWN)
                    launch { _toastMessageId.emit(R.string.common_success) }
                else
                    launch { _toastMessageId.emit(it.message) }
                // A created account closes the form (the screen pops on a true updateResult).
                if (isOnCollection &&
                    (it == BusinessOperatorMessageCode.UNKNOWN || it == BusinessOperatorMessageCode.USER__CREATED_SUCCESSFULLY)
                ) {
                    launch { _updateResult.emit(true) }
                }
            }
        } else {
            launch { _toastMessageId.emit(R.string.common_failed) }
        }
    }
}
