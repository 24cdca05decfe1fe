/*
 * Gives the distributor business screens their server operations: importing a device, renewing its
 * service with wallet points or service cards, changing its service package or expiry date (each
 * first priced by a check call), and moving points or cards between accounts. Every method passes
 * the screen's ready-built form straight to BusinessRepository. The point wallet lookup
 * (getWalletByUid) logs what it is for and answers, like the point move, as ApiState.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.ApiState
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.LogParamInfo
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtensionResponse
import vn.pelrevex.domain.models.servicePackage.business.ServicePackageChangeInfoResponse
import vn.pelrevex.domain.models.user.WalletPointResponse
import vn.pelrevex.domain.repository.BusinessRepository

class BusinessUseCase @Inject constructor(
    private val repository: BusinessRepository
) {
    //Import device
    fun checkImports(info: RequestBody): Flow<DeviceExtensionResponse> {
        return repository.checkImports(info)
    }

    fun importDevice(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.importDevice(info)
    }

    //Renewal
    fun checkExtend(info: RequestBody): Flow<DeviceExtensionResponse> {
        return repository.checkExtend(info)
    }

    fun recharge(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.recharge(info)
    }

    fun checkExtendByCard(info: RequestBody): Flow<DeviceExtensionResponse> {
        return repository.checkExtendByCard(info)
    }

    fun rechargeByCard(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.rechargeByCard(info)
    }

    //Service package
    fun checkChangeServiceInfo(info: RequestBody): Flow<ServicePackageChangeInfoResponse> {
        return repository.checkChangeServiceInfo(info)
    }

    fun changeServicePackage(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.changeServicePackage(info)
    }

    //Service expiry date
    fun checkChangeServiceExpiredInfo(info: RequestBody): Flow<DeviceExtensionResponse> {
        return repository.checkChangeServiceExpiredInfo(info)
    }

    fun changeServiceExpired(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.changeServiceExpired(info)
    }

    //Wallet
    fun getWalletByUid(info: LogParamInfo, uid: String): Flow<ApiState<WalletPointResponse>> {
        LogHelper.logDebug(javaClass, "${info.function}/${info.target}: ${info.desc}")
        return repository.getWalletByUid(uid)
    }

    fun moveWalletPoint(info: RequestBody): Flow<ApiState<BaseAPIResponse>> {
        return repository.moveWalletPoint(info)
    }

    fun moveWalletCard(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.moveWalletCard(info)
    }
}
