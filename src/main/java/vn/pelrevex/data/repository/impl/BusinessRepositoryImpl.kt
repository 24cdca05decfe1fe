package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import vn.pelrevex.data.service.BusinessApiService
import vn.pelrevex.domain.models.ApiState
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtensionResponse
import vn.pelrevex.domain.models.servicePackage.business.ServicePackageChangeInfoResponse
import vn.pelrevex.domain.models.user.WalletPointResponse
import vn.pelrevex.domain.repository.BusinessRepository

/**
 * Each method returns a cold flow that posts its form on collection and emits the one reply;
 * errors reach the collector uncaught.
 */
class BusinessRepositoryImpl(
    private val apiService: BusinessApiService
) : BusinessRepository {

    override fun checkImports(info: RequestBody): Flow<DeviceExtensionResponse> = flow {
        emit(apiService.checkImports(info))
    }

    override fun importDevice(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.importDevice(info))
    }

    override fun checkExtend(info: RequestBody): Flow<DeviceExtensionResponse> = flow {
        emit(apiService.checkExtend(info))
    }

    override fun recharge(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.recharge(info))
    }

    override fun checkExtendByCard(info: RequestBody): Flow<DeviceExtensionResponse> = flow {
        emit(apiService.checkExtendByCard(info))
    }

    override fun rechargeByCard(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.rechargeByCard(info))
    }

    override fun checkChangeServiceInfo(info: RequestBody): Flow<ServicePackageChangeInfoResponse> = flow {
        emit(apiService.checkChangeServiceInfo(info))
    }

    override fun changeServicePackage(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.changeServicePackage(info))
    }

    override fun checkChangeServiceExpiredInfo(info: RequestBody): Flow<DeviceExtensionResponse> = flow {
        emit(apiService.checkChangeServiceExpiredInfo(info))
    }

    override fun changeServiceExpired(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.changeServiceExpired(info))
    }

    override fun getWalletByUid(uid: String): Flow<ApiState<WalletPointResponse>> = flow {
        emit(apiService.getWalletByUid(uid))
    }.asApiState()

    override fun moveWalletPoint(info: RequestBody): Flow<ApiState<BaseAPIResponse>> = flow {
        emit(apiService.moveWalletPoint(info))
    }.asApiState()

    override fun moveWalletCard(info: RequestBody): Flow<BaseAPIResponse> = flow {
        emit(apiService.moveWalletCard(info))
    }
}
