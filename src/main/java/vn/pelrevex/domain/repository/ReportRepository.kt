/*
 * Declares the report reads: day and device summaries, fuel and temperature charts, the data log,
 * the trip list and the camera photos of a device over a time range.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.datalog.DataLogResponse
import vn.pelrevex.domain.models.photo.PhotoListResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDayResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDeviceResponse
import vn.pelrevex.domain.models.report.trip.HistoryTripResponse
import vn.pelrevex.domain.models.sensor.fuel.FuelChartResponse
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartResponse

/**
 * Every time bound in this interface is a String; no format is fixed here.
 */
interface ReportRepository {
    fun getReportSummaryByDays(
        userId: String,
        deviceId: String,
        timeFrom: String,
        timeTo: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<SummaryByDayResponse>

    /**
     * Unlike the other reports, this one takes several device ids as Ints and pages by offset and
     * limit rather than pageNo and pageSize.
     */
    fun getSummaryByDevice(
        userId: String,
        deviceIds: List<Int>,
        timeFrom: String,
        timeTo: String,
        offset: Int,
        limit: Int
    ): Flow<SummaryByDeviceResponse>

    /**
     * The fuel chart is keyed by imei and the temperature chart by deviceId; in both, sensorIds is
     * passed as one String.
     */
    fun getReportFuelChartHistory(
        imei: String,
        sensorIds: String,
        timeFrom: String,
        timeTo: String
    ): Flow<FuelChartResponse>

    fun getReportTemperatureChartHistory(
        deviceId: String,
        sensorIds: String,
        timeFrom: String,
        timeTo: String
    ): Flow<TemperatureChartResponse>

    /**
     * The data log is bounded by an Int distance range (distanceFrom to distanceTo) as well as by
     * the from and to times.
     */
    fun getReportHistoryDataLog(
        deviceId: String,
        distanceFrom: Int,
        distanceTo: Int,
        from: String,
        to: String
    ): Flow<DataLogResponse>

    /**
     * Trips are paged and time-bounded per device; fuel is passed through as an Int.
     */
    fun getReportHistoryTrips(
        userId: String,
        deviceId: String,
        pageNo: Int,
        pageSize: Int,
        timeFrom: String,
        timeTo: String,
        fuel: Int
    ): Flow<HistoryTripResponse>

    /**
     * This has the same signature as CameraRepository.getPhotoList, so photos of a device can be
     * read through either repository.
     */
    fun getPhotoList(deviceId: String, timeFrom: String, timeTo: String): Flow<PhotoListResponse>
}
