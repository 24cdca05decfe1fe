package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import vn.pelrevex.data.service.CameraApiService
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

    override fun getPhotoList(
        deviceId: String,
        timeFrom: String,
        timeTo: String
    ): Flow<PhotoListResponse> = flow {
        emit(apiService.getPhotoList(deviceId, timeFrom, timeTo))
    }

    override fun getDownloadTaskList(
        userId: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<DownloadTaskListResponse> = flow {
        emit(apiService.getDownloadTaskList(userId, pageNo, pageSize))
    }

    override fun createDownloadTask(info: RequestBody): Flow<DownloadTaskResponse> = flow {
        emit(apiService.createDownloadTask(info))
    }

    override fun updateDownloadTask(taskId: String, info: RequestBody): Flow<DownloadTaskResponse> = flow {
        emit(apiService.updateDownloadTask(taskId, info))
    }

    override fun deleteDownloadTask(taskId: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteDownloadTask(taskId))
    }

    override fun getDownloadFileList(
        userId: String,
        pageNo: Int,
        pageSize: Int
    ): Flow<DownloadFileListResponse> = flow {
        emit(apiService.getDownloadFileList(userId, pageNo, pageSize))
    }

    override fun getCameraSession(serverId: String): Flow<CameraSessionResponse> = flow {
        emit(apiService.getCameraSession(serverId))
    }

    override fun startMediaLive(
        cameraType: String, serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<MediaLiveResponse> = flow {
        emit(apiService.startMediaLive(cameraType, serverId, terminalId, channelId, streamType))
    }

    override fun startLiveJimi(
        serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<CameraLiveJimiResponse> = flow {
        emit(apiService.startLiveJimi(serverId, terminalId, channelId, streamType))
    }

    override fun startLiveStreamMax(
        serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<CameraLiveStreamMaxResponse> = flow {
        emit(apiService.startLiveStreamMax(serverId, terminalId, channelId, streamType))
    }

    override fun closeLive(cameraType: String, serverId: String, session: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.closeLive(cameraType, serverId, session))
    }

    override fun getRecordList(
        cameraType: String, serverId: String, terminalId: String, startTime: String, endTime: String
    ): Flow<MediaRecordListResponse> = flow {
        emit(apiService.getRecordList(cameraType, serverId, terminalId, startTime, endTime))
    }

    override fun startPlayback(
        cameraType: String, serverId: String, terminalId: String, channelId: Int,
        startTime: String, endTime: String, fileId: String?
    ): Flow<MediaLiveResponse> = flow {
        emit(apiService.startPlayback(cameraType, serverId, terminalId, channelId, startTime, endTime, fileId))
    }

}
