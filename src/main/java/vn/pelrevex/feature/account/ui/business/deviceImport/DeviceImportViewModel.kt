/*
 * Holds the device import form as a state flow and turns view events into wallet-point lookups,
 * import checks, import calls and toast messages. Each form change flows through reFetchData,
 * which copies the form, fetches the wallet point only when the source account changed, runs the
 * import check only when its inputs changed, and then emits the result. Both checks compare the
 * incoming copy against the value still held in _formData, so emission must come last. Confirm
 * builds a request and calls importDevice, while Submit forwards the current form to
 * continueEvent; validation errors from buildOperatorResult become toast messages.
 */
package vn.pelrevex.feature.account.ui.business.deviceImport

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.RequestBody
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtension
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.domain.usecase.AccountUseCase
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.ui.business.BusinessOperatorResult
import vn.pelrevex.feature.account.ui.business.BusinessOperatorUiEvent
import vn.pelrevex.feature.account.ui.business.BusinessTransactionMessageCode

/**
 * ViewModel for the Device Import screen.
 * Manages UI state, business logic, and API calls for importing devices.
 * Implements retry handling for transient API failures.
 *
 * @property useCase The use case used to fetch wallet points.
 */
@HiltViewModel
class DeviceImportViewModel @Inject constructor(
    private val useCase: AccountUseCase
) :
    CommonViewModel() {
    /**
     * Emits the current form only when Submit's buildOperatorResult yields a BuildRequest;
     * observers use it to move on.
     */
    val continueEvent = MutableSharedFlow<DeviceImportFormData>()

    /**
     * Private mutable state flow for form data.
     */
    private val _formData = MutableStateFlow(DeviceImportFormData())

    /**
     * Public state flow for form data, exposed as read-only.
     */
    val formData: StateFlow<DeviceImportFormData> = _formData

    /**
     * Retrieves the user of the current profile.
     *
     * @return The selected user or null if not available.
     */
    private val selectedUser: User?
        get() = AppState.getInstance().profile?.toUser()

    /**
     * Handles UI events triggered by the view.
     *
     * @param event The UI event to process (ViewLoaded, Confirm, Submit, ChangeInformation).
     */
    fun handleUIEvent(event: BusinessOperatorUiEvent) {
        launch {
            when (event) {
                is BusinessOperatorUiEvent.ViewLoaded -> {
                    // A repeated ViewLoaded, such as after the view is recreated, keeps the
                    // existing form instead of rebuilding it.
                    if (_formData.value.sourceAccount != null) {
                        return@launch
                    }

                    val user = selectedUser ?: return@launch
                    // Stores the profile user in the shared AppState as well as in the form.
                    AppState.getInstance().selectedUser = user

                    var formData: DeviceImportFormData? = DeviceImportFormData().copy(sourceAccount = user)

                    // The guard above means the state's sourceAccount is still null here, so
                    // fetchWallet sees a changed account and always calls the API.
                    formData = fetchWallet(formData!!, require = false)

                    // fetchWallet's result is nullable; nothing is emitted when it returns null.
                    formData?.let {
                        launch {
                            _formData.emit(it)
                        }
                    }
                }

                is BusinessOperatorUiEvent.Confirm -> {
                    // Confirm and Submit both validate the stored state, not the event, so they
                    // act on the last emitted form.
                    val result = formData.value.buildOperatorResult()
                    handleOperatorResult(result) { body ->
                        importDevice(body)
                    }
                }

                is BusinessOperatorUiEvent.Submit -> {
                    val result = formData.value.buildOperatorResult()
                    handleOperatorResult(result) {
                        launch {
                            continueEvent.emit(formData.value)
                        }
                    }
                }

                is BusinessOperatorUiEvent.ChangeInformation -> {
                    // A ChangeInformation payload of any other form type is ignored.
                    val formData: DeviceImportFormData = event.formData as? DeviceImportFormData ?: return@launch
                    reFetchData(formData = formData)
                }
            }
        }
    }

    /**
     * Refetches wallet point data and the import check when form data changes.
     *
     * @param formData The current form data containing source account and import details.
     */
    private fun reFetchData(formData: DeviceImportFormData) {
        launch {
            var data = formData.copy()
            LogHelper.logDebug(this@DeviceImportViewModel::class.java, "reFetchData: ${data.imei}")
            // Falls back to the unfetched copy if fetchWallet returns null, so the import check
            // still runs.
            data = fetchWallet(formData = data, require = false) ?: data
            // The checks run before the emit below because both compare against the previous
            // state; emitting first would make every comparison equal and skip both API calls.
            data = checkImport(data)
            launch {
                _formData.emit(data)
            }
        }
    }

    /**
     * Handles the result of a transaction and builds or processes a RequestBody.
     *
     * @param operatorResult The OperatorResult to process.
     * @param buildFN Optional callback to process a successful RequestBody.
     */
    private fun handleOperatorResult(
        operatorResult: BusinessOperatorResult,
        buildFN: ((RequestBody) -> Unit)? = null
    ) {
        when (operatorResult) {
            is BusinessOperatorResult.ErrorMessage -> {
                launch {
                    // messageId is a string resource shown as a toast by observers of
                    // _toastMessageId.
                    _toastMessageId.emit(operatorResult.messageId)
                }
            }

            is BusinessOperatorResult.BuildRequest -> {
                launch {
                    // With no callback the built body is dropped, so nothing is sent.
                    buildFN?.invoke(operatorResult.body)
                }
            }
        }
    }

    /**
     * Shows a toast message for an API response's messageCode.
     *
     * @param response The API response containing the messageCode.
     */
    private fun showMessageCode(response: BaseAPIResponse?) {
        val messageCode = response?.messageCode
        // A missing response or a missing messageCode both fall back to the generic failure
        // message.
        if (messageCode == null) {
            launch {
                _toastMessageId.emit(R.string.common_failed)
            }
            return
        }
        // Codes with no mapped entry also fall back to the generic failure message.
        val transactionMessage = BusinessTransactionMessageCode.getByMessageCode(messageCode)
        if (transactionMessage == null) {
            launch { _toastMessageId.emit(R.string.common_failed) }
            return
        }

        launch {
            _toastMessageId.emit(transactionMessage.message)
        }
    }

    /**
     * Fetches wallet point data for the source account when it changed or when required.
     *
     * @param formData The current form data containing the source account.
     * @param require If true, forces a fetch even if source account is unchanged.
     * @return Updated form data.
     */
    private suspend fun fetchWallet(
        formData: DeviceImportFormData,
        require: Boolean = false
    ): DeviceImportFormData? {
        return async {
            var data = formData.copy()

            // Skips the API when the account equals the one already in state, for example when
            // only the IMEI changed, unless require is true.
            if (formData.sourceAccount == this@DeviceImportViewModel.formData.value.sourceAccount && !require) {
                return@async data
            }
            data = fetchWalletPoint(formData) ?: data

            return@async data
        }
    }

    /**
     * Fetches wallet point data for the source account from the API.
     *
     * @param formData The current form data containing the source account.
     * @return A copy of the form data, with the wallet point when one was received.
     */
    private suspend fun fetchWalletPoint(formData: DeviceImportFormData): DeviceImportFormData? {
        return async {
            val data = formData.copy()
            // A form without a source account id is returned as a copy with its wallet point
            // unchanged.
            val accountId = formData.sourceAccount?.id ?: return@async data
            // Cleared before the call so a failed or empty response leaves no stale point from an
            // earlier account.
            data.sourceWalletPoint = null
            useCase.fetchWalletPoint(accountId)
                .injectLoading()
                .withCommonRetry()
                .catch { _toastMessageId.emit(R.string.common_failed) }
                .collect { response -> data.sourceWalletPoint = response.data }
            return@async data
        }
    }

    /**
     * Checks the import status of the device using the API.
     *
     * @param formData The current form data containing import details.
     * @return Updated form data with extension details, or the original data if check fails.
     */
    private suspend fun checkImport(formData: DeviceImportFormData): DeviceImportFormData {
        val data = formData.copy()

        // Skips the check when package type and account id are unchanged, except when an IMEI has
        // just been entered: state imei "" and new imei "123" gives !(true && true) = false, so
        // the check runs.
        if (formData.servicePackageType == _formData.value.servicePackageType &&
            formData.sourceAccount?.id == this@DeviceImportViewModel.formData.value.sourceAccount?.id &&
            !(formData.imei.isNotEmpty() && this@DeviceImportViewModel.formData.value.imei.isEmpty())
        ) {
            return data
        }
        data.extension = null
        // If the form cannot produce a check request, the copy is returned without calling the
        // API.
        val result = data.buildOperatorResultForCheckImport()
        if (result !is BusinessOperatorResult.BuildRequest) {
            return data
        }
        val body = result.body

        // The extension is set only when the API returned one; otherwise the copy keeps its
        // extension value.
        checkImports(body)?.let { extension ->
            data.extension = extension
        }

        return data
    }

    /**
     * Makes an API call to check device import status.
     *
     * @param requestBody The request body for the import check.
     * @return The received DeviceExtension, or null if none was received.
     */
    private suspend fun checkImports(requestBody: RequestBody): DeviceExtension? {
        return async {
            // Stays null if the flow fails (the catch shows a toast instead) or emits no response.
            var extension: DeviceExtension? = null

            // Uses businessUseCase, not the injected useCase, with the same loading and retry
            // wrappers as the wallet call.
            businessUseCase.checkImports(requestBody).injectLoading()
                .withCommonRetry()
                .catch { _toastMessageId.emit(R.string.common_failed) }
                .collect { response -> extension = response.data }

            return@async extension
        }
    }

    /**
     * Makes an API call to import a device.
     *
     * @param requestBody The request body containing device import details.
     */
    private fun importDevice(requestBody: RequestBody) {
        // Logs the RequestBody object itself, not its serialized content.
        LogHelper.logDebug(this::class.java, "import device: $requestBody")
        launch {
            // Each response's messageCode becomes a toast through showMessageCode; a failed flow
            // shows the generic failure message instead.
            businessUseCase.importDevice(requestBody).injectLoading()
                .withCommonRetry()
                .catch { _toastMessageId.emit(R.string.common_failed) }
                .collect { response -> showMessageCode(response) }
        }
    }


}
