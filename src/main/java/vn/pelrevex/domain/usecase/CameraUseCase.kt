/*
 * Gives the map and device-tracking screens the camera list of the selected device, so they can
 * add camera actions to its sheet; gives the photo history and the scheduled video downloads
 * (tasks and their files) to the camera screens. Arguments pass straight to CameraRepository.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.camera.CameraResultResponse
import vn.pelrevex.domain.models.camera.CameraSessionResponse
import vn.pelrevex.domain.models.camera.MediaLiveResponse
import vn.pelrevex.domain.models.camera.MediaRecordListResponse
import vn.pelrevex.domain.models.camera.jimi.CameraLiveJimiResponse
import vn.pelrevex.domain.models.camera.streamax.CameraLiveStreamMaxResponse
import vn.pelrevex.domain.models.photo.PhotoListResponse
import vn.pelrevex.domain.models.scheduleDownload.DownloadFileListResponse
import vn.pelrevex.domain.models.scheduleDownload.DownloadTaskListResponse
import vn.pelrevex.domain.models.scheduleDownload.DownloadTaskResponse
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

    /**
     * The photos of deviceId's cameras between timeFrom and timeTo ("yyyy-MM-dd HH:mm:ss").
     */
    fun getPhotoList(deviceId: String, timeFrom: String, timeTo: String): Flow<PhotoListResponse> {
        return repository.getPhotoList(deviceId, timeFrom, timeTo)
    }

    // Scheduled video downloads: the tasks of a user and the files they produced, page by page.
    fun getDownloadTaskList(userId: String, pageNo: Int, pageSize: Int): Flow<DownloadTaskListResponse> {
        return repository.getDownloadTaskList(userId, pageNo, pageSize)
    }

    fun createDownloadTask(info: RequestBody): Flow<DownloadTaskResponse> {
        return repository.createDownloadTask(info)
    }

    fun updateDownloadTask(taskId: String, info: RequestBody): Flow<DownloadTaskResponse> {
        return repository.updateDownloadTask(taskId, info)
    }

    fun deleteDownloadTask(taskId: String): Flow<BaseAPIResponse> {
        return repository.deleteDownloadTask(taskId)
    }

    fun getDownloadFileList(userId: String, pageNo: Int, pageSize: Int): Flow<DownloadFileListResponse> {
        return repository.getDownloadFileList(userId, pageNo, pageSize)
    }

    // Live video and recorded clips of a device's cameras. cameraType is the CameraType name.
    fun getCameraSession(serverId: String): Flow<CameraSessionResponse> {
        return repository.getCameraSession(serverId)
    }

    fun startMediaLive(
        cameraType: String, serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<MediaLiveResponse> {
        return repository.startMediaLive(cameraType, serverId, terminalId, channelId, streamType)
    }

    fun startLiveJimi(
        serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<CameraLiveJimiResponse> {
        return repository.startLiveJimi(serverId, terminalId, channelId, streamType)
    }

    fun startLiveStreamMax(
        serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<CameraLiveStreamMaxResponse> {
        return repository.startLiveStreamMax(serverId, terminalId, channelId, streamType)
    }

    fun closeLive(cameraType: String, serverId: String, session: String): Flow<BaseAPIResponse> {
        return repository.closeLive(cameraType, serverId, session)
    }

    fun getRecordList(
        cameraType: String, serverId: String, terminalId: String, startTime: String, endTime: String
    ): Flow<MediaRecordListResponse> {
        return repository.getRecordList(cameraType, serverId, terminalId, startTime, endTime)
    }

    fun startPlayback(
        cameraType: String, serverId: String, terminalId: String, channelId: Int,
        startTime: String, endTime: String, fileId: String?
    ): Flow<MediaLiveResponse> {
        return repository.startPlayback(cameraType, serverId, terminalId, channelId, startTime, endTime, fileId)
    }
}
