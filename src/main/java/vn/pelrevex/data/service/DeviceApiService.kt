package vn.pelrevex.data.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.device.DeviceListResponse
import vn.pelrevex.domain.models.device.DeviceSearchListResponse

/**
 * Device settings lists beside the single-device calls CommonApiService declares under
 * "/api/settings/devices/{device_id}". Boolean subAccount goes out as "true" or "false" and asks
 * for the devices of the user's sub-accounts too; empty strings still go out as "key=".
 */
interface DeviceApiService {
    @GET("/api/settings/devices")
    @Headers("Content-Type:application/json")
    suspend fun getDeviceList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String = "",
        @Query("subAccount") subAccount: Boolean = false
    ): DeviceListResponse

    /**
     * Same path as getDeviceList, narrowed by name and IMEI (each matched as a substring when
     * non-empty).
     */
    @GET("/api/settings/devices")
    @Headers("Content-Type:application/json")
    suspend fun searchDevice(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userId") userId: String = "",
        @Query("subAccount") subAccount: Boolean = false,
        @Query("name") name: String = "",
        @Query("imei") imei: String = ""
    ): DeviceListResponse

    /**
     * One text matched against name, IMEI and plate across the user's tree.
     */
    @GET("/api/settings/devices/search")
    @Headers("Content-Type:application/json")
    suspend fun searchGlobalDevices(
        @Query("userId") userId: String = "",
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("subAccount") subAccount: Boolean = true,
        @Query("fullTextSearch") fullTextSearch: String = ""
    ): DeviceSearchListResponse

    /**
     * Same search as searchGlobalDevices, read as a DeviceListResponse.
     */
    @GET("/api/settings/devices/search")
    @Headers("Content-Type:application/json")
    suspend fun searchAllGlobalDevices(
        @Query("userId") userId: String = "",
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("subAccount") subAccount: Boolean = true,
        @Query("fullTextSearch") fullTextSearch: String = ""
    ): DeviceListResponse

    /**
     * Moves devices to another account (the distributor's device move form).
     */
    @PUT("/api/settings/devices/move")
    suspend fun moveDevice(@Body info: RequestBody): BaseAPIResponse

    /**
     * Multipart form: userId, subAccount, fullTextSearch, hasSensors, hasCameras, hasFeatures.
     */
    @POST("/api/settings/devices/filter")
    suspend fun filterDevices(@Body body: RequestBody): DeviceListResponse
}
