/*
 * Holds the form state and the result list for the speed report and reacts to report UI events
 * defined by the shared base class. A date range or device selection first updates formData and
 * then runs loadData right away, while a search click reloads with the current form. loadData
 * validates the form through the base class and stops with a toast on error. Otherwise
 * fetchReportData requests history data logs and publishes them to items. The form is always
 * emitted before loading, so the fetch reads the new selection.
 */
package vn.pelrevex.feature.account.ui.reports.speedChart

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.foundation.extension.formatTo

@HiltViewModel
class SpeedChartViewModel @Inject constructor() : BaseReportViewModel() {

    // Form data for the report
    private val _formData = MutableStateFlow(BaseReportFormData())
    /**
     * Read-only view; this class changes the form only by copying the current value.
     */
    val formData: StateFlow<BaseReportFormData> = _formData

    // List of speed chart data logs for display
    private val _items = MutableStateFlow<List<DataLogPoint>>(emptyList())
    /**
     * Replaced as a whole on each response, and a null data field becomes an empty list.
     */
    val items: StateFlow<List<DataLogPoint>> = _items

    // Return the specific report type
    override val reportType: AppReport = AppReport.SPEED

    // Override handle base events
    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        // Runs in a coroutine because StateFlow.emit is a suspend call.
        launch {
            when (event) {

                is BaseReportUiEvent.OnSearchClicked -> loadData()

                // Date selection events are ignored here
                is BaseReportUiEvent.OnDateFromSelected, is BaseReportUiEvent.OnDateToSelected -> {
                }

                // Handle date range selection events
                is BaseReportUiEvent.OnDateRangeSelected -> {
                    // copy keeps the selected devices and the other fields, changing only the two
                    // dates.
                    val form = _formData.value.copy(
                        dateFrom = event.dateFrom,
                        dateTo = event.dateTo
                    )
                    _formData.emit(form)
                    loadData()
                }

                // Handle device selection event
                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    val form = _formData.value.copy(
                        devices = listOf(event.device)
                    )
                    _formData.emit(form)
                    loadData()
                }

                // Handle initial load event
                is BaseReportUiEvent.ViewDidLoaded -> {
                    // The device list is loaded only when this report type enables auto-selection.
                    if (reportType.isAutoSelectDevice) loadDeviceListForAutoSelectDevice()
                }

                // Handle refresh event
                is BaseReportUiEvent.Refresh -> Unit
            }
        }
    }

    /**
     * Sets the device without loading data, so a search or another selection is needed before
     * anything is fetched.
     */
    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            val form = _formData.value.copy(
                devices = listOf(device)
            )
            _formData.emit(form)
        }
    }

    // Base load data
    private fun loadData() {
        val form = _formData.value
        // A non-null result is an error message, and the fetch is then skipped.
        val error = validateBaseFormData(form)
        if (error != null) {
            showToastMessage(error)
            return
        }

        fetchReportData(form)
    }

    // Load data
    private fun fetchReportData(form: BaseReportFormData) {
        // A missing device or date becomes an empty string instead of stopping the request.
        val deviceId = _formData.value.singleDeviceId ?: ""
        val dateFrom = form.dateFrom?.formatTo(DateTimeHelper.REPORT_DATE_FORMAT) ?: ""
        val dateTo = form.dateTo?.formatTo(DateTimeHelper.REPORT_DATE_FORMAT) ?: ""
        // Errors go to handleAPIException; on failure no new list is emitted, so items keep their
        // last value.
        launch {
            reportUseCase.getReportHistoryDataLog(deviceId, -1, 10, dateFrom, dateTo)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) {} }
                .collect { response ->
                    _items.emit(response.data ?: emptyList())
                }
        }
    }
}
