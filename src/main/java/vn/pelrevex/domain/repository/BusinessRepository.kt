/*
 * Declares the distributor business operations on devices (import, renewal by points or cards,
 * service package and expiry changes, each with its pricing check) and wallet transfers.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtensionResponse
import vn.pelrevex.domain.models.servicePackage.business.ServicePackageChangeInfoResponse

interface BusinessRepository {
    fun checkImports(info: RequestBody): Flow<DeviceExtensionResponse>

    fun importDevice(info: RequestBody): Flow<BaseAPIResponse>

    fun checkExtend(info: RequestBody): Flow<DeviceExtensionResponse>

    fun recharge(info: RequestBody): Flow<BaseAPIResponse>

    fun checkExtendByCard(info: RequestBody): Flow<DeviceExtensionResponse>

    fun rechargeByCard(info: RequestBody): Flow<BaseAPIResponse>

    fun checkChangeServiceInfo(info: RequestBody): Flow<ServicePackageChangeInfoResponse>

    fun changeServicePackage(info: RequestBody): Flow<BaseAPIResponse>

    fun checkChangeServiceExpiredInfo(info: RequestBody): Flow<DeviceExtensionResponse>

    fun changeServiceExpired(info: RequestBody): Flow<BaseAPIResponse>

    fun moveWalletPoint(info: RequestBody): Flow<BaseAPIResponse>

    fun moveWalletCard(info: RequestBody): Flow<BaseAPIResponse>
}
