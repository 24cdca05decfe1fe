/*
 * Each method here turns one CommonApiService call into a cold Kotlin Flow for the
 * CommonRepository interface. Each method puts a single service call inside a flow builder, so
 * nothing is requested until a collector starts, and each new collection sends the request again.
 * A successful flow emits exactly one value, the service result unchanged, and then completes; an
 * error ends it instead. The injected apiService is the only shared state: nothing is cached,
 * retried or mapped, and no method depends on another, so callers may combine them in any order.
 */
package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import vn.pelrevex.data.service.CommonApiService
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
import vn.pelrevex.domain.repository.CommonRepository

// On failure most calls rethrow the error to the collector. The flows are typed non-null, as
// CommonRepository declares them, so no null is emitted first.
class CommonRepositoryImpl(private val apiService: CommonApiService) :
    CommonRepository {
    /**
     * There is no try block here, but an exception from the service still ends the flow the same
     * way, because a flow builder passes it on to the collector.
     */
    override fun getAddress(lat: String, lng: String, type: String): Flow<GeocodeResponse> = flow {
        // Passing lat and lng by name keeps them from being swapped, even though both are Strings.
        emit(apiService.getAddress(lat = lat, lng = lng, type = type))
    }

    /**
     * The request body is forwarded untouched, so its content type and encoding are whatever the
     * caller built into it.
     */
    override fun getBulkAddress(body: RequestBody): Flow<GeocodeBulkResponse> = flow {
        emit(apiService.getBulkAddress(body))
    }

    override fun signIn(infoBody: SignInBody): Flow<LoginResponse> = flow {
        // The try also covers emit, so an exception thrown downstream by an operator or the
        // collector while handling the value passes through this catch as well. Rethrowing keeps
        // that exception unchanged, which preserves the flow's exception transparency.
        try {
            emit(apiService.signIn(infoBody))
        } catch (e: Exception) {
            // Rethrowing ends the flow with the original exception, so a downstream catch or
            // onCompletion still sees it. Without this line the flow would finish normally.
            throw e
        }
    }

    override fun signInWithImei(body: RequestBody): Flow<LoginImeiResponse> = flow {
        try {
            emit(apiService.signInWithImei(body))
        } catch (e: Exception) {
            // Exception includes CancellationException, so rethrowing also lets a cancelled
            // collector stop normally instead of having the cancellation absorbed.
            throw e
        }
    }

    override fun getProfile(): Flow<UserProfileResponse> = flow {
        // No parameter is passed, so nothing in this method chooses whose profile comes back.
        try {
            emit(apiService.getProfile())
        } catch (e: Exception) {
            throw e
        }
    }

    override fun deviceGroupList(userId: String): Flow<DeviceGroupResponse> = flow {
        try {
            emit(apiService.deviceGroupList(userId))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * favorite is forwarded as an Int without checks; any meaning or range for it is left to the
     * service.
     */
    override fun trackingList(userId: String, favorite: Int): Flow<TrackingResponse> = flow {
        try {
            emit(apiService.trackingList(userId, favorite))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun trackingListDistributor(
        userId: String,
        subAccount: Boolean,
        maxItem: Int,
        textSearch: String
    ): Flow<TrackingDistributorResponse> =
        flow {
            try {
                // An empty textSearch or a zero or negative maxItem is not rejected here and
                // reaches the service as given.
                emit(apiService.trackingListDistributor(userId, subAccount, maxItem, textSearch))
            } catch (e: Exception) {
                throw e
            }
        }

    /**
     * timeFrom is a Long here, while trackingTail, playback and todayDistance take their times as
     * Strings. Callers therefore format the two kinds separately, because this class converts
     * neither.
     */
    override fun trackingListOptimized(
        userId: String,
        timeFrom: Long,
        favorite: Int
    ): Flow<TrackingResponse> = flow {
        try {
            emit(apiService.trackingListOptimized(userId, timeFrom, favorite))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun trackingOne(deviceId: String): Flow<TrackingOneResponse> = flow {
        try {
            emit(apiService.trackingOne(deviceId))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun loadDetail(deviceId: String): Flow<DeviceResponse> = flow {
        try {
            emit(apiService.loadDetail(deviceId))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun trackingTail(deviceId: String, timeTo: String): Flow<TrackingTailResponse> = flow {
        try {
            emit(apiService.trackingTail(deviceId, timeTo))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * All five parameters are Strings and are forwarded in this order. Swapping polyline and
     * fullPoint at a call site still compiles but changes the request.
     */
    override fun playback(
        deviceId: String,
        timeFrom: String,
        timeTo: String,
        polyline: String,
        fullPoint: String
    ): Flow<PlaybackResponse> = flow {
        try {
            emit(apiService.playback(deviceId, timeFrom, timeTo, polyline, fullPoint))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * The range comes entirely from the caller's timeFrom and timeTo; this method computes no day
     * boundaries itself.
     */
    override fun todayDistance(
        deviceId: String,
        timeFrom: String,
        timeTo: String
    ): Flow<PlaybackDistanceResponse> = flow {
        try {
            emit(apiService.todayDistance(deviceId, timeFrom, timeTo))
        } catch (e: Exception) {
            throw e
        }
    }

    // Failure rethrows the error to the collector.
    override fun trackingExtra(deviceId: String): Flow<DeviceStorageResponse> = flow {
        // A failed request reaches a downstream catch as an exception.
        try {
            // The value emitted is a DeviceStorageResponse, which a collector must expect instead
            // of a tracking model.
            emit(apiService.trackingExtra(deviceId))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * pageNo and pageSize pass through unchanged. One collection yields one page, so loading more
     * means collecting a new flow with the next pageNo.
     */
    override fun getLandmarkListAll(
        userId: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<LandmarkListResponse> = flow {
        try {
            emit(apiService.getLandmarkListAll(userId, pageNo, pageSize))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getFenceListAll(
        userId: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<FenceListResponse> = flow {
        try {
            emit(apiService.getFenceListAll(userId, pageNo, pageSize))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getDeviceType(id: String): Flow<DeviceTypeResponse> = flow {
        try {
            emit(apiService.getDeviceType(id))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getDeviceTypeList(
        id: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<DeviceTypeListResponse> = flow {
        try {
            emit(apiService.getDeviceTypeList(id, pageNo, pageSize))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * With no arguments, every collection asks for the configuration again, because no result is
     * kept in this class.
     */
    override fun getDeviceConfig(): Flow<DeviceConfigResponse> = flow {
        try {
            emit(apiService.getDeviceConfig())
        } catch (e: Exception) {
            throw e
        }
    }

    override fun createCommand(info: RequestBody): Flow<CommandResponse> = flow {
        try {
            emit(apiService.createCommand(info))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * This flow is independent of createCommand. Any polling for a command's result is up to the
     * caller, who collects this flow again with the same cmdId.
     */
    override fun getCommand(cmdId: String, userId: String): Flow<CommandResultResponse> = flow {
        try {
            emit(apiService.getCommand(cmdId, userId))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * This four-argument overload forwards to apiService.getCommandList and emits a
     * CommandResultResponse. Kotlin picks between the two getAlertSendGov overloads by their
     * parameters. For example, (userId, imei, 1, 20) resolves here and (userId, true) resolves to
     * the overload below.
     */
    override fun getAlertSendGov(
        userId: String,
        imei: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<CommandResultResponse> = flow {
        try {
            emit(apiService.getCommandList(userId, imei, pageNo, pageSize))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * This two-argument overload forwards to the service method with the same name and emits a
     * GovAlertResponse.
     */
    override fun getAlertSendGov(
        userId: String,
        subAccount: Boolean
    ): Flow<GovAlertResponse> = flow {
        try {
            emit(apiService.getAlertSendGov(userId, subAccount))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun updateDevice(deviceId: String, info: RequestBody): Flow<DeviceResponse> = flow {
        try {
            emit(apiService.updateDevice(deviceId, info))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getDevicePINCode(body: RequestBody): Flow<PINCodeResponse> = flow {
        try {
            // The repository's getDevicePINCode maps to the service's getPinCode.
            emit(apiService.getPinCode(body))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * deviceIds is a single String, so any joining of several ids is done by the caller before
     * this call.
     */
    override fun trackingPhoto(deviceIds: String): Flow<TrackingPhotoResponse> = flow {
        try {
            emit(apiService.trackingPhoto(deviceIds))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getVehicleDriverList(
        userId: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<VehicleDriversResult> = flow {
        try {
            emit(apiService.getVehicleDriverList(userId, pageNo, pageSize))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun createDriver(info: RequestBody): Flow<BaseAPIResponse> = flow {
        try {
            emit(apiService.createDriver(info))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * The Int parameter named deviceId becomes the first argument of apiService.updateDriver;
     * deleteDriver below forwards its Int in the same way.
     */
    override fun updateDriver(deviceId: Int, info: RequestBody): Flow<BaseAPIResponse> = flow {
        try {
            emit(apiService.updateDriver(deviceId, info))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun updateDriverAvatar(avatarInfo: RequestBody): Flow<BaseAPIResponse> = flow {
        try {
            emit(apiService.updateDriverAvatar(avatarInfo))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun deleteDriver(deviceId: Int): Flow<BaseAPIResponse> = flow {
        try {
            emit(apiService.deleteDriver(deviceId))
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Creating, listing, updating and deleting share endpoints are separate flows with no shared
     * state. A list collected before an update therefore does not refresh on its own.
     */
    override fun createSharingEndpoint(body: RequestBody): Flow<TrackingShareResponse> = flow {
        try {
            emit(apiService.createSharingEndpoint(body))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun getSharingEndpointList(
        userId: String,
        pageNo: Int,
    ): Flow<TrackingShareListResponse> = flow {
        // Only pageNo is sent, so unlike the other paged lists in this class the caller cannot
        // choose a page size here.
        try {
            emit(apiService.getSharingEndpointList(userId, pageNo))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun updateShareEndpoint(
        shareId: Int,
        body: RequestBody
    ): Flow<TrackingShareResponse> = flow {
        try {
            emit(apiService.updateShareEndpoint(shareId, body))
        } catch (e: Exception) {
            throw e
        }
    }

    override fun deleteShareEndpoint(shareId: Int): Flow<BaseAPIResponse> = flow {
        // Any response that arrives is emitted without its contents being checked, so any status
        // inside the BaseAPIResponse has to be read by the collector.
        try {
            emit(apiService.deleteShareEndpoint(shareId))
        } catch (e: Exception) {
            throw e
        }
    }

}
