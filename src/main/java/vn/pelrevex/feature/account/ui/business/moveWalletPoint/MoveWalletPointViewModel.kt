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
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import okhttp3.RequestBody

import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.base.combine
import vn.pelrevex.common.base.firstData
import vn.pelrevex.common.base.retryOnTimeOut
import vn.pelrevex.domain.models.ApiState
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.LogParamInfo
import vn.pelrevex.domain.models.user.User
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
     * Counts form-change lookups so only the most recent one publishes its result.
     */
    private val lookupGeneration = AtomicLong()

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
                    val generation = lookupGeneration.incrementAndGet()
                    val newFormData = fetchWallet(formData.copy()) ?: return@launch
                    if (generation != lookupGeneration.get()) return@launch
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
            if (form.amountMoney.isEmpty() && require) {
                _toastMessageId.emit(R.string.business_error_input_amount)
                return@async null
            }

            val newForm = fetchWalletPoint(isSourceAccount = true, form) ?: return@async null

            fetchWalletPoint(isSourceAccount = false, newForm)
        }
    )

    private suspend fun fetchWalletPoint(
        isSourceAccount: Boolean,
        form: MoveWalletPointFormData
    ): MoveWalletPointFormData? = async(
        block = {
            val uid = if (isSourceAccount) form.sourceAccount?.id.orEmpty()
            else form.targetAccount?.id.orEmpty()

            val info = LogParamInfo(
                function = "business",
                target = "account",
                desc = "Lấy thông tin ví với uid: $uid"
            )
            businessUseCase.getWalletByUid(info, uid).combine(
                retryOnTimeOut { useJson ->
                    fetchWalletPoint(isSourceAccount, form)
                }
            )
                .retryInternetIssue()
                .firstData(
                    returnEmptyValueIfError = true,
                    onComplete = {
                        if (data == null) {
                            // A missing wallet yields null, which aborts the rest of fetchWallet.
                            return@firstData null
                        }

                        val point = data.toPoint() ?: Point()
                        if (!isSourceAccount) {
                            // The amount is compared after its dot separators are removed. For
                            // example, "1.500" becomes 1500; against a totalAmount of 1000 it
                            // gives NotEnoughPoint, and against 2000 it gives Success.
                            if (form.moneyFormat.replace(".", "").toLong() <= point.totalAmount) {
                                form.copy(
                                    targetWalletPoint = point,
                                    currentState = State.Success(),
                                    wallet = State.Success()
                                )
                            } else {
                                form.copy(
                                    targetWalletPoint = point,
                                    currentState = State.NotEnoughPoint(),
                                    wallet = State.NotEnoughPoint()
                                )
                            }
                        } else {
                            // The source lookup only records its point and the wallet state; it
                            // leaves currentState alone.
                            form.copy(
                                sourceWalletPoint = point,
                                wallet = State.Success()
                            )
                        }
                    }
                )
        }
    )

    private fun movePoints(requestBody: RequestBody) {
        launch {
            // The request is posted once, with shared loading and retry handling wrapped around
            // it.
            businessUseCase
                .moveWalletPoint(requestBody)
                .injectLoading()
                .withCommonRetry()
                .catch { error ->
                    launch { setLoading(null) }
                    // Loading is cleared before the error is shown, so the spinner never stays up
                    // after a failure.
                    showNoInternetConnectionOrElseFormError(error)
                }
                .collect {
                    // Every emission clears loading first; the Loading branch then sets it again.
                    launch { setLoading(null) }
                    when (val value = it) {
                        is ApiState.Error -> {
                            showMessageCode(value.error)
                        }

                        ApiState.Loading -> {
                            launch {
                                setLoading("")
                            }
                        }

                        is ApiState.Success -> {
                            showMessage(
                                messageId = R.string.business_move_points_success
                            )
                            // On success the user sees a confirmation toast and is sent back to
                            // the home screen.
                            launch { backToHomescreen() }
                        }
                    }
                }
        }
    }
}
