/*
 * Hilt view model behind a device-move form: UI events replace the form state, and both Confirm
 * and Submit first ask the current form to build an operator result. A validation error becomes a
 * toast message id, while a built request body either fires a confirm event carrying the form or
 * is sent through the use case's moveDevice flow. Responses are mapped through a message-code
 * lookup to toast ids, and a thrown error shows a generic failure.
 */
package vn.pelrevex.feature.account.ui.business.deviceMove

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import okhttp3.RequestBody

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.usecase.DeviceUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorMessageCode
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent

@HiltViewModel
class DeviceMoveViewModel @Inject constructor(
    private val useCase: DeviceUseCase
) : CommonViewModel() {
    private val _formData = MutableStateFlow(DeviceMoveFormData())
    val formData: StateFlow<DeviceMoveFormData> get() = _formData
    /**
     * Default MutableSharedFlow has no replay, so a confirm emitted while nothing collects is
     * dropped.
     */
    val confirmEvent = MutableSharedFlow<DeviceMoveFormData>()

    fun handleUiEvent(event: BusinessOperatorUiEvent) {
        when (event) {
            is BusinessOperatorUiEvent.ViewLoaded -> {
                // Only when the form does not need an update, the selected user is overwritten
                // from the profile, becoming null if there is no profile.
                if (!_formData.value.needUpdate)
                    AppState.instance.profile?.toUser().let { AppState.instance.selectedUser = it }
            }
            is BusinessOperatorUiEvent.ChangeInformation ->
                (event.formData as? DeviceMoveFormData)?.copy()?.let { data ->
                    launch { _formData.emit(data) }
                }

            is BusinessOperatorUiEvent.Confirm -> handleOperatorResult(formData.value.buildOperatorResult()) {
                launch { confirmEvent.emit(formData.value) }
            }

            is BusinessOperatorUiEvent.Submit -> handleOperatorResult(formData.value.buildOperatorResult()) { body ->
                moveDevice(body)
            }
        }
    }

    private fun handleOperatorResult(
        result: BusinessOperatorResult,
        callBack: ((RequestBody) -> Unit)? = null
    ) {
        when (result) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch { _toastMessageId.emit(result.messageId) }
            }

            is BusinessOperatorResult.BuildRequest -> {
                // Confirm passes a callback that ignores the body, while Submit forwards it to
                // moveDevice, which launches again.
                launch { callBack?.invoke(result.requestBody) }
            }
        }
    }

    private fun moveDevice(body: RequestBody) {
        launch {
            useCase.moveDevice(body)
                .injectLoading()
                .withCommonRetry()
                .catch { handleApiResponse(null) }
                .collect { handleApiResponse(it, isOnCollection = true) }
        }
    }

    private fun handleApiResponse(
        response: BaseAPIResponse?,
        isOnCollection: Boolean = false
    ) {
        response?.let {
            val code = BusinessOperatorMessageCode.getMessageTypeByName(it.messageCode)
            launch {
                // An unrecognised code on a collected response counts as success
                if (isOnCollection && code == BusinessOperatorMessageCode.UNKNOWN) {
                    _toastMessageId.emit(R.string.common_success)
                } else {
                    // Recognised codes show their own message.
                    _toastMessageId.emit(code.message)
                }
            }
        } ?: run {
            launch { _toastMessageId.emit(R.string.common_failed) }
        }
    }
}
