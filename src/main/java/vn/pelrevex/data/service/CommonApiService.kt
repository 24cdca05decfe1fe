/*
 * Declares the HTTP endpoints the app calls for map tracking, playback, geocoding, sign-in, device
 * settings and commands, drivers and location sharing, as a Retrofit interface whose
 * implementation Retrofit generates at runtime. Every method is a suspend function, so callers run
 * it from a coroutine and get back the converted response model, or an exception when the call
 * fails or the status is not 2xx. Paths that start with "/" resolve against the host root of the
 * base URL, while the few without it are appended to the base URL's own path. Parameters typed as
 * RequestBody are sent unchanged, so the caller builds both their content and their media type.
 */
package vn.pelrevex.data.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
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

/**
 * Obtained through Retrofit's create(), so the host comes from the Retrofit instance's base URL
 * and the JSON-to-model mapping comes from its converter.
 */
interface CommonApiService {
    /**
     * userId is required; favorite defaults to 1, so "favorite=1" is sent unless the caller
     * overrides it.
     */
    @GET("/api/map/tracking")
    @Headers("Content-Type:application/json")
    suspend fun trackingList(
        @Query("userId") userId: String,
        @Query("favorite") favorite: Int = 1
    ): TrackingResponse

    /**
     * Returns the same model as trackingList but adds timeFrom, a Long sent as its decimal text,
     * so 42 becomes "timeFrom=42".
     */
    @GET("/api/map/tracking/items")
    @Headers("Content-Type:application/json")
    suspend fun trackingListOptimized(
        @Query("userId") userId: String,
        @Query("timeFrom") timeFrom: Long,
        @Query("favorite") favorite: Int = 1
    ): TrackingResponse

    /**
     * With encoded = true, deviceId goes into the path as given, without percent-encoding, so a
     * value containing "/" or "?" changes the URL; every encoded path parameter below follows the
     * same rule.
     */
    @GET("/api/map/tracking/{device_id}")
    @Headers("Content-Type:application/json")
    suspend fun trackingOne(
        @Path("device_id", encoded = true) deviceId: String
    ): TrackingOneResponse

    /**
     * deviceIds is a single string, so when several ids are wanted the caller must join them
     * before passing them in.
     */
    @GET("/api/photo/tracking")
    suspend fun trackingPhoto(
        @Query("deviceIds") deviceIds: String
    ): TrackingPhotoResponse

    /**
     * The Kotlin parameter textSearch is sent under the query name "imei". With all defaults, the
     * request carries "userId=" and "imei=" with empty values, plus subAccount=false and
     * maxItem=200, because Retrofit skips only null query values and still sends empty strings.
     */
    @GET("/api/map/tracking-distributor")
    @Headers("Content-Type:application/json")
    suspend fun trackingListDistributor(
        @Query("userId") userId: String = "",
        @Query("subAccount") subAccount: Boolean = false,
        @Query("maxItem") maxItem: Int = 200,
        @Query("imei") textSearch: String = ""
    ): TrackingDistributorResponse

    /**
     * The "?" in the path is kept, and deviceId is appended as a query parameter; its default ""
     * sends deviceId with an empty value.
     */
    @GET("/api/map/tracking/extra?")
    @Headers("Content-Type:application/json")
    suspend fun trackingExtra(
        @Query("deviceId") deviceId: String = ""
    ): DeviceStorageResponse

    /**
     * If the caller omits the paging arguments, pageNo=-1 and pageSize=10 are sent, so callers
     * that need other paging must pass both explicitly.
     */
    @GET("/api/geofences")
    suspend fun getFenceListAll(
        @Query("userId") userId: String = "",
        @Query("pageNo") pageNo: Int = -1,
        @Query("pageSize") pageSize: Int = 10
    ): FenceListResponse

    /**
     * Uses the same parameters and defaults as getFenceListAll, against the points-of-interest
     * path.
     */
    @GET("/api/pois")
    suspend fun getLandmarkListAll(
        @Query("userId") userId: String = "",
        @Query("pageNo") pageNo: Int = -1,
        @Query("pageSize") pageSize: Int = 10
    ): LandmarkListResponse

    /**
     * timeFrom and timeTo are strings sent as given, so their format is up to the caller; polyline
     * and fullPoint default to "1" and are always included.
     */
    @GET("/api/map/playback?")
    @Headers("Content-Type:application/json")
    suspend fun playback(
        @Query("deviceId") deviceId: String = "",
        @Query("timeFrom") timeFrom: String = "",
        @Query("timeTo") timeTo: String = "",
        @Query("polyline") polyline: String = "1",
        @Query("fullPoint") fullPoint: String = "1"
    ): PlaybackResponse

    /**
     * Takes the same deviceId and time window as playback but sends neither polyline nor
     * fullPoint.
     */
    @GET("/api/map/distance?")
    @Headers("Content-Type:application/json")
    suspend fun todayDistance(
        @Query("deviceId") deviceId: String = "",
        @Query("timeFrom") timeFrom: String = "",
        @Query("timeTo") timeTo: String = ""
    ): PlaybackDistanceResponse

    /**
     * deviceId goes into the path unencoded, while timeTo goes into the query string and is sent
     * empty by default.
     */
    @GET("/api/map/tracking-tail/{device_id}")
    @Headers("Content-Type:application/json")
    suspend fun trackingTail(
        @Path("device_id", encoded = true) deviceId: String,
        @Query("timeTo") timeTo: String = ""
    ): TrackingTailResponse

    /**
     * Both parameters are required; the Boolean is sent as the text "true" or "false".
     */
    @GET("/api/utility/alert/sent-gov")
    suspend fun getAlertSendGov(
        @Query("userId") userId: String,
        @Query("subAccount") subAccount: Boolean
    ): GovAlertResponse

    /**
     * Coordinates are taken as strings and sent exactly as the caller formatted them; type
     * defaults to "0".
     */
    @GET("/api/utility/maps/geocode?")
    @Headers("Content-Type:application/json")
    suspend fun getAddress(
        @Query("lat") lat: String = "",
        @Query("lng") lng: String = "",
        @Query("type") type: String = "0"
    ): GeocodeResponse

    /**
     * Bulk form of getAddress, where the coordinates travel in a caller-built RequestBody whose
     * media type becomes the request's Content-Type.
     */
    @POST("/api/utility/maps/geocodes")
    suspend fun getBulkAddress(
        @Body body: RequestBody
    ): GeocodeBulkResponse

    @GET("/api/users/profile")
    @Headers("Content-Type:application/json")
    suspend fun getProfile(): UserProfileResponse

    /**
     * The relative path has no leading "/", so it is appended to the base URL's path. SignInBody
     * is serialized by the Retrofit converter, unlike the endpoints that take a prebuilt
     * RequestBody.
     */
    @Headers("Content-Type:application/json")
    @POST("auth/login")
    suspend fun signIn(
        @Body body: SignInBody
    ): LoginResponse

    /**
     * Also relative to the base URL; unlike signIn, it takes a prebuilt body and returns a
     * different response model.
     */
    @POST("auth/login/imei")
    suspend fun signInWithImei(
        @Body body: RequestBody
    ): LoginImeiResponse

    @GET("/api/settings/devices/config")
    @Headers("Content-Type:application/json")
    suspend fun getDeviceConfig(): DeviceConfigResponse

    /**
     * Shares its path with getCommand and createCommand; this listing sends imei plus paging, and
     * all four arguments are required.
     */
    @GET("/api/settings/commands")
    suspend fun getCommandList(
        @Query("userId") userId: String,
        @Query("imei") imei: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): CommandResultResponse

    /**
     * Same GET path and response model as getCommandList, but it looks up one command by id;
     * userId defaults to empty and is still sent as "userId=".
     */
    @GET("/api/settings/commands")
    suspend fun getCommand(
        @Query("id") cmdId: String,
        @Query("userId") userId: String = ""
    ): CommandResultResponse

    /**
     * A POST to the same path as the two reads creates a command from the caller's body.
     */
    @POST("/api/settings/commands")
    suspend fun createCommand(
        @Body info: RequestBody
    ): CommandResponse

    /**
     * Named get but sent as a POST with a body, and its relative path resolves against the base
     * URL, unlike the "/api" paths around it.
     */
    @POST("settings/devices/pin-code")
    suspend fun getPinCode(
        @Body body: RequestBody
    ): PINCodeResponse


    /**
     * Shares its path with getDeviceTypeList; this variant sends only id and returns a single-type
     * model.
     */
    @GET("/api/admin/device-type")
    @Headers("Content-Type:application/json")
    suspend fun getDeviceType(
        @Query("id") id: String = ""
    ): DeviceTypeResponse

    /**
     * Adds paging that defaults to pageNo=-1 and pageSize=100.
     */
    @GET("/api/admin/device-type")
    @Headers("Content-Type:application/json")
    suspend fun getDeviceTypeList(
        @Query("id") id: String = "",
        @Query("pageNo") pageNo: Int = -1,
        @Query("pageSize") pageSize: Int = 100
    ): DeviceTypeListResponse

    @GET("/api/settings/device-group")
    @Headers("Content-Type:application/json")
    suspend fun deviceGroupList(
        @Query("userId") userId: String,
    ): DeviceGroupResponse


    /**
     * loadDetail reads the same path; both calls return DeviceResponse, so the device after the
     * update arrives in the same shape as a detail read.
     */
    @PUT("/api/settings/devices/{device_id}")
    suspend fun updateDevice(
        @Path("device_id", encoded = true) deviceId: String,
        @Body info: RequestBody
    ): DeviceResponse


    @GET("/api/settings/devices/{device_id}")
    @Headers("Content-Type:application/json")
    suspend fun loadDetail(
        @Path("device_id", encoded = true) deviceId: String
    ): DeviceResponse

    // Vehicle driver API
    @GET("/api/settings/drivers")
    suspend fun getVehicleDriverList(
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): VehicleDriversResult

    /**
     * Creates a driver from the caller's body; the driver listing above takes userId, pageNo and
     * pageSize, all required.
     */
    @POST("/api/settings/drivers")
    suspend fun createDriver(@Body info: RequestBody): BaseAPIResponse

    /**
     * driverId is an Int turned into its decimal text for the path, so 7 gives
     * /api/settings/drivers/7.
     */
    @PUT("/api/settings/drivers/{driverId}")
    suspend fun updateDriver(
        @Path("driverId", encoded = true) driverId: Int,
        @Body info: RequestBody
    ): BaseAPIResponse

    /**
     * Uses the same path as updateDriver and returns only the base response.
     */
    @DELETE("/api/settings/drivers/{driverId}")
    suspend fun deleteDriver(@Path("driverId", encoded = true) driverId: Int): BaseAPIResponse

    /**
     * No driver id appears in the path, so anything identifying the driver has to travel in the
     * body.
     */
    @PUT("/api/settings/drivers/avatar")
    suspend fun updateDriverAvatar(@Body info: RequestBody): BaseAPIResponse
    
// Share API
    @POST("/api/utilities/share/get-all")
    suspend fun getSharingEndpointList(
        @Query("userId") userId: String, @Query("pageNo") pageNo: Int = -1
    ): TrackingShareListResponse

    /**
     * Creates a share from a body. The list call above it is also a POST, but it sends userId and
     * pageNo (default -1) as query parameters.
     */
    @POST("/api/utilities/share")
    suspend fun createSharingEndpoint(@Body body: RequestBody): TrackingShareResponse

    /**
     * updateShareEndpoint and deleteShareEndpoint share the path built from the Int shareId.
     */
    @PUT("/api/utilities/share/{shareId}")
    suspend fun updateShareEndpoint(
        @Path("shareId", encoded = true) shareId: Int,
        @Body body: RequestBody
    ): TrackingShareResponse

    /**
     * DELETE on the same path; only the base response comes back.
     */
    @DELETE("/api/utilities/share/{shareId}")
    suspend fun deleteShareEndpoint(
        @Path("shareId", encoded = true) shareId: Int
    ): BaseAPIResponse
}
