/*
 * Gives the report screens their data: summary by day and by device, fuel and temperature charts,
 * the data log (speed chart, trip detail) and the trip list. Arguments pass straight to
 * ReportRepository; missing form values arrive as empty strings and are sent as such.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.datalog.DataLogResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDayResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDeviceResponse
import vn.pelrevex.domain.models.report.trip.HistoryTripResponse
import vn.pelrevex.domain.models.sensor.fuel.FuelChartResponse
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartResponse
import vn.pelrevex.domain.repository.ReportRepository

/**
 * Every method forwards its arguments, in the same order, to the ReportRepository method of the
 * same name; the default values are the only thing decided here.
 */
class ReportUseCase @Inject constructor(
    val repository: ReportRepository
) {
    fun getReportSummaryByDays(
        userId: String,
        deviceId: String,
        timeFrom: String,
        timeTo: String,
        pageNo: Int = 1,
        pageSize: Int = 31
    ): Flow<SummaryByDayResponse> {
        return repository.getReportSummaryByDays(userId, deviceId, timeFrom, timeTo, pageNo, pageSize)
    }

    fun getSummaryByDevice(
        userId: String,
        deviceIds: List<Int>,
        timeFrom: String,
        timeTo: String,
        offset: Int = -1,
        limit: Int = 20
    ): Flow<SummaryByDeviceResponse> {
        // Device ids go as a list of Int here, while the other calls take a single id as a String;
        // offset defaults to -1 and limit to 20, both passed unchanged.
        return repository.getSummaryByDevice(userId, deviceIds, timeFrom, timeTo, offset, limit)
    }

    fun getReportFuelChartHistory(
        imei: String,
        sensorIds: String,
        timeFrom: String,
        timeTo: String
    ): Flow<FuelChartResponse> {
        // The fuel chart is keyed by imei while the temperature chart takes deviceId; in both,
        // sensorIds is a single String handed on as is.
        return repository.getReportFuelChartHistory(imei, sensorIds, timeFrom, timeTo)
    }

    fun getReportTemperatureChartHistory(
        deviceId: String,
        sensorIds: String,
        timeFrom: String,
        timeTo: String
    ): Flow<TemperatureChartResponse> {
        return repository.getReportTemperatureChartHistory(deviceId, sensorIds, timeFrom, timeTo)
    }

    fun getReportHistoryDataLog(
        deviceId: String,
        distanceFrom: Int = -1,
        distanceTo: Int = 10,
        from: String,
        to: String
    ): Flow<DataLogResponse> {
        // The defaulted distanceFrom and distanceTo come before from and to, which have no
        // default, so a Kotlin caller that skips the distances must name from and to.
        return repository.getReportHistoryDataLog(deviceId, distanceFrom, distanceTo, from, to)
    }

    fun getReportHistoryTrips(
        userId: String,
        deviceId: String,
        pageNo: Int = -1,
        pageSize: Int = 10,
        timeFrom: String,
        timeTo: String,
        fuel: Int = 1
    ): Flow<HistoryTripResponse> {
        // pageNo defaults to -1 here, unlike the 1 of getReportSummaryByDays, and fuel defaults to
        // 1; timeFrom and timeTo follow defaulted parameters, so they must be passed by name when
        // pageNo and pageSize are left out.
        return repository.getReportHistoryTrips(userId, deviceId, pageNo, pageSize, timeFrom, timeTo, fuel)
    }
}
