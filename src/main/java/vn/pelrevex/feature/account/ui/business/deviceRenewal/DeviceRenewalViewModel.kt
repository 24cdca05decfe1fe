/*
 * Runs a device-renewal form. Every UI event goes through handlerUIEvent, which updates one
 * DeviceRenewalFormData state flow and starts background loads. Choosing a user loads that user's
 * wallet. Choosing a device loads its detail, then its tracking and an extension check. Changing
 * the payment method reloads the wallet and repeats the check. Submit emits the form through
 * continueEvent, and Confirm sends the form's request body to the point or card recharge call,
 * reporting the result as a toast. Whether the method is Point or anything else picks the endpoint
 * for every wallet, check and recharge call.
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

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
import vn.pelrevex.feature.account.ui.business.BusinessTransactionMessageCode
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod
import vn.pelrevex.feature.account.ui.business.errorMessage

@HiltViewModel
class DeviceRenewalViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {

    /**
     * Emits true only when a recharge response maps to DEVICE__UPDATED_SUCCESSFULLY; other results
     * only show a toast.
     */
    val isSuccessEvent = MutableSharedFlow<Boolean>()

    /**
     * Carries the form as it stood at Submit, including the description just entered.
     */
    val continueEvent = MutableSharedFlow<DeviceRenewalFormData>()

    /**
     * Every change replaces the whole value with a copy of the current one. Writers therefore read
     * formData.value right before emitting.
     */
    private val _formData = MutableStateFlow(DeviceRenewalFormData())
    val formData: StateFlow<DeviceRenewalFormData> = _formData

    private fun getSelectedUser() : User?{
        // Returns null when AppState has no profile, and ViewLoaded then leaves the form empty.
        return AppState.getInstance().profile?.toUser()
    }

    /**
     * Each event runs in its own launched coroutine, so return@launch ends only that event's
     * handling.
     */
    fun handlerUIEvent(event: DeviceRenewalUiEvent) {
        launch {
            when (event) {
                DeviceRenewalUiEvent.ViewLoaded -> {
                    // Only the first ViewLoaded fills the form. Once sourceAccount is set, later
                    // ViewLoaded events keep the existing state.
                    if (formData.value.sourceAccount == null) {
                        getSelectedUser()?.let { user ->
                            AppState.getInstance().setSelectedUser(user)
                            // Starts from a fresh form, so only the source account carries over.
                            _formData.emit(
                                DeviceRenewalFormData()
                                    .copy(sourceAccount = user)
                            )
                            // Must follow the emit, because the wallet fetch reads
                            // sourceAccount.id from the stored form.
                            fetchWalletData()
                        }
                    }
                }

                is DeviceRenewalUiEvent.ChangeDevice -> {
                    // Clears the previous device and its detail before the new detail arrives, so
                    // the old device is not shown meanwhile.
                    _formData.emit(
                        formData.value.copy(
                            targetDevice = null,
                            targetDeviceDetail = null
                        )
                    )
                    // The extension check runs only after this detail is loaded.
                    loadDeviceDetail(event.device.id.toString())
                }

                is DeviceRenewalUiEvent.ChangePaymentOption -> {

                    // Choosing the method already set skips the wallet reload and the check.
                    if (event.paymentMethod == formData.value.paymentMethod) return@launch

                    _formData.emit(
                        formData.value.copy(
                            paymentMethod = event.paymentMethod
                        )
                    )

                    // Runs after the emit, because fetchWalletData picks point or card by reading
                    // the stored paymentMethod.
                    fetchWalletData()

                    // Without a device detail there is nothing to check, so the check waits until
                    // a device is chosen.
                    if (formData.value.targetDeviceDetail != null) {
                        checkExtension()
                    }
                }

                is DeviceRenewalUiEvent.ChangeUser -> {
                    //Prevent update to same user
                    if (event.user.id == formData.value.sourceAccount?.id) return@launch

                    // Updates the shared selected user before the form changes.
                    AppState.getInstance().setSelectedUser(event.user)

                    // Switching users resets every other field to the DeviceRenewalFormData()
                    // defaults, dropping the device, extension info and wallet data of the
                    // previous user.
                    _formData.emit(
                        DeviceRenewalFormData()
                            .copy(
                                sourceAccount = event.user,
                                walletCards = listOf()
                            )
                    )

                    fetchWalletData()

                }

                is DeviceRenewalUiEvent.Submit -> {
                    // A pending error blocks Submit. Its value is emitted as the toast message id.
                    if (formData.value.errorMessage != null) {
                        _toastMessageId.emit(formData.value.errorMessage!!)
                        return@launch
                    }
                    // A direct assignment takes effect at once, so the emit below sends the form
                    // with the description.
                    _formData.value =
                        formData.value.copy(
                            description = event.description
                        )

                    continueEvent.emit(formData.value)
                }

                is DeviceRenewalUiEvent.Confirm -> {
                    // When buildRequestBody returns null, nothing is sent and no message is shown.
                    event.formData
                        .buildRequestBody()
                        ?.let {
                            recharge(it)
                        }


                }
            }
        }
    }

    private fun fetchTrackingOne(deviceId: String) {

        launch {
            // Called only after a device detail is collected, and it stores the result as
            // targetDevice.
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch {
                    // A failure that outlasts the retries leaves the form unchanged and shows only
                    // a generic toast.
                    _toastMessageId.emit(R.string.common_failed)
                }
                .collect { tracking ->
                    _formData.emit(formData.value.copy(targetDevice = tracking.result))
                }

        }

    }

    private fun loadDeviceDetail(deviceId: String) {
        launch {
            commonUseCase.loadDetail(
                deviceId = deviceId
            )
                .injectLoading()
                .withCommonRetry()
                .catch {
                    _toastMessageId.emit(R.string.common_failed)
                }
                .collect { detail ->
                    _formData.emit(formData.value.copy(targetDeviceDetail = detail.data))
                    // Both calls are started only after the detail is stored, because
                    // checkExtension builds its body from the form that now holds it.
                    fetchTrackingOne(deviceId)
                    checkExtension()
                }
            // Runs once collection ends, whether it completed or a failure was caught.
            this.hideLoading()

        }
    }

    private fun recharge(body: RequestBody) {
        launch {

            // Point uses recharge, and any other method uses rechargeByCard with the same body.
            if (formData.value.paymentMethod == PaymentMethod.Point) {
                businessUseCase.recharge(body)
                    .injectLoading()
                    .withCommonRetry()
                    .catch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                    .collect { response ->
                        showMessageCode(response)
                    }

            } else {
                businessUseCase.rechargeByCard(body)
                    .injectLoading()
                    .withCommonRetry()
                    .catch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                    .collect { response ->
                        showMessageCode(response)
                    }

            }
        }
    }

    private fun checkExtension() {
        launch {
            // Skips the check entirely when the form cannot yet build a request body.
            val body = formData.value.buildRequestBody() ?: return@launch
            // The result from either endpoint lands in extensions.
            if (formData.value.paymentMethod == PaymentMethod.Point) {
                businessUseCase.checkExtend(body)
                    .injectLoading()
                    .withCommonRetry()
                    .catch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                    .collect { response ->
                        _formData.emit(formData.value.copy(extensions = response.data))
                    }

            } else {
                businessUseCase.checkExtendByCard(body)
                    .injectLoading()
                    .withCommonRetry()
                    .catch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                    .collect { response ->
                        _formData.emit(formData.value.copy(extensions = response.data))
                    }
            }
        }
    }

    /**
     * Turns a recharge response into a toast.
     */
    private fun showMessageCode(response: BaseAPIResponse?) {
        val messageCode = response?.messageCode
        // A null response and a response without a message code both show the generic failure.
        if (messageCode == null) {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return
        }

        // A message code with no matching BusinessTransactionMessageCode returns null and also
        // shows the generic failure.
        val code: BusinessTransactionMessageCode? = BusinessTransactionMessageCode.getByMessageCode(messageCode)

        if (code == null) {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return

        } else {

            launch {
                // Every recognised code shows its own message resource, failures included.
                _toastMessageId.emit(code.message)
            }

            // Only this code signals success. Other recognised codes show their message and
            // nothing more.
            if (code == BusinessTransactionMessageCode.DEVICE__UPDATED_SUCCESSFULLY) {

                launch {
                    isSuccessEvent.emit(true)
                }

            }
        }
    }

    private fun fetchWalletData() {
        launch {
            // For cards, the old card list is emptied before loading, so cards from a previous
            // state are not shown meanwhile. For Point, any pending error message is cleared
            // instead.
            if (formData.value.paymentMethod != PaymentMethod.Point) {
                _formData.emit(formData.value.copy(walletCards = emptyList()))
                fetchWalletCard()
            } else {
                _formData.emit(formData.value.copy())
                fetchWalletPoint()
            }
        }
    }

    private fun fetchWalletPoint() {
        launch {
            // Without a source account the id becomes empty and no request is made.
            val ownerId = formData.value.sourceAccount?.id ?: ""
            if (ownerId.isNotEmpty()) {

                useCase
                    .fetchWalletPoint(ownerId)
                    .injectLoading()
                    .withCommonRetry()
                    .catch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                    .collect { walletPoint ->
                        _formData.emit(formData.value.copy(walletPoint = walletPoint.data))
                    }
            }
        }
    }

    private fun fetchWalletCard() {
        launch {
            // Same guard as the point fetch. The card list stays empty until this returns.
            val ownerId = formData.value.sourceAccount?.id ?: ""
            if (ownerId.isNotEmpty()) {
                useCase
                    .fetchWalletCard(ownerId)
                    .injectLoading()
                    .withCommonRetry()
                    .catch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                    .collect { walletCards ->
                        _formData.emit(formData.value.copy(walletCards = walletCards.data.orEmpty()))
                    }
            }
        }
    }

}
