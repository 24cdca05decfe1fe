/*
 * Drives a screen for moving a device to another service package: the user picks a source account,
 * a device and a package, the backend checks the change, and the user then submits it. Every UI
 * action goes through handlerUIEvent, which edits the single formData state and starts the
 * matching network call. Responses are merged back into formData, while results reach the screen
 * as toast ids, continueEvent and isSuccessEvent. The expected order is account, device, package
 * (which runs the check), then Continue and Confirm.
 */
package vn.pelrevex.feature.account.ui.business.deviceChangeServicePackage

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessTransactionMessageCode
import vn.pelrevex.feature.account.ui.business.errorMessage

@HiltViewModel
class DeviceChangeServiceViewModel @Inject constructor(
    private val useCase: AccountUseCase
) : CommonViewModel() {
    /**
     * Emits true only when a response maps to DEVICE__UPDATED_SUCCESSFULLY in showMessageCode.
     */
    val isSuccessEvent = MutableSharedFlow<Boolean>()

    /**
     * Carries a snapshot of the form for the next step when Continue finds no stored error.
     */
    val continueEvent = MutableSharedFlow<DeviceChangeServiceFormData>()

    private val _formData = MutableStateFlow(DeviceChangeServiceFormData())
    val formData: StateFlow<DeviceChangeServiceFormData> = _formData

    private fun loadData() {
        launch {
            // Clears any earlier error, so the null check below always passes and the backend
            // check always runs when a package is chosen.
            _formData.value = formData.value.copy()
            val formData = _formData.value
            if (formData.errorMessage == null) {
                checkChangeServiceInfo()
            }
        }
    }

    private fun loadDeviceDetail(deviceId: String) {
        launch {
            // Only sets device when data arrives; ChangeDevice has already cleared the old device,
            // so on failure the field stays null and a toast is shown.
            getCommonUseCase().loadDetail(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch { _toastMessageId.emit(R.string.common_failed) }
                .collect { response ->
                    _formData.emit(_formData.value.copy(targetDeviceDetail = response.data))
                }
            // Runs once the flow completes or its error is caught.
            hideLoading()
        }
    }

    private fun changeServicePackage() {
        launch {
            // When buildRequestBody yields null, nothing is sent and no message is shown.
            val requestBody = formData.value.buildRequestBody() ?: return@launch
            getBusinessUseCase().changeServicePackage(requestBody)
                .injectLoading()
                .withCommonRetry()
                .catch { showMessageCode(null) }
                .collect { response -> showMessageCode(response) }
        }
    }

    /**
     * Turns a response into one toast: a null response, a null code or a code unknown to
     * BusinessTransactionMessageCode all give common_failed. A known code shows its own message.
     * Both the pre-check and the final submit route through here.
     */
    fun showMessageCode(response: BaseAPIResponse?) {
        val messageCode = response?.messageCode
        if (messageCode == null) {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return
        }
        val businessMessageCode = BusinessTransactionMessageCode.getByMessageCode(messageCode)
        if (businessMessageCode == null) {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return
        }
        launch {
            _toastMessageId.emit(businessMessageCode.message)
        }
        // Set success event when showing a success message
        if (businessMessageCode == BusinessTransactionMessageCode.DEVICE__UPDATED_SUCCESSFULLY) {
            launch {
                isSuccessEvent.emit(true)
            }
        }
    }

    /**
     * Returns before launching when the form cannot build a request body, so no loading indicator
     * or toast appears.
     */
    private fun checkChangeServiceInfo() {
        val requestBody = _formData.value.buildRequestBody() ?: return
        launch {
            getBusinessUseCase().checkChangeServiceInfo(requestBody)
                .injectLoading()
                .withCommonRetry()
                .catch { _toastMessageId.emit(R.string.common_failed) }
                .collect { response ->
                    // The quote (fee and new expiry) is kept for the form and the confirm sheet.
                    _formData.emit(_formData.value.copy(servicePackageChangeInfo = response.data))
                    showMessageCode(response)
                }
        }
    }

    fun handlerUIEvent(event: DeviceChangeServiceUiEvent) {
        launch {
            when (event) {
                // Fills the account only on first load; if profile is null, the account stays
                // unset and no wallet fetch happens.
                DeviceChangeServiceUiEvent.ViewLoaded -> {
                    // Initialize source account from AppState if not already set
                    if (formData.value.sourceAccount == null) {
                        val selectedUser = getSelectedUser()
                        if (selectedUser != null) {
                            AppState.getInstance().setSelectedUser(selectedUser)
                            _formData.emit(_formData.value.copy(sourceAccount = selectedUser))
                            fetchWalletData()
                        }
                    }
                }

                is DeviceChangeServiceUiEvent.ChangeDevice -> {
                    _formData.emit(_formData.value.copy(targetDeviceDetail = null))
                    loadDeviceDetail(event.device.id.toString())
                }

                is DeviceChangeServiceUiEvent.ChangeUser -> {
                    // Changing the account also clears the device, wallet balance and error,
                    // because they belong to the previous account.
                    AppState.getInstance().setSelectedUser(event.user)
                    _formData.emit(
                        _formData.value.copy(
                            targetDeviceDetail = null,
                            sourceAccount = event.user,
                            walletPoint = null,
                        )
                    )
                    fetchWalletData()
                }

                is DeviceChangeServiceUiEvent.ChangeServicePackage -> {
                    _formData.emit(
                        _formData.value.copy(
                            servicePackage = event.servicePackage,
                        )
                    )
                    loadData()
                }

                is DeviceChangeServiceUiEvent.Continue -> {
                    // A stored error blocks the next step and is shown as a toast instead; only a
                    // null error emits continueEvent.
                    formData.value.errorMessage?.let {
                        _toastMessageId.emit(it)
                    } ?: continueEvent.emit(_formData.value)
                }

                is DeviceChangeServiceUiEvent.Confirm -> {
                    // Confirm submits without checking errorMessage again.
                    changeServicePackage()
                }
            }
        }
    }

    private fun fetchWalletPoint() {
        launch {
            val sourceAccountId = _formData.value.sourceAccount?.id.orEmpty()
            // A missing account id becomes an empty string, which skips the request.
            if (sourceAccountId.isNotEmpty()) {
                useCase.fetchWalletPoint(sourceAccountId)
                    .injectLoading()
                    .withCommonRetry()
                    .catch { _toastMessageId.emit(R.string.common_failed) }
                    .collect { response ->
                        _formData.emit(_formData.value.copy(walletPoint = response.data))
                    }
            }
        }
    }

    private fun fetchWalletData() {
        launch {
            // Clears the old balance first, so the previous account's points are not shown while
            // the new request runs.
            _formData.emit(_formData.value.copy(walletPoint = null))
            fetchWalletPoint()
        }
    }

    private fun getSelectedUser(): User? {
        // Returns null when AppState has no profile.
        return AppState.getInstance().profile?.toUser()
    }
}
