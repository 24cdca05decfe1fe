/*
 * Declares the remote operations the app depends on: sign-in, device details and updates, live
 * tracking, geocoding, playback, device settings and commands, drivers, groups and location
 * sharing. Every call returns a Flow of a typed response, and most write calls take an OkHttp
 * RequestBody the caller has already built. Defaults declared here carry over to implementations,
 * because Kotlin forbids overrides from redeclaring default values.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.TrackingDistributorResponse
import vn.pelrevex.domain.models.TrackingOneResponse
import vn.pelrevex.domain.models.TrackingResponse
import vn.pelrevex.domain.models.TrackingTailResponse
import vn.pelrevex.domain.models.alertGov.GovAlertResponse
import vn.pelrevex.domain.models.command.CommandResponse
import vn.pelrevex.domain.models.command.CommandResultResponse
import vn.pelrevex.domain.models.device.DeviceResponse
import vn.pelrevex.domain.models.device.PINCodeResponse
import vn.pelrevex.domain.models.deviceConfig.DeviceConfigResponse
import vn.pelrevex.domain.models.devicegroup.DeviceGroupResponse
import vn.pelrevex.domain.models.devicetype.DeviceTypeListResponse
import vn.pelrevex.domain.models.devicetype.DeviceTypeResponse
import vn.pelrevex.domain.models.driver.VehicleDriversResult
import vn.pelrevex.domain.models.fence.FenceListResponse
import vn.pelrevex.domain.models.geocode.GeocodeBulkResponse
import vn.pelrevex.domain.models.geocode.GeocodeResponse
import vn.pelrevex.domain.models.landmark.LandmarkListResponse
import vn.pelrevex.domain.models.location_share.TrackingShareListResponse
import vn.pelrevex.domain.models.location_share.TrackingShareResponse
import vn.pelrevex.domain.models.login.LoginImeiResponse
import vn.pelrevex.domain.models.login.LoginResponse
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.domain.models.photo.TrackingPhotoResponse
import vn.pelrevex.domain.models.playback.PlaybackDistanceResponse
import vn.pelrevex.domain.models.playback.PlaybackResponse
import vn.pelrevex.domain.models.storate.DeviceStorageResponse
import vn.pelrevex.domain.models.user.UserProfileResponse

interface CommonRepository {
    /**
     * signIn takes a typed SignInBody while signInWithImei takes a raw RequestBody, so only the
     * latter leaves encoding to the caller.
     */
    fun signIn(infoBody: SignInBody): Flow<LoginResponse>

    fun signInWithImei(body: RequestBody): Flow<LoginImeiResponse>

    /**
     * The device id travels separately from the body; updateDriver and updateShareEndpoint follow
     * the same id-plus-body shape.
     */
    fun updateDevice(
        deviceId: String,
        info: RequestBody
    ): Flow<DeviceResponse>

    fun getProfile(): Flow<UserProfileResponse>

    fun loadDetail(deviceId: String): Flow<DeviceResponse>

    fun trackingList(userId: String, favorite: Int = 1): Flow<TrackingResponse>

    /**
     * Unlike the String time arguments elsewhere in this interface, timeFrom here is a Long;
     * favorite defaults to 1 as in trackingList.
     */
    fun trackingListOptimized(userId: String, timeFrom: Long, favorite: Int = 1): Flow<TrackingResponse>

    fun trackingOne(deviceId: String): Flow<TrackingOneResponse>

    fun trackingTail(deviceId: String, timeTo: String): Flow<TrackingTailResponse>

    fun trackingExtra(deviceId: String): Flow<DeviceStorageResponse>

    fun trackingPhoto(deviceIds: String): Flow<TrackingPhotoResponse>

    fun getAddress(lat: String, lng: String, type: String): Flow<GeocodeResponse>

    fun getBulkAddress(body: RequestBody): Flow<GeocodeBulkResponse>

    /**
     * Every argument has a default, so a bare playback() call is legal and sends empty device and
     * time strings with polyline and fullPoint set to the string "1".
     */
    fun playback(
        deviceId: String = "",
        timeFrom: String = "",
        timeTo: String = "",
        polyline: String = "1",
        fullPoint: String = "1"
    ): Flow<PlaybackResponse>

    fun todayDistance(
        deviceId: String = "",
        timeFrom: String = "",
        timeTo: String = "",
    ): Flow<PlaybackDistanceResponse>

    //region DEVICE SETTING
    fun getDevicePINCode(body: RequestBody): Flow<PINCodeResponse>

    /**
     * pageNo defaults to -1 and pageSize to 10; getDeviceTypeList uses the same -1 page default
     * but a pageSize of 100.
     */
    fun getFenceListAll(userId: String = "", pageNo: Int = -1, pageSize: Int = 10): Flow<FenceListResponse>

    fun getLandmarkListAll(userId: String = "", pageNo: Int = -1, pageSize: Int = 10): Flow<LandmarkListResponse>

    fun getDeviceTypeList(id: String = "", pageNo: Int = -1, pageSize: Int = 100): Flow<DeviceTypeListResponse>

    fun getDeviceType(id: String = ""): Flow<DeviceTypeResponse>

    fun createCommand(info: RequestBody): Flow<CommandResponse>

    fun getCommand(cmdId: String, userId: String = ""): Flow<CommandResultResponse>

    /**
     * The two getAlertSendGov overloads differ by parameters and return different response types,
     * so the argument list a caller passes picks which request runs.
     */
    fun getAlertSendGov(userId: String, imei: String, pageNo: Int, pageSize: Int): Flow<CommandResultResponse>
    fun getAlertSendGov(userId: String, subAccount: Boolean): Flow<GovAlertResponse>

    fun getDeviceConfig(): Flow<DeviceConfigResponse>
    //endregion

    //region Distributor setting
    fun getVehicleDriverList(userId: String, pageNo: Int, pageSize: Int): Flow<VehicleDriversResult>

    /**
     * deleteDriver and updateDriver take an Int named deviceId, unlike the String device ids
     * elsewhere.
     */
    fun deleteDriver(deviceId: Int): Flow<BaseAPIResponse>

    fun createDriver(info: RequestBody): Flow<BaseAPIResponse>

    fun updateDriver(deviceId: Int, info: RequestBody): Flow<BaseAPIResponse>

    fun updateDriverAvatar(avatarInfo: RequestBody): Flow<BaseAPIResponse>

    fun deviceGroupList(userId: String): Flow<DeviceGroupResponse>

    /**
     * Sharing endpoints are created from a body, then updated or deleted by the Int shareId.
     */
    fun createSharingEndpoint(body: RequestBody): Flow<TrackingShareResponse>

    fun updateShareEndpoint(shareId: Int, body: RequestBody): Flow<TrackingShareResponse>

    fun deleteShareEndpoint(shareId: Int): Flow<BaseAPIResponse>

    /**
     * Defaults request at most 200 items with no search text and subAccount false.
     */
    fun trackingListDistributor(
        userId: String,
        subAccount: Boolean = false,
        maxItem: Int = 200,
        textSearch: String = ""
    ): Flow<TrackingDistributorResponse>

    fun getSharingEndpointList(userId: String, pageNo: Int = -1): Flow<TrackingShareListResponse>
    //endregion
}
