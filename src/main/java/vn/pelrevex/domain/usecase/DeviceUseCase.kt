/*
 * Exposes device operations as Flow results by handing each call to the injected DeviceRepository,
 * so callers only pick parameters and collect the responses. Most methods forward their arguments
 * unchanged. Only filterDevices reshapes its input: it turns a DeviceFilterBody into a multipart
 * form before passing it on. No state is kept between calls, so they can be made in any order.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.device.DeviceListResponse
import vn.pelrevex.domain.models.device.DeviceSearchListResponse
import vn.pelrevex.domain.models.device.filter.DeviceFilterBody
import vn.pelrevex.domain.repository.DeviceRepository

class DeviceUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    @JvmOverloads
    fun getDeviceList(pageNo: Int, pageSize: Int, userId: String = "", subAccount: Boolean = false): Flow<DeviceListResponse> {
        return repository.getDeviceList(pageNo, pageSize, userId, subAccount)
    }

    fun searchDevice(
        pageNo: Int = 1,
        pageSize: Int = 10,
        userId: String = "",
        subAccount: Boolean = false,
        name: String = "",
        imei: String = ""): Flow<DeviceListResponse> {
        return repository.searchDevice(pageNo, pageSize, userId, subAccount, name, imei)
    }

    /**
     * Unlike searchDevice, this takes userId first and defaults to pageSize 20 with subAccount
     * true. searchAllGlobalDevices has the same signature and differs only in returning
     * DeviceListResponse.
     */
    fun searchGlobalDevices(
        userId: String = "",
        pageNo: Int = 1,
        pageSize: Int = 20,
        subAccount: Boolean = true,
        fullTextSearch: String = ""
    ): Flow<DeviceSearchListResponse> {
        return repository.searchGlobalDevices(userId, pageNo, pageSize, subAccount, fullTextSearch)
    }

    fun searchAllGlobalDevices(
        userId: String = "",
        pageNo: Int = 1,
        pageSize: Int = 20,
        subAccount: Boolean = true,
        fullTextSearch: String = ""
    ): Flow<DeviceListResponse> {
        return repository.searchAllGlobalDevices(userId, pageNo, pageSize, subAccount, fullTextSearch)
    }


    fun moveDevice(info: RequestBody): Flow<BaseAPIResponse> {
        return repository.moveDevice(info)
    }

    fun filterDevices(form: DeviceFilterBody) : Flow<DeviceListResponse> {
        // When subAccount is true, the userId part is sent empty. A form with userId "u1" and
        // subAccount true therefore posts userId as an empty value. When subAccount is false, the
        // form's userId is sent unchanged.
        val userId = if (form.subAccount) "" else form.userId
        // Every part is a plain text field. The boolean goes as "true" or "false", and the three
        // filter options are sent as whatever strings filterOptions holds.
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userId", userId)
            .addFormDataPart("subAccount", form.subAccount.toString())
            .addFormDataPart("fullTextSearch", form.fullTextSearch)
            .addFormDataPart("hasSensors", form.filterOptions.sensorOptions)
            .addFormDataPart("hasCameras", form.filterOptions.cameraOptions)
            .addFormDataPart("hasFeatures", form.filterOptions.featureOptions)
            .build()

        return repository.filterDevices(
            multipartBody
        )
    }
}
