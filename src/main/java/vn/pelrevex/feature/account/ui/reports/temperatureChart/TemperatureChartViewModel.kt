/*
 * Holds the temperature chart report's form state and its chart series, turning report screen
 * events into form updates and data fetches. Device and date range events update formData and then
 * call loadData. loadData validates a single snapshot of the form, and fetchReportData turns it
 * into request arguments. The use case's results replace items.
 */
package vn.pelrevex.feature.account.ui.reports.temperatureChart

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.models.SensorType
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartSensor

@HiltViewModel
class TemperatureChartViewModel @Inject constructor(

) : BaseReportViewModel() {

    private val _formData = MutableStateFlow(BaseReportFormData())
    val formData: StateFlow<BaseReportFormData> = _formData

    private val _items = MutableStateFlow<List<TemperatureChartSensor>>(emptyList())
    val items: StateFlow<List<TemperatureChartSensor>>
        get() = _items

    override val reportType: AppReport = AppReport.TEMPERATURE

    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        launch {
            when (event) {
                is BaseReportUiEvent.ViewDidLoaded ->
                    if (reportType.isAutoSelectDevice) loadDeviceListForAutoSelectDevice()

                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    // Replaces the device list with only the chosen device and then reloads, so
                    // the chart follows the new selection.
                    _formData.emit(formData.value.copy(listOf(event.device)))
                    loadData()
                }

                is BaseReportUiEvent.OnDateFromSelected -> {}
                is BaseReportUiEvent.OnDateToSelected -> {}
                is BaseReportUiEvent.OnDateRangeSelected -> {
                    // Both ends of the range are set in one emit before the reload, so no fetch
                    // sees a half-updated range.
                    _formData.emit(
                        formData.value.copy(
                            dateFrom = event.dateFrom,
                            dateTo = event.dateTo
                        )
                    )
                    loadData()
                }

                is BaseReportUiEvent.OnSearchClicked -> loadData()
                is BaseReportUiEvent.Refresh -> {}
            }
        }
    }

    /**
     * Only stores the device. Nothing is fetched here, so items stays unchanged until loadData
     * runs.
     */
    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            _formData.emit(
                formData.value.copy(
                    listOf(device)
                )
            )
        }
    }

    fun loadData() {
        // A single snapshot is read so that validation and the fetch use the same form state.
        val formData = formData.value

        // Validate form data
        val errorResId = validateBaseFormData(formData)
        // When validation fails, a toast is shown and no request is made.
        if (errorResId != null) {
            showToastMessage(errorResId)
            return
        }

        fetchReportData(formData)
    }

    private fun fetchReportData(form: BaseReportFormData) {
        // Missing values become empty strings instead of skipping the request. With no device,
        // sensorIds is also "".
        val deviceId = form.singleDeviceId ?: ""
        val timeFrom = form.dateFromString ?: ""
        val timeTo = form.dateToString ?: ""
        val sensorIds =
            form.singleDevice?.let { form.getSensorIdListByType(it, SensorType.TEMPERATURE) } ?: ""

        launch {
            reportUseCase.getReportTemperatureChartHistory(
                deviceId = deviceId,
                sensorIds = sensorIds,
                timeFrom = timeFrom,
                timeTo = timeTo
            )
                .injectLoading()
                .withCommonRetry()
                .catch { e ->
                    handleAPIException(e as? Exception) { }
                }
                .collect { response ->
                    _items.emit(response.sensors)
                }
        }
    }
}
