/*
 * Drives the summary-by-day report screen. UI events update an immutable form held in a StateFlow,
 * and some of them also trigger a validated fetch whose results replace the item list. Changing
 * only the start or end date just edits the form. Selecting a range, pressing search or picking a
 * device also reloads. handleFirstDeviceFound stores its device as the form's only device, and
 * fetches go through the base class's loading, retry and API error handling.
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDay

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.report.summary.SummaryByDay

@HiltViewModel
class SummaryByDayViewModel @Inject constructor(
) : BaseReportViewModel() {
    private val _formData = MutableStateFlow(BaseReportFormData())
    val formData: StateFlow<BaseReportFormData> = _formData

    private val _items = MutableStateFlow<List<SummaryByDay>>(emptyList())
    val items: StateFlow<List<SummaryByDay>> = _items

    override val reportType: AppReport = AppReport.SUMMARY_BY_DAY

    /**
     * Each event runs in its own coroutine. Each branch rebuilds the form with copy, so fields it
     * doesn't touch carry over unchanged.
     */
    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        launch {
            when (event) {
                is BaseReportUiEvent.ViewDidLoaded -> {
                    // Devices are loaded here only when this report type has auto-select enabled.
                    if (reportType.isAutoSelectDevice) loadDeviceListForAutoSelectDevice()
                }

                is BaseReportUiEvent.OnDateFromSelected -> {
                    val currentForm = formData.value
                    _formData.emit(currentForm.copy(dateFrom = event.dateFrom))
                }

                is BaseReportUiEvent.OnDateToSelected -> {
                    val currentForm = formData.value
                    _formData.emit(currentForm.copy(dateTo = event.dateTo))
                }

                is BaseReportUiEvent.OnDateRangeSelected -> {
                    val currentForm = formData.value
                    _formData.emit(
                        currentForm.copy(
                            dateFrom = event.dateFrom,
                            dateTo = event.dateTo
                        )
                    )

                    // loadData reads _formData.value after the emit above, so the fetch uses the
                    // newly selected dates.
                    loadData()
                }

                is BaseReportUiEvent.OnSearchClicked -> loadData()

                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    val currentForm = formData.value
                    // Picking a device replaces the whole device list with a one-element list,
                    // matching the single device id the fetch sends.
                    _formData.emit(currentForm.copy(devices = listOf(event.device)))
                    loadData()
                }

                is BaseReportUiEvent.Refresh -> {
                    // No-op
                }
            }

        }
    }

    override fun handleFirstDeviceFound(device: DeviceDetail) {
        LogHelper.logDebug(this::class.java, "handleFirstDeviceFound: ${device.name}")
        launch {
            val currentForm = formData.value
            _formData.emit(currentForm.copy(devices = listOf(device)))
        }
    }

    private fun loadData() {
        val form = _formData.value

        // A non-null result is a message to show. In that case a toast appears and no request is
        // made.
        val validation = validateBaseFormData(form)
        if (validation != null) {
            showToastMessage(validation)
            return
        }

        fetchReportData(form)
    }

    private fun fetchReportData(form: BaseReportFormData) {
        launch {
            // Missing user, device or date values become empty strings, so the request is still
            // built rather than skipped.
            val userId = AppState.instance.currentUserId ?: ""
            val deviceId = form.singleDeviceId ?: ""
            val timeFrom = form.dateFromString ?: ""
            val timeTo = form.dateToString ?: ""

            LogHelper.logDebug(this::class.java, "timeFrom: $timeFrom, timeTo: $timeTo")
            // Failures left after the common retry go to handleAPIException. Each successful
            // response replaces the list, and null data becomes an empty list.
            injectLoading(
                reportUseCase.getReportSummaryByDays(
                    userId,
                    deviceId,
                    timeFrom,
                    timeTo,
                    1,
                    31
                )
            )
                .withCommonRetry()
                .catch { e ->
                    val ex = e as? Exception
                    handleAPIException(ex) {
                    }
                }
                .collect { response ->
                    _items.emit(response.data ?: emptyList())
                }
        }
    }
}
