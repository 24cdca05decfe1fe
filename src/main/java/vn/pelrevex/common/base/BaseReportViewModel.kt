/*
 * Base view model for report screens. It loads the current user's devices, filtered by the
 * subclass's reportType, and checks the shared device and date fields of a report form. Device
 * results go through DeviceListCollector, which is built with this view model. Validation returns
 * a string resource id for the first problem found, or null when the form is valid.
 */
package vn.pelrevex.common.base

import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterBody
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter

abstract class BaseReportViewModel : CommonViewModel() {
    /**
     * Loads device list and automatically selects the first device when available.
     */
    fun loadDeviceListForAutoSelectDevice() {
        val body = buildDeviceFilterBody()
        LogHelper.logDebug(javaClass, "loadDeviceListForAutoSelectDevice: $body")
        // The filter flow shows loading and uses the common retry. Errors go to handleAPIException
        // with an empty callback, and a Throwable that is not an Exception reaches it as null.
        launch {
            deviceUseCase.filterDevices(body)
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) {}
                }
                .collect(DeviceListCollector(this@BaseReportViewModel))
        }
    }

    abstract fun handleFirstDeviceFound(device: DeviceDetail)

    // region Form Handling
    abstract fun handleBaseUiEvents(event: BaseReportUiEvent)

    /**
     * Validates base form data (devices and date range).
     * @param form The base form data to validate
     * @return Error message resId if validation fails, null if valid
     */
    protected fun validateBaseFormData(form: BaseReportFormData): Int? {
        // Devices are checked first. For example, a form with no devices and no dates returns the
        // device error, not the date error.
        if (form.devices.isEmpty()) {
            return R.string.error_device_not_selected
        }
        val hasDateFrom = !form.dateFromString.isNullOrEmpty()
        val hasDateTo = !form.dateToString.isNullOrEmpty()

        // A date counts as missing when it is null or empty. Both bounds are needed, so a form
        // with only dateFromString set still fails here.
        if (!hasDateFrom || !hasDateTo) {
            return R.string.common_select_date
        }
        return null
    }
    // endregion

    // region Device Filter (used in loadDeviceListForAutoSelectDevice)
    abstract val reportType: AppReport

    /**
     * The user id falls back to an empty string when AppState has no current user.
     */
    private fun buildDeviceFilterBody(): DeviceFilterBody {
        return DeviceFilterBody(
            AppState.getInstance().currentUserId ?: "",
            false,
            "",
            reportType.deviceFilter,
        )
    }

    /**
     * This is rebuilt on every read, so it reflects the current user and reportType at the moment
     * it is accessed.
     */
    val deviceFilterParameter: DeviceFilterParameter get() = buildDeviceFilterBody().filterOptions
    // endregion
}
