/*
 * Adapts the device-list endpoints of DeviceApiService to the DeviceRepository contract by
 * wrapping each suspend call in a flow builder. Every method passes its arguments unchanged and
 * positionally to the service call of the same name, so any defaults and query encoding are
 * handled by the service. Nothing is cached, so each collection of a returned flow sends a new
 * request.
 */
package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import vn.pelrevex.data.service.DeviceApiService
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.device.DeviceListResponse
import vn.pelrevex.domain.models.device.DeviceSearchListResponse
import vn.pelrevex.domain.repository.DeviceRepository

/**
 * Each method returns a cold flow that runs its request on collection and emits the one reply;
 * errors reach the collector uncaught.
 */
class DeviceRepositoryImpl(
    private val apiService: DeviceApiService
) : DeviceRepository {

    /**
     * Callers supply all four values here, so the service's defaults (empty userId, subAccount
     * false) never apply through this path.
     */
    override fun getDeviceList(
        pageNo: Int,
        pageSize: Int,
        userId: String,
        subAccount: Boolean
    ): Flow<DeviceListResponse> = flow {
        emit(apiService.getDeviceList(pageNo, pageSize, userId, subAccount))
    }

    override fun searchDevice(
        pageNo: Int,
        pageSize: Int,
        userId: String,
        subAccount: Boolean,
        name: String,
        imei: String
    ): Flow<DeviceListResponse> = flow {
        // Hits the same path as getDeviceList; an empty name or imei still goes out as an empty
        // query value.
        emit(apiService.searchDevice(pageNo, pageSize, userId, subAccount, name, imei))
    }

    /**
     * Unlike getDeviceList, userId comes first here, so the positional order must keep matching
     * the service signature.
     */
    override fun searchGlobalDevices(
        userId: String,
        pageNo: Int,
        pageSize: Int,
        subAccount: Boolean,
        fullTextSearch: String
    ): Flow<DeviceSearchListResponse> = flow {
        emit(apiService.searchGlobalDevices(userId, pageNo, pageSize, subAccount, fullTextSearch))
    }

    override fun searchAllGlobalDevices(
        userId: String,
        pageNo: Int,
        pageSize: Int,
        subAccount: Boolean,
        fullTextSearch: String
    ): Flow<DeviceListResponse> = flow {
        // Same endpoint and arguments as searchGlobalDevices; only the type the reply is decoded
        // into differs.
        emit(apiService.searchAllGlobalDevices(userId, pageNo, pageSize, subAccount, fullTextSearch))
    }

    override fun moveDevice(info: RequestBody): Flow<BaseAPIResponse> = flow {
        // The form is forwarded as built by the caller; nothing here reads or checks it.
        emit(apiService.moveDevice(info))
    }

    override fun filterDevices(body: RequestBody): Flow<DeviceListResponse> = flow {
        emit(apiService.filterDevices(body))
    }
}
