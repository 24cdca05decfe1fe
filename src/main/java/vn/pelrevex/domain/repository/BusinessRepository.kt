/*
 * Declares the distributor business operations on devices (import, renewal by points or cards,
 * service package and expiry changes, each with its pricing check) and wallet transfers. The point
 * wallet lookup and the point move answer as ApiState.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import vn.pelrevex.domain.models.ApiState
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtensionResponse
import vn.pelrevex.domain.models.servicePackage.business.ServicePackageChangeInfoResponse
import vn.pelrevex.domain.models.user.WalletPointResponse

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

    fun getWalletByUid(uid: String): Flow<ApiState<WalletPointResponse>>

    fun moveWalletPoint(info: RequestBody): Flow<ApiState<BaseAPIResponse>>

    fun moveWalletCard(info: RequestBody): Flow<BaseAPIResponse>
}
