/*
 * Wraps the report reads of ReportApiService in flows that each make one request when collected.
 * Most methods pass their arguments straight through; getSummaryByDevice is the only one that
 * reshapes one, joining its id list into a string. Time strings are never parsed or checked here,
 * so their format is whatever the caller produced.
 */
package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import vn.pelrevex.data.service.ReportApiService
import vn.pelrevex.domain.models.datalog.DataLogResponse
import vn.pelrevex.domain.models.photo.PhotoListResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDayResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDeviceResponse
import vn.pelrevex.domain.models.report.trip.HistoryTripResponse
import vn.pelrevex.domain.models.sensor.fuel.FuelChartResponse
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartResponse
import vn.pelrevex.domain.repository.ReportRepository

/**
 * Each method returns a cold flow that runs its request on collection and emits the one reply;
 * errors reach the collector uncaught.
 */
class ReportRepositoryImpl(
    private val apiService: ReportApiService
) : ReportRepository {

    /**
     * Pages with pageNo and pageSize, while getSummaryByDevice pages with offset and limit, so the
     * two kinds of paging values must not be swapped.
     */
    override fun getReportSummaryByDays(
        userId: String,
        deviceId: String,
        timeFrom: String,
        timeTo: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<SummaryByDayResponse> = flow {
        emit(apiService.getReportSummaryByDays(userId, deviceId, timeFrom, timeTo, pageNo, pageSize))
    }

    /**
     * The ids travel as one comma-separated query value, so [3, 7] is sent as "3,7".
     */
    override fun getSummaryByDevice(
        userId: String,
        deviceIds: List<Int>,
        timeFrom: String,
        timeTo: String,
        offset: Int,
        limit: Int
    ): Flow<SummaryByDeviceResponse> = flow {
        // joinToString runs at collection, so it joins whatever the list holds at that point. An
        // empty list joins to "", which still goes out as an empty deviceIds value.
        emit(
            apiService.getSummaryByDevice(
                userId, deviceIds.joinToString(","), timeFrom, timeTo, offset, limit
            )
        )
    }

    /**
     * Keyed by imei, while the temperature chart is keyed by deviceId. Here sensorIds is already a
     * joined string supplied by the caller.
     */
    override fun getReportFuelChartHistory(
        imei: String,
        sensorIds: String,
        timeFrom: String,
        timeTo: String
    ): Flow<FuelChartResponse> = flow {
        emit(apiService.getReportFuelChartHistory(imei, sensorIds, timeFrom, timeTo))
    }

    override fun getReportTemperatureChartHistory(
        deviceId: String,
        sensorIds: String,
        timeFrom: String,
        timeTo: String
    ): Flow<TemperatureChartResponse> = flow {
        emit(apiService.getReportTemperatureChartHistory(deviceId, sensorIds, timeFrom, timeTo))
    }

    /**
     * The parameters named from and to are sent as the timeFrom and timeTo query values.
     */
    override fun getReportHistoryDataLog(
        deviceId: String,
        distanceFrom: Int,
        distanceTo: Int,
        from: String,
        to: String
    ): Flow<DataLogResponse> = flow {
        emit(apiService.getReportHistoryDataLog(deviceId, distanceFrom, distanceTo, from, to))
    }

    /**
     * Seven values are forwarded positionally in the service's order (userId, deviceId, pageNo,
     * pageSize, timeFrom, timeTo, fuel). Reordering a parameter of the same type here would not
     * fail to compile.
     */
    override fun getReportHistoryTrips(
        userId: String,
        deviceId: String,
        pageNo: Int,
        pageSize: Int,
        timeFrom: String,
        timeTo: String,
        fuel: Int
    ): Flow<HistoryTripResponse> = flow {
        emit(apiService.getReportHistoryTrips(userId, deviceId, pageNo, pageSize, timeFrom, timeTo, fuel))
    }

    override fun getPhotoList(
        deviceId: String,
        timeFrom: String,
        timeTo: String
    ): Flow<PhotoListResponse> = flow {
        // Uses the /api/photos path, which CameraApiService.getPhotoList also declares.
        emit(apiService.getPhotoList(deviceId, timeFrom, timeTo))
    }
}
