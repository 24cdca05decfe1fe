package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import vn.pelrevex.data.service.CameraApiService
import vn.pelrevex.domain.models.camera.CameraResultResponse
import vn.pelrevex.domain.repository.CameraRepository

/**
 * Cold flow: the request runs on each collection and emits the one reply; errors reach the
 * collector uncaught.
 */
class CameraRepositoryImpl(
    private val apiService: CameraApiService
) : CameraRepository {

    override fun getCameraList(
        deviceId: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<CameraResultResponse> = flow {
        emit(apiService.getCameraList(deviceId, pageNo, pageSize))
    }
}
