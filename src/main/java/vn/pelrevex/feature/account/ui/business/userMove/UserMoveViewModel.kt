/*
 * Holds the user-move form state and turns UI events into either a confirmation event or an
 * account-move request. Form changes replace the state flow's value, while Submit and Confirm both
 * validate the current form through buildOperatorResult first. Validation errors, request outcomes
 * and failures are reported only as toast message ids.
 */
package vn.pelrevex.feature.account.ui.business.userMove

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.RequestBody
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorMessageCode
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent

@HiltViewModel
class UserMoveViewModel @Inject constructor(
    private val useCase: AccountUseCase,
) : CommonViewModel() {

    /**
     * Any non-UserMoveFormData payload in ChangeInformation is ignored and leaves this value
     * unchanged.
     */
    private val _formData = MutableStateFlow(UserMoveFormData())
    val formData: StateFlow<UserMoveFormData> = _formData
    /**
     * Emits only after the form builds a request successfully, and has no replay, so collectors
     * must already be active to see it.
     */
    val confirmEvent = MutableSharedFlow<UserMoveFormData>()

    fun handleUiEvent(event: BusinessOperatorUiEvent) {
        when (event) {
            is BusinessOperatorUiEvent.ViewLoaded -> {}
            is BusinessOperatorUiEvent.ChangeInformation -> {
                (event.formData as? UserMoveFormData)?.copy()?.let { newFormData ->
                    launch { _formData.emit(newFormData) }
                }
            }
            is BusinessOperatorUiEvent.Submit -> {
                // On success the built body goes straight to moveAccount; on an error message only
                // a toast is shown.
                handleOperatorResult(
                    result = formData.value.buildOperatorResult(),
                    callBack = {
                        moveAccount(it)
                    }
                )
            }
            BusinessOperatorUiEvent.Confirm -> {
                // Runs the same validation as Submit but discards the body and emits the form as
                // read when the coroutine runs.
                handleOperatorResult(
                    result = formData.value.buildOperatorResult(),
                    callBack = {
                        launch {
                            confirmEvent.emit(formData.value)
                        }
                    }
                )
            }
        }
    }

    private fun handleOperatorResult(
        result: BusinessOperatorResult,
        callBack: ((requestBody: RequestBody) -> Unit)? = null
    ) {
        when (result) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch { _toastMessageId.emit(result.messageId) }
            }

            is BusinessOperatorResult.BuildRequest -> {
                launch {
                    callBack?.invoke(result.requestBody)
                }
            }
        }
    }

    private fun moveAccount(body: RequestBody) {
        launch {
            // Any upstream exception yields the failed toast; each emitted response is handled
            // with isOnCollection true.
            injectLoading(useCase.moveAccount(body))
                .catch { handleApiResponse(null) }
                .collect {
                    handleApiResponse(it, true)
                }
        }
    }

    // A successful collection with no known message code counts as success; a missing response as failure.
    private fun handleApiResponse(response: BaseAPIResponse?, isOnCollection: Boolean = false) {
        response?.let {
            val message = BusinessOperatorMessageCode.getMessageTypeByName(it.messageCode)
            // If a response's messageCode matches no known code, the lookup gives UNKNOWN and the
            // success toast is shown; a matched code shows that code's own message.
            if (isOnCollection && message == BusinessOperatorMessageCode.UNKNOWN) {
                launch { _toastMessageId.emit(R.string.common_success) }
            } else {
                launch { _toastMessageId.emit(message.message) }
            }
        } ?: launch { _toastMessageId.emit(R.string.common_failed) }
    }
}
