/*
 * Drives the screen that moves wallet cards from a source account to a destination account. UI
 * events enter through handlerUIEvent. ViewLoaded seeds the form with the current profile's user,
 * ChangeInformation reloads the card lists, and Confirm or Submit turn the form into either an
 * error message or a request body. The form lives in _formData and is read again when the form is
 * checked, so fetched cards must be emitted before a confirm can see them. Check errors and
 * transfer results reach the user as toast message ids.
 */
package vn.pelrevex.feature.account.ui.business.moveWalletCard

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import okhttp3.RequestBody

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.account.ui.business.BusinessTransactionMessageCode

@HiltViewModel
class MoveWalletCardViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {
    private val _formData = MutableStateFlow(MoveWalletCardFormData())
    val formData: StateFlow<MoveWalletCardFormData> = _formData

    /**
     * Emits the current form when Submit passes its check, and carries no request body.
     */
    val continueEvent = MutableSharedFlow<MoveWalletCardFormData>()

    private fun getSelectedUser(): User? = AppState.getInstance().profile?.toUser()

    fun handlerUIEvent(event: BusinessOperatorUiEvent) {
        launch {
            when (event) {
                is BusinessOperatorUiEvent.ViewLoaded -> {
                    // Once a source account is set, the form is kept, so a repeated ViewLoaded
                    // does not reset the user's choices.
                    if (_formData.value.sourceAccount != null) return@launch
                    // Get selected user and fetch wallet
                    val currentUser = getSelectedUser() ?: return@launch
                    // Records the profile's user as the selected user in the shared AppState
                    // before its cards are loaded.
                    AppState.getInstance().setSelectedUser(currentUser)
                    val formed = MoveWalletCardFormData().copy(sourceAccount = currentUser)
                    fetchWallet(formed)?.let { launch { _formData.emit(it) } }
                }

                is BusinessOperatorUiEvent.ChangeInformation -> {
                    // The incoming form is copied and then reloaded, so the card lists follow
                    // whichever accounts it now names.
                    val updatedForm = (event.formData as? MoveWalletCardFormData)?.let { oldForm ->
                        oldForm.copy()
                    } ?: return@launch
                    fetchWallet(updatedForm)?.let { launch { _formData.emit(it) } }
                }

                is BusinessOperatorUiEvent.Confirm -> {
                    val result = formData.value.buildOperatorResult()
                    // Only a BuildRequest result reaches moveCards, while an ErrorMessage shows
                    // its message id instead.
                    handleOperatorResult(result) { body -> moveCards(body) }
                }

                is BusinessOperatorUiEvent.Submit -> {
                    val result = formData.value.buildOperatorResult()
                    handleOperatorResult(result) {
                        // The request body is ignored here, and the form itself is emitted.
                        launch { continueEvent.emit(formData.value) }
                    }
                }
            }
        }
    }

    private fun handleOperatorResult(
        result: BusinessOperatorResult,
        callBack: ((RequestBody) -> Unit)? = null
    ) {
        when (result) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch {
                    _toastMessageId.emit(result.messageId)
                }
            }

            is BusinessOperatorResult.BuildRequest -> {
                launch {
                    callBack?.invoke(result.requestBody)
                }
            }
        }
    }

    // Shows the message for the response code, or a generic failure when it is missing or unknown
    private fun showMessageCode(response: BaseAPIResponse?) {
        val responseCode = response?.messageCode ?: run {
            launch { _toastMessageId.emit(R.string.common_failed) }
            return
        }
        val code = BusinessTransactionMessageCode.getByMessageCode(responseCode) ?: run {
            launch { _toastMessageId.emit(R.string.common_failed) }
            return
        }
        launch { _toastMessageId.emit(code.message) }
    }

    private suspend fun fetchWallet(
        form: MoveWalletCardFormData,
        require: Boolean = false
    ): MoveWalletCardFormData? = async {
        val sourceForm = fetchWalletCard(true, form) ?: return@async null
        // When require is false and there is no destination account, only the source cards are
        // loaded. Otherwise the destination list is fetched into the form that already holds the
        // source cards, so both lists are kept.
        if (!require && sourceForm.targetAccount == null) return@async sourceForm
        fetchWalletCard(false, sourceForm)
    }

    private suspend fun fetchWalletCard(
        isSourceAccount: Boolean,
        form: MoveWalletCardFormData
    ): MoveWalletCardFormData? = async {
        // A null account for the chosen side returns the form unchanged rather than failing.
        val account = (if (isSourceAccount) form.sourceAccount else form.targetAccount)
            ?: return@async form
        val cards = useCase.getWalletCards(account.id)
        if (isSourceAccount) form.copy(sourceWalletCard = cards) else form.copy(targetWalletCard = cards)
    }

    private fun moveCards(requestBody: RequestBody) {
        launch {
            // An error in the flow shows the generic failure through showMessageCode(null). Each
            // response shows the message mapped from its code.
            withCommonRetry(injectLoading(businessUseCase.moveWalletCard(requestBody)))
                .catch { showMessageCode(null) }
                .collect { showMessageCode(it) }
        }
    }

}
