/*
 * Gives calling code one injected entry point for tracking-server requests and for the locally
 * stored login history. Each method passes its arguments straight to CommonRepository or
 * LastLoginRepository and returns the Flow it gets back, adding no mapping, caching, error
 * handling or dispatcher switch, so errors and threading reach the caller exactly as those
 * repositories produce them. The only state is the two repositories supplied by the injector;
 * methods share nothing and may be called in any order. Kotlin fills in default parameter values
 * here, so the repository always receives concrete arguments.
 */
package vn.pelrevex.common.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import vn.pelrevex.common.app.AppState
import vn.pelrevex.data.local.LastLoginRepository
import vn.pelrevex.data.storage.NormalSharedPreferences
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.TrackingDistributorResponse
import vn.pelrevex.domain.models.TrackingOneResponse
import vn.pelrevex.domain.models.TrackingResponse
import vn.pelrevex.domain.models.TrackingTailResponse
import vn.pelrevex.domain.models.alertGov.GovAlertResponse
import vn.pelrevex.domain.models.command.CommandResponse
import vn.pelrevex.domain.models.command.CommandResultResponse
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.DeviceResponse
import vn.pelrevex.domain.models.device.PINCodeResponse
import vn.pelrevex.domain.models.deviceConfig.DeviceConfigResponse
import vn.pelrevex.domain.models.devicegroup.DeviceGroupResponse
import vn.pelrevex.domain.models.devicetype.DeviceTypeListResponse
import vn.pelrevex.domain.models.devicetype.DeviceTypeResponse
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.domain.models.driver.VehicleDriversResult
import vn.pelrevex.domain.models.fence.FenceListResponse
import vn.pelrevex.domain.models.geocode.GeocodeBulkResponse
import vn.pelrevex.domain.models.geocode.GeocodeResponse
import vn.pelrevex.domain.models.landmark.LandmarkListResponse
import vn.pelrevex.domain.models.location_share.TrackingShareListResponse
import vn.pelrevex.domain.models.location_share.TrackingShareResponse
import vn.pelrevex.domain.models.login.LoginImeiResponse
import vn.pelrevex.domain.models.login.Login
import vn.pelrevex.domain.models.login.LoginResponse
import vn.pelrevex.domain.models.login.SignInBody
import vn.pelrevex.domain.models.photo.TrackingPhotoResponse
import vn.pelrevex.domain.models.playback.PlaybackDistanceResponse
import vn.pelrevex.domain.models.playback.PlaybackResponse
import vn.pelrevex.domain.models.storate.DeviceStorageResponse
import vn.pelrevex.domain.models.user.UserProfileResponse
import vn.pelrevex.domain.repository.CommonRepository

class CommonUseCase @Inject constructor(
    private val lastLoginRepository: LastLoginRepository,
    private val repository: CommonRepository,
    private val localStorage: NormalSharedPreferences
) {
    /**
     * Unlike every other method, this reads from the local login store rather than
     * CommonRepository.
     */
    fun getLastLoginList(): Flow<List<Login>> {
        return lastLoginRepository.getLastLogins()
    }

    /**
     * Coordinates stay strings and are forwarded without parsing or range checks, so a malformed
     * value is only caught, if at all, further down.
     */
    fun getAddress(lat: String, lng: String, type: String): Flow<GeocodeResponse> {
        return repository.getAddress(lat, lng, type)
    }

    /**
     * The caller must build the request body itself; nothing here reads or validates it.
     */
    fun getBulkAddress(body: RequestBody): Flow<GeocodeBulkResponse> {
        return repository.getBulkAddress(body)
    }

    //Authentication
    fun signIn(infoBody: SignInBody): Flow<LoginResponse> {
        return repository.signIn(infoBody)
    }

    /**
     * Sign-in by IMEI takes a raw request body, while plain sign-in takes the typed SignInBody,
     * and each returns its own response type.
     */
    fun signInWithImei(body: RequestBody): Flow<LoginImeiResponse> {
        return repository.signInWithImei(body)
    }

    fun getProfile(): Flow<UserProfileResponse> {
        return repository.getProfile()
    }

    //Group Management
    fun deviceGroupList(userId: String): Flow<DeviceGroupResponse> {
        return repository.deviceGroupList(userId)
    }

    //Vehicle Management
    fun trackingList(userId: String, favorite: Int = 1): Flow<TrackingResponse> {
        // When the caller omits favorite, the repository receives 1, so trackingList("42")
        // forwards ("42", 1).
        return repository.trackingList(userId, favorite)
    }

    // The professional map's device list: the same tracking list as trackingList.
    fun getTrackingDevices(userId: String): Flow<TrackingResponse> = trackingList(userId)

    // The common map's device list: the user's tracked devices, also kept on the phone (each with
    // the user's id) for getDeviceListFromLocal.
    fun getDeviceListPage(userId: String): Flow<List<Device>> = trackingList(userId).map { response ->
        response.result.orEmpty().also { devices ->
            localStorage.deviceList = devices.map { it.copy(userId = userId) }
        }
    }

    // The devices getDeviceListPage kept on the phone, of the current user only.
    fun getDeviceListFromLocal(): Flow<List<Device>> = flow {
        val userId = AppState.getInstance().currentUserId
        emit(localStorage.deviceList.filter { it.userId == userId })
    }

    //Distributor Vehicle Management
    fun trackingListDistributor(
        userId: String,
        subAccount: Boolean = false,
        maxItem: Int = 200,
        textSearch: String = ""
    ): Flow<TrackingDistributorResponse> {
        // Omitted arguments reach the repository as their defaults, so
        // trackingListDistributor("42") forwards subAccount false, maxItem 200 and the default
        // search text.
        return repository.trackingListDistributor(userId, subAccount, maxItem, textSearch)
    }

    fun trackingListOptimized(userId: String, timeFrom: Long, favorite: Int = 1): Flow<TrackingResponse> {
        // timeFrom is a Long here, while the playback and tail calls take their times as strings.
        return repository.trackingListOptimized(userId, timeFrom, favorite)
    }

    fun loadDetail(deviceId: String): Flow<DeviceResponse> {
        return repository.loadDetail(deviceId)
    }

    fun trackingOne(deviceId: String): Flow<TrackingOneResponse> {
        return repository.trackingOne(deviceId)
    }

    fun trackingPhoto(deviceIds: String): Flow<TrackingPhotoResponse> {
        return repository.trackingPhoto(deviceIds)
    }

    fun trackingTail(deviceId: String, timeTo: String = ""): Flow<TrackingTailResponse> {
        // Only deviceId is required; a missing timeTo is forwarded as the default string rather
        // than null.
        return repository.trackingTail(deviceId, timeTo)
    }

    //Playback
    fun playback(
        deviceId: String = "",
        timeFrom: String = "",
        timeTo: String = "",
        polyline: String = "1",
        fullPoint: String = "1"
    ): Flow<PlaybackResponse> {
        // polyline and fullPoint are strings, not booleans, and both default to "1", so
        // playback("7", a, b) forwards ("7", a, b, "1", "1").
        return repository.playback(deviceId, timeFrom, timeTo, polyline, fullPoint)
    }

    fun todayDistance(
        deviceId: String = "",
        timeFrom: String = "",
        timeTo: String = ""
    ): Flow<PlaybackDistanceResponse> {
        return repository.todayDistance(deviceId, timeFrom, timeTo)
    }

    //Distributor detail
    fun trackingExtra(deviceId: String): Flow<DeviceStorageResponse> {
        return repository.trackingExtra(deviceId)
    }

    //Geofencing (Landmark, Fence)
    fun getLandmarkListAll(
        userId: String? = "",
        pageNo: Int = -1,
        pageSize: Int = 10
    ): Flow<LandmarkListResponse> {
        // A null userId goes out as empty (the repository takes a String); pageNo defaults to -1
        // and pageSize to 10, both passed through unchanged.
        return repository.getLandmarkListAll(userId.orEmpty(), pageNo, pageSize)
    }

    fun getFenceListAll(
        userId: String? = "",
        pageNo: Int = -1,
        pageSize: Int = 10
    ): Flow<FenceListResponse> {
        // Same argument handling and defaults as the landmark list, but sent to the fence endpoint
        // and returning FenceListResponse.
        return repository.getFenceListAll(userId.orEmpty(), pageNo, pageSize)
    }

    //Device Template
    fun getDeviceType(id: String = ""): Flow<DeviceTypeResponse> {
        return repository.getDeviceType(id)
    }

    fun getDeviceTypeList(
        id: String = "",
        pageNo: Int = -1,
        pageSize: Int = 10
    ): Flow<DeviceTypeListResponse> {
        // Takes the same id and paging defaults as getDeviceType, but returns a list response.
        return repository.getDeviceTypeList(id, pageNo, pageSize)
    }

    //Device configuration
    fun getDeviceConfig(): Flow<DeviceConfigResponse> {
        return repository.getDeviceConfig()
    }

    //Command
    fun createCommand(info: RequestBody): Flow<CommandResponse> {
        return repository.createCommand(info)
    }

    fun getCommand(cmdId: String, userId: String = ""): Flow<CommandResultResponse> {
        // userId is optional here and defaults to the empty string.
        return repository.getCommand(cmdId, userId)
    }

    //Alert
    fun getCommandList(
        userId: String,
        imei: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<CommandResultResponse> {
        // Forwards to the four-argument getAlertSendGov overload, not to a command-list call, and
        // returns CommandResultResponse; Kotlin picks the overload from the argument types.
        return repository.getAlertSendGov(userId, imei, pageNo, pageSize)
    }

    fun updateDevice(
        deviceId: String,
        info: RequestBody,
    ): Flow<DeviceResponse> {
        return repository.updateDevice(deviceId, info)
    }

    fun getDevicePINCode(body: RequestBody): Flow<PINCodeResponse> {
        return repository.getDevicePINCode(body)
    }

    fun getServicePackage(id: String = ""): Flow<DeviceTypeResponse> {
        // Calls the same repository method as getDeviceType, so getServicePackage(x) and
        // getDeviceType(x) give the same DeviceTypeResponse Flow.
        return repository.getDeviceType(id)
    }

    // --- Driver Management ---
    fun getVehicleDriverList(
        userId: String,
        pageNo: Int = -1,
        pageSize: Int = 10
    ): Flow<VehicleDriversResult> {
        // Unlike the landmark and fence lists, userId is required and not nullable; paging
        // defaults are the same (-1, 10).
        return repository.getVehicleDriverList(userId, pageNo, pageSize)
    }

    fun createDriver(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.createDriver(info)
    }

    fun updateDriver(driverId: Int, info: RequestBody): Flow<BaseAPIResponse> {
        // Drivers are identified by Int ids, while devices use String ids.
        return repository.updateDriver(driverId, info)
    }

    /**
     * Creates or updates a driver from its fields, sent as JSON.
     */
    fun createDriver(driver: VehicleDriver?): Flow<BaseAPIResponse> {
        return repository.createDriver(Gson().toJson(driver).toRequestBody(JSON_MEDIA_TYPE))
    }

    fun updateDriver(driver: VehicleDriver?): Flow<BaseAPIResponse> {
        return repository.updateDriver(driver?.id ?: 0, Gson().toJson(driver).toRequestBody(JSON_MEDIA_TYPE))
    }

    fun updateDriverAvatar(avatarInfo: RequestBody): Flow<BaseAPIResponse> {
        // No driver id is passed separately, so the body alone must identify the driver.
        return repository.updateDriverAvatar(avatarInfo)
    }

    fun deleteDriver(driverId: Int): Flow<BaseAPIResponse> {
        return repository.deleteDriver(driverId)
    }

    //Send Gov Alert List
    fun getAlertSendGov(userId: String, includeSubAccount: Boolean): Flow<GovAlertResponse> {
        // The two-argument overload returns GovAlertResponse; includeSubAccount is required, with
        // no default.
        return repository.getAlertSendGov(userId, includeSubAccount)
    }

    //Create new Sharing Link endpoint
    fun createSharingEndpoint(info: RequestBody): Flow<TrackingShareResponse> {
        return repository.createSharingEndpoint(info)
    }

    //Get existing Sharing Link Endpoint
    fun getSharingEndpoint(userId: String): Flow<TrackingShareListResponse> {
        // Returns the list form (TrackingShareListResponse) for every share of the user, not a
        // single endpoint.
        return repository.getSharingEndpointList(userId)
    }

    //Update exisitng Sharing Link Endpoint
    fun updateSharingEndpoint(shareId: Int, info: RequestBody): Flow<TrackingShareResponse> {
        // shareId is the Int key of an existing share; the body carries the new values.
        return repository.updateShareEndpoint(shareId, info)
    }

    //Remove exisitng Sharing Link Endpoint
    fun deleteSharingEndpoint(shareId: Int): Flow<BaseAPIResponse> {
        // Deletion returns only the base response, with no share data.
        return repository.deleteShareEndpoint(shareId)
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
