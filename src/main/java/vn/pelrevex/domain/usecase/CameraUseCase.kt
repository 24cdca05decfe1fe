/*
 * Gives the map and device-tracking screens the camera list of the selected device, so they can
 * add camera actions to its sheet. Arguments pass straight to CameraRepository.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.camera.CameraResultResponse
import vn.pelrevex.domain.repository.CameraRepository

class CameraUseCase @Inject constructor(
    private val repository: CameraRepository
) {
    /**
     * Callers spell it "Camara"; it lists the cameras of deviceId, page pageNo (-1 for all) of
     * pageSize.
     */
    fun getCamaraList(deviceId: String, pageNo: Int = -1, pageSize: Int = 10): Flow<CameraResultResponse> {
        return repository.getCameraList(deviceId, pageNo, pageSize)
    }
}
