package vn.pelrevex.data.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.servicePackage.business.DeviceExtensionResponse
import vn.pelrevex.domain.models.servicePackage.business.ServicePackageChangeInfoResponse
import vn.pelrevex.domain.models.user.WalletPointResponse

/**
 * Distributor business operations. Each operation has a "check" call that prices it without
 * changing anything and a call that carries it out; both take the same multipart form, built by
 * the screen's form data. Results are judged by messageCode (BusinessTransactionMessageCode).
 */
interface BusinessApiService {
    //Import device
    @POST("/api/business/devices/import/check")
    suspend fun checkImports(@Body info: RequestBody): DeviceExtensionResponse

    @POST("/api/business/devices/import")
    suspend fun importDevice(@Body info: RequestBody): BaseAPIResponse

    //Renew device service with wallet points
    @POST("/api/business/devices/extend/check")
    suspend fun checkExtend(@Body info: RequestBody): DeviceExtensionResponse

    @POST("/api/business/devices/extend")
    suspend fun recharge(@Body info: RequestBody): BaseAPIResponse

    //Renew device service with service cards
    @POST("/api/business/devices/extend-by-card/check")
    suspend fun checkExtendByCard(@Body info: RequestBody): DeviceExtensionResponse

    @POST("/api/business/devices/extend-by-card")
    suspend fun rechargeByCard(@Body info: RequestBody): BaseAPIResponse

    //Change device service package
    @POST("/api/business/devices/service-package/check")
    suspend fun checkChangeServiceInfo(@Body info: RequestBody): ServicePackageChangeInfoResponse

    @POST("/api/business/devices/service-package")
    suspend fun changeServicePackage(@Body info: RequestBody): BaseAPIResponse

    //Change device service expiry date
    @POST("/api/business/devices/service-expired/check")
    suspend fun checkChangeServiceExpiredInfo(@Body info: RequestBody): DeviceExtensionResponse

    @POST("/api/business/devices/service-expired")
    suspend fun changeServiceExpired(@Body info: RequestBody): BaseAPIResponse

    //Wallet transfers between accounts: the point wallet of an account, then the move
    @GET("/api/wallets/point")
    suspend fun getWalletByUid(@Query("userId") uid: String): WalletPointResponse

    @POST("/api/wallets/point/move")
    suspend fun moveWalletPoint(@Body info: RequestBody): BaseAPIResponse

    @POST("/api/wallets/cards/move")
    suspend fun moveWalletCard(@Body info: RequestBody): BaseAPIResponse
}
