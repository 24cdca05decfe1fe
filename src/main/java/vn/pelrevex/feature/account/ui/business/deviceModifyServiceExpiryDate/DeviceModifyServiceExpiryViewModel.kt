/*
 * Drives a form for changing a device's service expiry date. UI events arrive through
 * handlerUIEvent, which updates the form state in _formData and starts requests for wallet points,
 * device details, an expiry check and the final change. Each request runs in its own coroutine
 * started by launch, and its result goes to a collector or error handler built around this view
 * model. The expected order is ViewLoaded, which sets the source account and loads wallet points;
 * then device and date choices, each of which clears stale serviceExpiryInfo; then Continue, which
 * validates the form; and finally Confirm, which sends the change.
 */
package vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate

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
class DeviceModifyServiceExpiryViewModel @Inject constructor(private val useCase: AccountUseCase) :
    CommonViewModel() {

    /**
     * Emits true only when a change response carries DEVICE__UPDATED_SUCCESSFULLY. It is created
     * with no replay, so only collectors subscribed at the moment of emission receive it.
     */
    private val isSuccessEvent = MutableSharedFlow<Boolean>()
    /**
     * Carries a snapshot of the form once Continue finds no error message, so the screen can react
     * to a valid form.
     */
    val continueEvent = MutableSharedFlow<DeviceModifyServiceExpiryFormData>()

    // Mutable backing state for formData
    internal val _formData = MutableStateFlow(DeviceModifyServiceExpiryFormData())
    val formData: StateFlow<DeviceModifyServiceExpiryFormData> = _formData


    /**
     * Reads the signed-in profile from AppState on every call and returns null when no profile is
     * loaded.
     */
    internal fun getSelectedUser(): User? {
        return AppState.getInstance().profile?.toUser()
    }

    fun isSuccessEvent(): MutableSharedFlow<Boolean> {
        return isSuccessEvent
    }

    fun handlerUIEvent(event: DeviceModifyServiceExpiryUiEvent) {
        launch {
            when (event) {
                is DeviceModifyServiceExpiryUiEvent.ViewLoaded -> {
                    // Without a chosen source account or a profile, this event does nothing: no
                    // source account is set and no wallet points are fetched.
                    val currentUser = _formData.value.sourceAccount ?: getSelectedUser()
                    if (currentUser != null) {
                        AppState.getInstance().setSelectedUser(currentUser)
                        _formData.emit(
                            _formData.value.copy(
                                sourceAccount = currentUser,
                            )
                        )
                        fetchWalletPoint()
                    }
                }

                is DeviceModifyServiceExpiryUiEvent.ChangeDevice -> {
                    // Clears the old device and expiry data before loading the new device, so
                    // values from the previous device are not shown or sent while the new detail
                    // loads.
                    _formData.value = _formData.value.copy(
                        targetDeviceDetail = null, targetDevice = null, extension = null
                    )
                    loadDeviceDetail(event.device.id.toString())
                }

                is DeviceModifyServiceExpiryUiEvent.ChangeUser -> {
                    // The selected user is written to AppState even when it is the account already
                    // in the form.
                    AppState.getInstance().setSelectedUser(event.user)
                    // Only a different account id resets the device, expiry info and wallet point.
                    // Choosing the same id keeps the form, but wallet points are refetched either
                    // way.
                    if (event.user.id != formData.value.sourceAccount?.id) {
                        _formData.emit(
                            _formData.value.copy(
                                sourceAccount = event.user,
                                targetDeviceDetail = null,
                                targetDevice = null,
                                extension = null,
                                walletPoint = null
                            )
                        )
                    }
                    fetchWalletPoint()
                }

                is DeviceModifyServiceExpiryUiEvent.ChangeSelectedDate -> {
                    // A new date makes the previous serviceExpiryInfo invalid. The check request
                    // only runs if the form then reports no errorMessage.
                    _formData.value = _formData.value.copy(
                        selectedDate = event.timeMillis, extension = null
                    )
                    if (_formData.value.errorMessage == null) {
                        checkChangeServiceExpiryInfo()
                    }
                }

                is DeviceModifyServiceExpiryUiEvent.Continue -> {
                    // The form's own errorMessage decides the outcome: if it is present, it is
                    // shown as a toast; otherwise the whole form is emitted on continueEvent.
                    val errorMessage = _formData.value.errorMessage
                    if (errorMessage != null) {
                        _toastMessageId.emit(errorMessage)
                    } else {
                        continueEvent.emit(_formData.value)
                    }
                }

                is DeviceModifyServiceExpiryUiEvent.Confirm -> changeServiceExpiry()
            }
        }
    }

    internal fun changeServiceExpiry() {
        launch {
            // buildRequestBody returns null when the form cannot produce a request. In that case
            // no request is sent and nothing is shown.
            val body = _formData.value.buildRequestBody()
            if (body != null) {
                businessUseCase.changeServiceExpired(body)
                    .injectLoading()
                    .withCommonRetry()
                    .catch(changeServiceExpiryErrorHandler(this@DeviceModifyServiceExpiryViewModel))
                    .collect(changeServiceExpiryCollector(this@DeviceModifyServiceExpiryViewModel))
            }
        }
    }

    /**
     * Maps a response to a toast. A known business code shows its message. An unknown code, a
     * missing code, or a null response all show common_failed. Each emission is launched
     * separately, so the method returns without suspending.
     */
    internal fun showMessageCode(response: BaseAPIResponse?) {
        response?.let {
            val messageCode = response.messageCode
            if (messageCode != null) {
                val businessMessageCode =
                    BusinessTransactionMessageCode.getByMessageCode(messageCode)
                if (businessMessageCode != null) {
                    launch {
                        _toastMessageId.emit(businessMessageCode.message)
                    }
                    // Only the device-updated code also signals success, after its toast is
                    // queued.
                    if (businessMessageCode == BusinessTransactionMessageCode.DEVICE__UPDATED_SUCCESSFULLY) {
                        launch {
                            isSuccessEvent().emit(true)
                        }
                    }
                } else {
                    launch {
                        _toastMessageId.emit(R.string.common_failed)
                    }
                }
            } else {
                launch {
                    _toastMessageId.emit(R.string.common_failed)
                }
            }
        } ?: run {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }

        }
    }

    /**
     * Sends the same body as changeServiceExpiry, but to the check endpoint. The result is handed
     * to its own collector, which fills in the expiry preview.
     */
    internal fun checkChangeServiceExpiryInfo() {
        launch {
            val body = _formData.value.buildRequestBody()
            if (body != null) {
                businessUseCase.checkChangeServiceExpiredInfo(body)
                    .injectLoading()
                    .withCommonRetry()
                    .catch(checkChangeServiceExpiryInfoErrorHandler(this@DeviceModifyServiceExpiryViewModel))
                    .collect(checkChangeServiceExpiryInfoCollector(this@DeviceModifyServiceExpiryViewModel))
            }
        }
    }

    internal fun getTrackingDevice(deviceId: String) {
        launch {
            commonUseCase.trackingOne(deviceId)
                .injectLoading()
                .withCommonRetry()
                .catch(getTrackingDeviceErrorHandler(this@DeviceModifyServiceExpiryViewModel))
                .collect(getTrackingDeviceCollector(this@DeviceModifyServiceExpiryViewModel))
        }
    }


    /**
     * Unlike the other requests, this one does not use injectLoading. The requested deviceId is
     * also passed to the collector.
     */
    internal fun loadDeviceDetail(deviceId: String) {
        launch {
            commonUseCase.loadDetail(deviceId)
                .withCommonRetry()
                .catch(loadDeviceDetailErrorHandler(this@DeviceModifyServiceExpiryViewModel))
                .collect(loadDeviceDetailCollector(this@DeviceModifyServiceExpiryViewModel, deviceId))
        }
    }

    internal fun fetchWalletPoint() {
        launch {
            // Prefers the form's source account and falls back to the profile user. orEmpty turns
            // a missing id into an empty string, which skips the fetch. For example, with no
            // source account and no profile the id is empty and no request is made.
            val sourceAccountID =
                (formData.value.sourceAccount?.id ?: getSelectedUser()?.id).orEmpty()
            if (sourceAccountID.isNotEmpty()) {
                useCase.fetchWalletPoint(sourceAccountID).injectLoading().withCommonRetry()
                    .catch(fetchWalletPointErrorHandler(this@DeviceModifyServiceExpiryViewModel))
                    .collect(fetchWalletPointCollector(this@DeviceModifyServiceExpiryViewModel))
            }
        }
    }
}
