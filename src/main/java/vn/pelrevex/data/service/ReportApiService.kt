package vn.pelrevex.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import vn.pelrevex.domain.models.datalog.DataLogResponse
import vn.pelrevex.domain.models.photo.PhotoListResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDayResponse
import vn.pelrevex.domain.models.report.summary.SummaryByDeviceResponse
import vn.pelrevex.domain.models.report.trip.HistoryTripResponse
import vn.pelrevex.domain.models.sensor.fuel.FuelChartResponse
import vn.pelrevex.domain.models.sensor.temperature.TemperatureChartResponse

/**
 * Report reads. Times are the report strings the screens format (DateTimeHelper.REPORT_DATE_FORMAT)
 * and are sent as given; empty values still go out as "key=".
 */
interface ReportApiService {
    @GET("/api/reports/summary-by-days")
    @Headers("Content-Type:application/json")
    suspend fun getReportSummaryByDays(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): SummaryByDayResponse

    /**
     * The photos the cameras of deviceId took between timeFrom and timeTo.
     */
    @GET("/api/photos")
    @Headers("Content-Type:application/json")
    suspend fun getPhotoList(
        @Query("deviceId") deviceId: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String
    ): PhotoListResponse

    /**
     * deviceIds is a comma-separated list of device ids, all summed over the same range.
     */
    @GET("/api/reports/summary-by-devices")
    @Headers("Content-Type:application/json")
    suspend fun getSummaryByDevice(
        @Query("userId") userId: String,
        @Query("deviceIds") deviceIds: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): SummaryByDeviceResponse

    /**
     * The fuel sensors' readings for one device, keyed by IMEI; sensorIds is comma-separated.
     */
    @GET("/api/reports/fuel-chart")
    @Headers("Content-Type:application/json")
    suspend fun getReportFuelChartHistory(
        @Query("imei") imei: String,
        @Query("sensorIds") sensorIds: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String
    ): FuelChartResponse

    @GET("/api/reports/temperature-chart")
    @Headers("Content-Type:application/json")
    suspend fun getReportTemperatureChartHistory(
        @Query("deviceId") deviceId: String,
        @Query("sensorIds") sensorIds: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String
    ): TemperatureChartResponse

    /**
     * The logged points of one device between two times; distanceFrom and distanceTo bound the
     * distance travelled, -1 leaving the lower bound open.
     */
    @GET("/api/reports/data-log")
    @Headers("Content-Type:application/json")
    suspend fun getReportHistoryDataLog(
        @Query("deviceId") deviceId: String,
        @Query("distanceFrom") distanceFrom: Int,
        @Query("distanceTo") distanceTo: Int,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String
    ): DataLogResponse

    /**
     * The trips (movement between stops) of one device; fuel 1 adds each trip's fuel figures.
     */
    @GET("/api/reports/trips")
    @Headers("Content-Type:application/json")
    suspend fun getReportHistoryTrips(
        @Query("userId") userId: String,
        @Query("deviceId") deviceId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String,
        @Query("fuel") fuel: Int
    ): HistoryTripResponse
}
