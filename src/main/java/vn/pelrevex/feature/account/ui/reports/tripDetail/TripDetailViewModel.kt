/*
 * Drives the trip-detail report screen: UI events update a form holding the date range and
 * selected device, and the date, device and search events then fetch that device's history data
 * log. Each form change is a copy emitted to _formData, and loadData reads the latest value, so
 * the write must come before the load. Fetched points are published on items, with an empty list
 * when the response has no data.
 */
package vn.pelrevex.feature.account.ui.reports.tripDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.domain.models.device.DeviceDetail

@HiltViewModel
class TripDetailViewModel @Inject constructor() : BaseReportViewModel() {

    private val _formData = MutableStateFlow(BaseReportFormData())
    val formData: StateFlow<BaseReportFormData> = _formData

    private val _items = MutableStateFlow(emptyList<DataLogPoint>())
    val items: StateFlow<List<DataLogPoint>> = _items

    override val reportType: AppReport
        get() = AppReport.TRIP_DETAIL

    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        // Each event is handled in its own coroutine started by the base class.
        launch {
            when (event) {
                is BaseReportUiEvent.OnDateRangeSelected -> {
                    val updatedFormData = formData.value.copy(
                        dateFrom = event.dateFrom,
                        dateTo = event.dateTo,
                    )
                    _formData.emit(updatedFormData)
                    loadData()
                }


                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    // Replaces any earlier selection, so the form always holds exactly one device
                    // here.
                    val updatedFormData = formData.value.copy(devices = listOf(event.device))
                    _formData.emit(updatedFormData)
                    loadData()
                }

                is BaseReportUiEvent.OnSearchClicked -> {
                    loadData()
                }

                is BaseReportUiEvent.ViewDidLoaded -> {
                    // Only when the report type asks for it; the first device found then comes
                    // back through handleFirstDeviceFound.
                    if (reportType.isAutoSelectDevice) {
                        loadDeviceListForAutoSelectDevice()
                    }
                }

                is BaseReportUiEvent.OnDateFromSelected,
                is BaseReportUiEvent.OnDateToSelected,
                is BaseReportUiEvent.Refresh,
                    -> {
                    //No-op
                }
            }
        }
    }

    /**
     * Sets the found device as the only selection without loading data; a later date or search
     * event starts the fetch.
     */
    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            val updatedFormData = formData.value.copy(
                devices = listOf(device)
            )
            _formData.emit(updatedFormData)
        }
    }

    private fun loadData() {
        val value = _formData.value
        // A non-null result is a message shown as a toast, and no request is made.
        val validationError = validateBaseFormData(value)
        if (validationError != null) {
            showToastMessage(validationError)
            return
        }
        fetchReportData(value)
    }

    private fun fetchReportData(form: BaseReportFormData) {
        // Missing form values are sent as empty strings rather than stopping the request.
        val deviceId = form.singleDeviceId ?: ""
        val timeFrom = form.dateFromString ?: ""
        val timeTo = form.dateToString ?: ""
        launch {
            reportUseCase.getReportHistoryDataLog(
                deviceId = deviceId,
                distanceFrom = -1,
                distanceTo = 10,
                from = timeFrom,
                to = timeTo
            ).injectLoading().withCommonRetry().catch {
                handleAPIException(exception = it as? Exception, actionAfterAuthen = {
                    //No-op
                })
            }.collect { response ->
                _items.emit(response.data ?: emptyList())
            }
        }
    }

}
