/*
 * Holds the form state for a per-device summary report, loads its rows from the report repository
 * and appends a total row. Handlers for UI events update the selected devices or the date range in
 * state flows, then call loadData. loadData validates the form and, if it passes, launches a
 * coroutine that collects the repository flow into items. calculatorSummary builds the total row
 * from the first result row and adds every later row onto it.
 */
package vn.pelrevex.feature.account.ui.reports.summaryByDevice

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.R as CommonR
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.models.DateRangeType
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.datetime.DateTimeRange
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.report.summary.SummaryByDayFuel
import vn.pelrevex.domain.models.report.summary.SummaryByDevice

@HiltViewModel
class SummaryByDeviceViewModel @Inject constructor() : BaseReportViewModel() {

    override val reportType: AppReport = AppReport.SUMMARY_BY_DEVICE

    private val _formData = MutableStateFlow(BaseReportFormData())

    val formData: StateFlow<BaseReportFormData> = _formData

    private val _items = MutableStateFlow(emptyList<SummaryByDevice>())

    val items: StateFlow<List<SummaryByDevice>> = _items

    /**
     * Starts as today's range, with the type name stored as the range type, so the date check in
     * validation passes before the user picks any dates.
     */
    private val _dateTimeRange =
        MutableStateFlow(
            DateTimeRange(
                DateRangeType.TODAY.dateTimeRange.timeFrom,
                DateRangeType.TODAY.dateTimeRange.timeTo,
                DateRangeType.TODAY.name
            )
        )

    val dateTimeRange: StateFlow<DateTimeRange> = _dateTimeRange

    fun handleSummaryByDeviceUiEvent(event: SummaryByDeviceUiEvent) {
        when (event) {
            is SummaryByDeviceUiEvent.SelectedDate -> {
                // Builds the new range from the current one, passing the start, the end and the
                // type name positionally.
                _dateTimeRange.value.copy(
                    event.dateFrom,
                    event.dateTo,
                    event.type.name
                ).let { range ->
                    launch {
                        _dateTimeRange.emit(range)
                    }
                }
                loadData()
            }

            is SummaryByDeviceUiEvent.SelectMultiDevice -> {
                // Replaces the whole device list. An empty list makes loadData show the
                // device-not-selected message instead of fetching.
                _formData.value.copy(
                    devices = event.devices
                ).let {
                    launch {
                        _formData.emit(it)
                    }
                    loadData()
                }
            }
        }
    }

    /**
     * Only OnSearchClicked, OnSingleDeviceSelected and ViewDidLoaded do anything; the other cases
     * are empty. All branches run inside one launched coroutine.
     */
    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        launch {
            when (event) {
                is BaseReportUiEvent.Refresh -> {
                }

                is BaseReportUiEvent.OnSearchClicked -> {
                    loadData()
                }

                is BaseReportUiEvent.OnDateFromSelected -> {
                }

                is BaseReportUiEvent.OnDateRangeSelected -> {
                }

                is BaseReportUiEvent.OnDateToSelected -> {
                }

                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    _formData.value.copy(
                        devices = listOf(
                            event.device
                        )
                    ).let {
                        // The emit runs in the same coroutine before loadData, so loadData reads
                        // the form that holds the newly selected device.
                        _formData.emit(it)
                        loadData()
                    }
                }

                is BaseReportUiEvent.ViewDidLoaded -> {
                    // Auto-selection of a device happens only for report types flagged for
                    // automatic search.
                    if (reportType.isAutoSearchData) {
                        loadDeviceListForAutoSelectDevice()
                    }
                }
            }
        }
    }

    /**
     * Sets the found device as the only selection but does not load data.
     */
    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            _formData.value.copy(
                devices = listOf(device)
            ).let {
                _formData.emit(it)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    private fun loadData() {
        val form = _formData.value
        val validateError = validateSummaryByDevicesFormData(form)
        validateError?.let {
            showToastMessage(it)
            return
        }
        fetchReportData(form)
    }

    /**
     * Returns a string resource id for the first failed check, or null if the form is valid.
     * Devices are checked before the date type, so a form with no devices and no type reports the
     * device error.
     */
    private fun validateSummaryByDevicesFormData(form: BaseReportFormData): Int? {
        if (form.devices.isEmpty()) {
            return CommonR.string.error_device_not_selected
        }
        if (_dateTimeRange.value.dateRangeType.isNullOrEmpty()) {
            return CommonR.string.common_select_date
        }
        return null
    }

    private fun fetchReportData(form: BaseReportFormData) {
        // With no profile loaded, an empty account id is still sent.
        val accountId = AppState.instance.profile?.id ?: ""
        val offset = -1
        val limit = 20
        launch {
            // The range is read when the coroutine runs, not when fetchReportData is called.
            val range = _dateTimeRange.value
            // Errors go to handleAPIException with an empty callback; a throwable that is not an
            // Exception is passed as null. Each response replaces items, and null data becomes an
            // empty list.
            reportRepository.getSummaryByDevice(
                accountId,
                form.devices.map { it.id },
                range.timeFrom,
                range.timeTo,
                offset,
                limit
            ).catch { e ->
                handleAPIException(e as? Exception) {}
            }.collect { response ->
                _items.emit(calculatorSummary(response.data.orEmpty()))
            }
        }
    }

    /**
     * For rows [A, B, C] the result is [A, B, C, T], where T starts with A's values and then adds
     * B and C through sum. Empty input gives an empty list with no total row.
     */
    private fun calculatorSummary(dataList: List<SummaryByDevice>): List<SummaryByDevice> {
        val dts = dataList.toMutableList()
        val value = dts.firstOrNull() ?: return emptyList()
        // Only the first fuel entry of the first row is copied. If it is missing, the name is "-"
        // and the amounts are 0.0.
        val summaryByDayFuel = SummaryByDayFuel().apply {
            name = value.fuel?.firstOrNull()?.name ?: "-"
            add = value.fuel?.firstOrNull()?.add ?: 0.0
            consume = value.fuel?.firstOrNull()?.consume ?: 0.0
            remove = value.fuel?.firstOrNull()?.remove ?: 0.0
        }
        val summary = SummaryByDevice().apply {
            total = true
            dateFrom = "-"
            dateTo = "-"
            totalEngineOnTime = value.totalEngineOnTime ?: 0L
            stopEngineOntime = value.stopEngineOntime ?: 0L
            distance = value.distance ?: 0.0
            maxspeed = value.maxspeed ?: 0.0
            totalNumberSignal = value.totalNumberSignal ?: 0L
            totalTimeSignal = value.totalTimeSignal ?: 0L
            numberOfCpsT = value.numberOfCpsT ?: 0L
            fuel = listOf(summaryByDayFuel)
        }

        // The first entry seeds the total row; the remaining entries are added onto it
        dataList.forEachIndexed { index, summaryByDay ->
            if (index > 0) {
                summary.sum(summaryByDay)
            }
        }
        // The total row, flagged with total = true, is always placed last.
        dts.add(summary)
        return dts
    }
}
