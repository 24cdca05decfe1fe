/*
 * Drives the screen that moves wallet points from a source account to a destination account. UI
 * events enter through handlerUIEvent: a form change or the first view load runs fetchWallet,
 * which looks up the source wallet and then the destination wallet and publishes the result to
 * _formData. Submit and Confirm both turn the current formData into a BusinessOperatorResult.
 * Submit emits continueEvent, and Confirm posts the request through movePoints. Every failure and
 * outcome reaches the user as a string resource emitted on _toastMessageId.
 */
package vn.pelrevex.feature.account.ui.business.moveWalletPoint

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
import vn.pelrevex.domain.models.user.WalletPoint
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.account.ui.business.BusinessTransactionMessageCode

@HiltViewModel
class MoveWalletPointViewModel @Inject constructor(private val useCase: AccountUseCase) :
    CommonViewModel() {

    /**
     * Emits a snapshot of the current form after a successful Submit, so the screen can move on to
     * the confirmation step.
     */
    val continueEvent = MutableSharedFlow<MoveWalletPointFormData>()

    /**
     * Replaced only by forms that came back from fetchWallet, so the state always holds points
     * that were actually looked up.
     */
    private val _formData = MutableStateFlow(MoveWalletPointFormData())
    val formData: StateFlow<MoveWalletPointFormData> = _formData

    /**
     * Returns null when AppState has no profile loaded, which stops ViewLoaded from doing
     * anything.
     */
    private fun getSelectedUser(): User? {
        return AppState.getInstance().profile?.toUser()
    }

    fun handlerUIEvent(event: BusinessOperatorUiEvent) {
        // Each event runs in its own coroutine, so a slow wallet lookup never blocks Submit or
        // Confirm handling.
        launch {
            when (event) {
                is BusinessOperatorUiEvent.ChangeInformation -> {
                    // Events that carry any other form type are ignored.
                    val formData = event.formData as? MoveWalletPointFormData ?: return@launch
                    // The state changes only if both wallet lookups return a form; on any null the
                    // previous form stays as it was.
                    val newFormData = fetchWallet(formData.copy()) ?: return@launch
                    launch { _formData.emit(newFormData) }
                }

                BusinessOperatorUiEvent.ViewLoaded -> {
                    // Only preload the source account once
                    if (_formData.value.sourceAccount != null) return@launch
                    val selectedUser = getSelectedUser() ?: return@launch
                    // Writes the chosen user into shared AppState as well as into the form.
                    AppState.getInstance().selectedUser = selectedUser
                    val initialFormData = MoveWalletPointFormData()
                        .copy(selectedUser)
                    val newFormData = fetchWallet(initialFormData) ?: return@launch
                    launch { _formData.emit(newFormData) }
                }

                // Validation happens in buildOperatorResult; the callback runs only when a request
                // could be built.
                BusinessOperatorUiEvent.Submit -> {
                    handleOperatorResult(
                        formData.value.buildOperatorResult(),
                        callBack = {
                            launch {
                                continueEvent.emit(formData.value)
                            }
                        })
                }

                // Uses the same validation as Submit, but posts the built request instead of
                // advancing the screen.
                BusinessOperatorUiEvent.Confirm -> {
                    handleOperatorResult(
                        formData.value.buildOperatorResult(),
                        callBack = { movePoints(it) })
                }
            }
        }
    }

    private fun handleOperatorResult(
        result: BusinessOperatorResult,
        callBack: ((RequestBody) -> Unit)? = null
    ) {
        // An ErrorMessage result shows its toast and skips the callback.
        when (result) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch {
                    _toastMessageId.emit(result.messageId)
                }

            }

            is BusinessOperatorResult.BuildRequest -> launch {
                callBack?.invoke(result.requestBody)
            }
        }
    }

    private fun showMessageCode(baseAPIResponse: BaseAPIResponse?) {
        // A missing response, or a message code that BusinessTransactionMessageCode does not know,
        // falls back to the generic failure toast.
        val message = baseAPIResponse?.messageCode ?: run {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return
        }

        val messageResponse = BusinessTransactionMessageCode.getByMessageCode(message) ?: run {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return
        }

        launch {
            _toastMessageId.emit(messageResponse.message)
        }
    }

    /**
     * With require set to true, an empty amount shows a toast and returns null without any network
     * call. The destination lookup receives the form already updated by the source lookup, so the
     * result carries both points.
     */
    private suspend fun fetchWallet(
        form: MoveWalletPointFormData,
        require: Boolean = false
    ): MoveWalletPointFormData? = async(
        block = {
            if (form.numberOfPoint == null && require) {
                _toastMessageId.emit(R.string.business_error_input_amount)
                return@async null
            }

            val newForm = fetchWalletPoint(isSourceAccount = true, form) ?: return@async null

            fetchWalletPoint(isSourceAccount = false, newForm)
        }
    )

    /**
     * Looks up the wallet of the source or the target account and returns the form with that
     * balance. A form without that account comes back unchanged; a lookup that fails or brings no
     * wallet yields null, which aborts the rest of fetchWallet.
     */
    private suspend fun fetchWalletPoint(
        isSourceAccount: Boolean,
        form: MoveWalletPointFormData
    ): MoveWalletPointFormData? = async(
        block = {
            val uid = if (isSourceAccount) form.sourceAccount?.id.orEmpty()
            else form.targetAccount?.id.orEmpty()
            if (uid.isEmpty()) return@async form

            var wallet: WalletPoint? = null
            useCase.fetchWalletPoint(uid)
                .injectLoading()
                .withCommonRetry()
                .catch { _toastMessageId.emit(R.string.common_failed) }
                .collect { response -> wallet = response.data }

            val point = wallet ?: return@async null
            if (isSourceAccount) {
                form.copy(sourceWalletPoint = point)
            } else {
                form.copy(targetWalletPoint = point)
            }
        }
    )

    private fun movePoints(requestBody: RequestBody) {
        launch {
            // The request is posted once, with shared loading and retry handling wrapped around
            // it. A failure shows the generic failure toast.
            businessUseCase
                .moveWalletPoint(requestBody)
                .injectLoading()
                .withCommonRetry()
                .catch { showMessageCode(null) }
                .collect { response ->
                    if (response.messageCode == BusinessTransactionMessageCode.WALLET__MOVED_SUCCESSFULLY.name) {
                        // On success the user sees a confirmation toast and both balances are
                        // looked up again, so the form shows what the wallets now hold.
                        _toastMessageId.emit(R.string.business_move_points_success)
                        fetchWallet(formData.value)?.let { _formData.emit(it) }
                    } else {
                        showMessageCode(response)
                    }
                }
        }
    }
}
