/*
 * Loads a trip-history report for one device and date range, and publishes it as a map of trip
 * rows plus a total row. UI events update the form data and call loadData, which validates the
 * form and fetches trips. The fetched rows are keyed by their list index in resultHashMap, and
 * their start and stop coordinates go into two geo maps. Two bulk geocode requests then write
 * start and stop addresses back into those rows. After each change, updateUI republishes copies
 * through the hashmap StateFlow.
 */
package vn.pelrevex.feature.account.ui.reports.tripList

import dagger.hilt.android.lifecycle.HiltViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MultipartBody
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.BaseReportViewModel
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.reports.BaseReportFormData
import vn.pelrevex.common.models.reports.BaseReportUiEvent
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.custom.AppReport
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.geocode.GeocodeBulkItem
import vn.pelrevex.domain.models.report.summary.SummaryByDayFuel
import vn.pelrevex.domain.models.report.trip.HistoryTrip
import vn.pelrevex.foundation.extension.formatTo

@HiltViewModel
class TripListViewModel @Inject constructor() : BaseReportViewModel() {

    /**
     * Holds the selected device and date range; each event that changes them emits a copy instead
     * of mutating the current value.
     */
    private val _formData = MutableStateFlow(BaseReportFormData())
    val formData: StateFlow<BaseReportFormData> = _formData
    /**
     * Working set of rows keyed by trip index ("0", "1", …) plus "-1" for the total row; address
     * results mutate these objects, and collectors only see them through updateUI.
     */
    private val resultHashMap = HashMap<String, HistoryTrip>()
    private val _hashmap = MutableStateFlow<HashMap<String, HistoryTrip>?>(null)
    val hashmap: StateFlow<HashMap<String, HistoryTrip>?> = _hashmap
    /**
     * Keyed by the same index strings as resultHashMap, so geocode results can be matched back to
     * their trip rows.
     */
    private val startGeoHashMap = HashMap<String, LatLng>()
    private val endGeoHashMap = HashMap<String, LatLng>()

    override val reportType: AppReport
        get() = AppReport.TRIP_LIST

    override fun handleBaseUiEvents(event: BaseReportUiEvent) {
        launch {
            when (event) {
                is BaseReportUiEvent.OnSearchClicked -> {
                    loadData()
                }

                is BaseReportUiEvent.OnSingleDeviceSelected -> {
                    // Replaces the device list with just the chosen device and reloads at once,
                    // unlike the first-device path below.
                    _formData.emit(formData.value.copy(listOf(event.device)))
                    loadData()
                }

                is BaseReportUiEvent.OnDateFromSelected -> {
                }

                is BaseReportUiEvent.OnDateToSelected -> {
                }

                is BaseReportUiEvent.OnDateRangeSelected -> {
                    _formData.emit(
                        formData.value.copy(
                            dateFrom = event.dateFrom,
                            dateTo = event.dateTo
                        )
                    )
                    loadData()
                }

                is BaseReportUiEvent.Refresh -> {
                }

                is BaseReportUiEvent.ViewDidLoaded -> {
                    // Only reports flagged for auto-selection look up a device when the view
                    // loads.
                    if (reportType.isAutoSelectDevice) {
                        loadDeviceListForAutoSelectDevice()
                    }
                }
            }
        }
    }

    override fun handleFirstDeviceFound(device: DeviceDetail) {
        launch {
            // Only stores the device; no report is loaded until another event calls loadData.
            _formData.emit(formData.value.copy(listOf(device)))
        }
    }

    private fun loadData() {
        val formData = _formData.value
        // A non-null result is a message resource, and no request is made; for example, a missing
        // device stops here with a toast.
        validateBaseFormData(formData)?.let { errorRes ->
            showToastMessage(errorRes)
            return
        }
        fetchReportData(formData)
    }

    private fun fetchReportData(formData: BaseReportFormData) {
        // Prefers the selected device's owner and falls back to the app's selected or profile
        // user; if both are null, toString() yields the text "null".
        val userId = (formData.singleDevice?.userId
            ?: AppState.getInstance().selectedOrProfileUser?.id).toString()
        val deviceId = formData.singleDeviceId.orEmpty()
        val fromDateStr = formData.dateFromString.orEmpty()
        // The end date is formatted here with the report pattern, while the start date uses the
        // form's own string; a missing date becomes an empty string.
        val toDateStr = formData.dateTo?.formatTo(DateTimeHelper.REPORT_DATE_FORMAT).orEmpty()
        launch {
            reportUseCase.getReportHistoryTrips(
                userId,
                deviceId,
                -1,
                10,
                fromDateStr,
                toDateStr,
                1
            )
                .injectLoading()
                .catch {
                    // Throwables that are not Exceptions reach the handler as null.
                    handleAPIException(it as? Exception) {}
                }
                .collect { res ->
                    LogHelper.logDebug(javaClass, res.toString())
                    // Clears the previous search before filling, so an empty trip list leaves
                    // hashmap null and sends no geocode requests.
                    _hashmap.emit(null)
                    resultHashMap.clear()
                    startGeoHashMap.clear()
                    endGeoHashMap.clear()
                    if (res.tripList.isNotEmpty()) {
                        // collect start and end coordinates per trip
                        res.tripList.forEachIndexed { index, item ->
                            resultHashMap[index.toString()] = item
                            // A coordinate pair is recorded only when both latitude and longitude
                            // are non-null; that trip then gets no address lookup.
                            item.startLatitude?.let { lat ->
                                item.startLongitude?.let { lon ->
                                    startGeoHashMap[index.toString()] = LatLng(lat, lon)
                                }
                            }
                            item.stopLatitude?.let { lat ->
                                item.stopLongitude?.let { lon ->
                                    endGeoHashMap[index.toString()] = LatLng(lat, lon)
                                }
                            }
                        }
                        // "-1" cannot collide with the index keys, which start at "0".
                        resultHashMap["-1"] = getTotalRow(res.tripList)
                        updateUI()

                        // load addresses for start and end LatLngs
                        loadBulkStartAddress()
                        // The two lookups run in separate coroutines with no ordering between
                        // them, and each one republishes when it finishes.
                        loadBulkEndAddress()
                    }
                }
        }
    }

    private fun getTotalRow(list: List<HistoryTrip>): HistoryTrip {
        LogHelper.logDebug(javaClass, "getTotalRow for ${list.size}")
        val totalRow = HistoryTrip()
        val firstItem = list.firstOrNull()
        totalRow.isTotal = true
        // Despite its name, from ends up holding the largest `to` among the trips; for `to` values
        // 5, 9 and 7 it becomes 9.
        totalRow.from = firstItem?.to ?: 0
        totalRow.durationMovement = firstItem?.durationMovement ?: 0
        totalRow.durationStop = firstItem?.durationStop ?: 0
        totalRow.distance = firstItem?.distance ?: 0.0
        totalRow.maxspeed = firstItem?.maxspeed ?: 0.0
        // The fuel total starts at 0.0 so that sum() has a non-null value to add into, and takes
        // the first trip's fuel as the other totals take its values.
        totalRow.totalFuel = SummaryByDayFuel(null, null, null, null, null, null, null, 0.0)
        totalRow.totalFuel?.sum(firstItem?.fuels?.firstOrNull())

        // The first item is skipped because its values already seeded the total above.
        list.forEachIndexed { index, item ->
            if (index > 0) {
                totalRow.sum(item)
                if ((item.to ?: 0) > (totalRow.from ?: 0)) {
                    totalRow.from = item.to
                }
            }
        }
        // The fuel total is exposed as the row's single fuels entry.
        totalRow.totalFuel?.let { totalFuel ->
            totalRow.fuels = listOf(totalFuel)
        }
        return totalRow
    }

    private fun updateUI() {
        launch {
            // StateFlow drops an emission equal to its current value, so emitting null first makes
            // sure collectors receive the new map.
            _hashmap.emit(null)
            val map = hashMapOf<String, HistoryTrip>()
            resultHashMap.forEach {
                // Collectors get copied rows rather than the objects in resultHashMap that later
                // address results write into.
                map[it.key] = it.value.copy()
            }
            _hashmap.emit(map)
        }
    }

    private fun loadBulkStartAddress() {
        if (startGeoHashMap.isEmpty()) return
        val geoList = ArrayList<GeocodeBulkItem>(startGeoHashMap.size)
        startGeoHashMap.forEach {
            geoList.add(
                GeocodeBulkItem(
                    "",
                    it.key,
                    it.value.latitude,
                    it.value.longitude
                )
            )
        }
        val json = Gson().toJson(geoList)
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("data", json)
            .addFormDataPart("userId", "")
            .addFormDataPart("isGeofence", "0")
            .build()
        launch {
            commonUseCase.getBulkAddress(multipartBody)
                .withCommonRetry()
                .catch { handleAPIException(it as? Exception) {} }
                .collect { res ->
                    handleStartAddressResult(res.data ?: listOf())
                }
        }
    }

    private fun handleStartAddressResult(geoItems: List<GeocodeBulkItem>) {
        LogHelper.logDebug(javaClass, "handleStartAddressResult: ${geoItems.size}")
        // An empty or missing response changes nothing and skips the republish.
        if (geoItems.isEmpty()) return
        launch {
            geoItems.forEach {
                // Keys with no matching row are ignored through the safe call.
                resultHashMap[it.key].let { item ->
                    item?.startAddress = it.address
                }
            }
            updateUI()
        }
    }

    private fun loadBulkEndAddress() {
        // Mirrors the start-address request, but for stop coordinates; the results are written to
        // stopAddress.
        if (endGeoHashMap.isEmpty()) return
        val geoList = ArrayList<GeocodeBulkItem>(endGeoHashMap.size)
        endGeoHashMap.forEach {
            geoList.add(
                GeocodeBulkItem(
                    "",
                    it.key,
                    it.value.latitude,
                    it.value.longitude
                )
            )
        }
        val json = Gson().toJson(geoList)
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("data", json)
            .addFormDataPart("userId", "")
            .addFormDataPart("isGeofence", "0")
            .build()
        launch {
            commonUseCase.getBulkAddress(multipartBody)
                .withCommonRetry()
                .catch { handleAPIException(it as? Exception) {} }
                .collect { res ->
                    handleEndAddressResult(res.data ?: listOf())
                }
        }
    }

    private fun handleEndAddressResult(geoItems: List<GeocodeBulkItem>) {
        LogHelper.logDebug(javaClass, "handleEndAddressResult: ${geoItems.size}")
        if (geoItems.isEmpty()) return
        launch {
            geoItems.forEach {
                // Keys with no matching row are ignored; matched rows get their stop address
                // before the map is republished.
                resultHashMap[it.key].let { item ->
                    item?.stopAddress = it.address
                }
            }
            updateUI()
        }
    }
}
