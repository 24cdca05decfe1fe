/*
 * Runs the photo list report: it keeps the chosen date range and device in a form state, reacts to
 * report UI events by updating that form and loading data, and publishes the fetched photos
 * grouped by hour. Events flow through handleBaseUiEvents into _formData, then loadData validates
 * the current form, fetchReportData collects the repository response, and summaryByHour rebuilds
 * the hourly groups and hides the loading state. A separate grid/list flag is toggled by
 * PhotoListUiEvent.
 */
package vn.pelrevex.feature.account.ui.reports.photoList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.photo.Photo

@HiltViewModel
class PhotoListViewModel @Inject constructor() : BaseReportViewModel() {

    /**
     * loadData reads this value directly, so every update must be emitted before loadData is
     * called.
     */
    private val _formData = MutableStateFlow(BaseReportFormData())
    val formData: StateFlow<BaseReportFormData> = _formData

    /**
     * Starts as grid, and each ChangeGridLayout event flips it.
     */
    private var _isGridLayout = MutableStateFlow(true)
    var isGridLayout: StateFlow<Boolean> = _isGridLayout

    /**
     * Cleared and rebuilt on every response; values are sets, so photos that are equal under
     * equals collapse into one.
     */
    private val originalPhotoSummaryMap = mutableMapOf<String, Set<Photo>>()

    private val _photosSummaryByHour =
        MutableStateFlow<List<PhotoListGroupByHour>>(emptyList())
    val photoSummaryByHour: StateFlow<List<PhotoListGroupByHour>> = _photosSummaryByHour

    override val reportType: AppReport = AppReport.PHOTO_LIST

    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        launch {
            when (event) {
                is BaseReportUiEvent.Refresh -> Unit
                is BaseReportUiEvent.OnSearchClicked -> loadData()
                is BaseReportUiEvent.OnDateFromSelected, is BaseReportUiEvent.OnDateToSelected -> Unit
                is BaseReportUiEvent.OnDateRangeSelected -> {
                    // copy keeps the selected devices and replaces only the date range.
                    _formData.emit(
                        formData.value.copy(
                            dateFrom = event.dateFrom,
                            dateTo = event.dateTo
                        )
                    )
                    loadData()
                }

                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    // Replaces any previous selection with exactly one device.
                    _formData.emit(
                        formData.value.copy(
                            devices = listOf(event.device)
                        )
                    )
                    loadData()
                }
                is BaseReportUiEvent.ViewDidLoaded -> {
                    if (reportType.isAutoSelectDevice) {
                        loadDeviceListForAutoSelectDevice()
                    }
                }
            }
        }
    }

    /**
     * Stores the device without loading data, so photos are fetched only by a later search, range
     * or device event.
     */
    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            _formData.emit(_formData.value.copy(devices = listOf(device)))
        }
    }


    fun handleExtraUiEvent(event: PhotoListUiEvent) {
        when (event) {
            is PhotoListUiEvent.ChangeGridLayout -> {
                changeLayout()
            }
        }
    }

    private fun changeLayout() {
        launch {
            _isGridLayout.emit(!isGridLayout.value)
        }
    }

    private fun loadData() {
        val data = _formData.value
        // On a validation error a toast is shown and no request is made.
        val validationError = validateBaseFormData(data)
        if (validationError != null) {
            showToastMessage(validationError)
            return
        }
        fetchReportData(data)
    }

    private fun fetchReportData(form: BaseReportFormData) {
        launch {
            reportRepository.getPhotoList(form)
                .catch { e ->
                    val error = e as? Exception
                    handleAPIException(error) {
                    }
                }
                .collect { response ->
                    summaryByHour(response.photos)
                }
        }
    }


    // Groups the photos into hourly time ranges and publishes the summary
    private fun summaryByHour(photos: List<Photo>) {
        launch {
            originalPhotoSummaryMap.clear()
            // Photos whose update times fall in the same hour range share one key.
            val groupdByHour = photos.groupBy { DateTimeHelper.getTimeRangeHourByHour(it.updatetimeUTC) }
            groupdByHour.forEach { (hour, items) ->
                originalPhotoSummaryMap[hour] = items.toMutableSet()
            }
            // mutableMapOf keeps insertion order, so the groups follow the order in which each
            // hour first appears in the response.
            val responseData = originalPhotoSummaryMap.map {
                PhotoListGroupByHour(
                    time = it.key,
                    photos = it.value.toList()
                )
            }
            _photosSummaryByHour.emit(responseData)
            // Loading is hidden only after a response has been grouped and published.
            hideLoading()
        }
    }
}
