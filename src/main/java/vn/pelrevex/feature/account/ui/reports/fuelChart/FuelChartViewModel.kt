/*
 * Backs the fuel chart report. Screen events update a form holding the chosen device and date
 * range. A search, a range pick or a device pick validates that form and then either shows a toast
 * or requests fuel-chart history, whose sensors are published through items. On first load the
 * report type may start an automatic device lookup, and handleFirstDeviceFound stores the first
 * device it finds.
 */
package vn.pelrevex.feature.account.ui.reports.fuelChart

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.models.SensorType
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.sensor.fuel.FuelChartSensor
import vn.pelrevex.foundation.extension.formatTo

/**
 * ViewModel for the Fuel Chart Report screen.
 *
 * Manages the state for devices, selected devices, date range, and report data.
 */
@HiltViewModel
class FuelChartViewModel @Inject constructor() : BaseReportViewModel() {

    /**
     * Replaced on each successful fetch, and set to an empty list when the response has no
     * sensors.
     */
    private val _items = MutableStateFlow<List<FuelChartSensor>>(emptyList())
    val items: StateFlow<List<FuelChartSensor>> = _items
    private val _formData = MutableStateFlow(BaseReportFormData())
    val formData: StateFlow<BaseReportFormData> = _formData

    override val reportType: AppReport = AppReport.FUEL

    /**
     * Refresh, OnDateFromSelected and OnDateToSelected do nothing, so only a full range or a
     * device pick reloads the data.
     */
    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        launch {
            when (event) {
                BaseReportUiEvent.ViewDidLoaded -> {
                    reportType.apply {
                        if (isAutoSelectDevice) loadDeviceListForAutoSelectDevice()
                    }
                }

                BaseReportUiEvent.OnSearchClicked -> loadData()
                BaseReportUiEvent.Refresh -> {}
                is BaseReportUiEvent.OnDateFromSelected -> {}
                is BaseReportUiEvent.OnDateToSelected -> {}// Do nothing
                is BaseReportUiEvent.OnDateRangeSelected -> {
                    // The form is emitted before loadData, so loadData reads the new range from
                    // _formData.value.
                    _formData.emit(
                        _formData.value.copy(
                            dateFrom = event.dateFrom,
                            dateTo = event.dateTo
                        )
                    )
                    loadData()
                }

                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    // Picking a device replaces the whole device list with that single entry.
                    _formData.emit(_formData.value.copy(devices = listOf(event.device)))
                    loadData()
                }
            }
        }
    }

    /**
     * Only stores the device and does not load, so data appears after a search or a range or
     * device pick.
     */
    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            _formData.emit(
                _formData.value.copy(
                    devices = listOf(device)
                ),
            )
        }
    }

    //region Private Methods
    private fun loadData() {
        val data = _formData.value
        // A null result means the form passed validation; a non-null one is the message shown
        // instead of fetching.
        validateBaseFormData(data)?.let {
            showToastMessage(it)
        } ?: run {
            fetchReportData(formData = data)
        }
    }

    private fun fetchReportData(formData: BaseReportFormData) {
        // Missing values become empty strings and the request is still sent.
        val imei = formData.singleDeviceId.orEmpty()
        val timeFrom = formData.dateFrom?.formatTo(DateTimeHelper.REPORT_DATE_FORMAT).orEmpty()
        val timeTo = formData.dateTo?.formatTo(DateTimeHelper.REPORT_DATE_FORMAT).orEmpty()
        // Takes the FUEL-type sensor ids of the single selected device, or none when no device is
        // set.
        val sensorId = formData.singleDevice?.let { formData.getSensorIdListByType(it, SensorType.FUEL) }.orEmpty()

        launch {
            // Errors that remain after the retries go to handleAPIException, and items keeps its
            // previous value.
            reportUseCase.getReportFuelChartHistory(imei, sensorId, timeFrom, timeTo)
                .injectLoading()
                .withCommonRetry()
                .catch { handleAPIException(it as? Exception) {} }
                .collect { response -> _items.emit(response.sensors.orEmpty()) }
        }
    }
}
