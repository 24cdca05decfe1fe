/*
 * Declares the device list calls: paged lists, search by name or IMEI, global search across the
 * account tree, moving devices between accounts and the filtered list. Each returns a Flow of the
 * typed response; write calls take a RequestBody the caller has built.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.device.DeviceListResponse
import vn.pelrevex.domain.models.device.DeviceSearchListResponse

interface DeviceRepository {
    fun getDeviceList(
        pageNo: Int,
        pageSize: Int,
        userId: String,
        subAccount: Boolean
    ): Flow<DeviceListResponse>

    fun searchDevice(
        pageNo: Int,
        pageSize: Int,
        userId: String,
        subAccount: Boolean,
        name: String,
        imei: String
    ): Flow<DeviceListResponse>

    fun searchGlobalDevices(
        userId: String,
        pageNo: Int,
        pageSize: Int,
        subAccount: Boolean,
        fullTextSearch: String
    ): Flow<DeviceSearchListResponse>

    fun searchAllGlobalDevices(
        userId: String,
        pageNo: Int,
        pageSize: Int,
        subAccount: Boolean,
        fullTextSearch: String
    ): Flow<DeviceListResponse>

    fun moveDevice(info: RequestBody): Flow<BaseAPIResponse>

    fun filterDevices(body: RequestBody): Flow<DeviceListResponse>
}
