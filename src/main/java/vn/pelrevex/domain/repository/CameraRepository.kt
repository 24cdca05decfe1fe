/*
 * Declares the camera lookups the map and tracking screens make for a selected device.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.camera.CameraResultResponse

interface CameraRepository {
    fun getCameraList(deviceId: String, pageNo: Int = -1, pageSize: Int = 10): Flow<CameraResultResponse>
}
