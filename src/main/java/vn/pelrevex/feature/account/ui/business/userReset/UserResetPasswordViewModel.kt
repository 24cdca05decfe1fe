/*
 * A view model for a password reset form that keeps the form in a StateFlow and reacts to UI
 * events. Loading the view fills in a missing target account from the app profile and an empty
 * password with a default. Confirm and Submit both check the form by building an operator result.
 * An error becomes a toast id, while a built request either emits the form on confirmEvent
 * (Confirm) or sends the body to the account use case (Submit). Each API reply, or a failure, ends
 * as a toast message id.
 */
package vn.pelrevex.feature.account.ui.business.userReset

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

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
class UserResetPasswordViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    private val _formData = MutableStateFlow(UserResetPasswordFormData())
    val formData: StateFlow<UserResetPasswordFormData> = _formData

    /**
     * No replay or buffer is set, so an emit with no collector is dropped rather than kept for
     * later.
     */
    val confirmEvent = MutableSharedFlow<UserResetPasswordFormData>()

    fun handleUiEvent(event: BusinessOperatorUiEvent){
        when(event){
            BusinessOperatorUiEvent.Confirm -> {
                val result = formData.value.buildOperatorResult()
                // The block ignores the built body, so Confirm never calls setPassword.
                handleOperatorResult(result, block = {
                    launch {
                        confirmEvent.emit(formData.value)
                    }
                })
            }
            is BusinessOperatorUiEvent.Submit -> {
                val result = formData.value.buildOperatorResult()
                handleOperatorResult(result, block = {
                    setPassword(it)
                })
            }
            is BusinessOperatorUiEvent.ViewLoaded -> {
                // Fields are set on the copy, so the form currently held is not changed before the
                // emit.
                val newFormData = _formData.value.copy(isLoading = true)

                if(newFormData.targetAccount == null){
                    newFormData.targetAccount = AppState.getInstance().profile?.toUser()
                }

                if(newFormData.newPassword.isEmpty()){
                    newFormData.newPassword = ThemeHelper.getDefaultPassword()
                }

                launch {
                    _formData.emit(newFormData)
                }


            }
            is BusinessOperatorUiEvent.ChangeInformation -> {
                (event.formData as? UserResetPasswordFormData)?.let {
                    // StateFlow skips values equal to its current one, so an unchanged form
                    // produces no update.
                    val newFormData = it.copy()

                    launch {
                        _formData.emit(newFormData)
                    }
                }
            }
        }
    }

    private fun handleOperatorResult(
        result: BusinessOperatorResult,
        block: ((RequestBody) -> Unit)? = null
    ) {
        when (result) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch {
                    _toastMessageId.emit(result.messageId)
                }
            }

            is BusinessOperatorResult.BuildRequest -> {
                launch {
                    sendBuildRequest(block, result)
                }
            }
        }
    }

    /**
     * Hands the built body to block; with no block nothing is sent.
     */
    private fun sendBuildRequest(
        block: ((RequestBody) -> Unit)?,
        result: BusinessOperatorResult.BuildRequest
    ) {
        block?.invoke(result.requestBody)
    }

    private fun setPassword(body: RequestBody) {
        launch {
            // Any upstream failure is turned into a null reply, which shows the failed toast;
            // normal replies are handled with isOnCollection true.
            injectLoading(useCase.setPassword(body))
                .catch { handleApiResponse(null) }
                .collect { handleApiResponse(it, true) }
        }
    }

    private fun handleApiResponse(response: BaseAPIResponse?, isOnCollection: Boolean = false) {
        if (response != null) {
            val messageType =
                BusinessOperatorMessageCode.getMessageTypeByName(response.messageCode)
            // A collected reply whose code maps to UNKNOWN counts as success. A recognised code
            // shows that type's message, and a null reply shows common_failed.
            if (isOnCollection && messageType == BusinessOperatorMessageCode.UNKNOWN) {
                launch {
                    _toastMessageId.emit(R.string.common_success)
                }
            } else {
                launch {
                    _toastMessageId.emit(messageType.message)
                }
            }

        } else {
            launch { _toastMessageId.emit(R.string.common_failed) }
        }
    }
}
