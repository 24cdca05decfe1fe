/*
 * Declares the camera lookups the map and tracking screens make for a selected device.
 */
package vn.pelrevex.domain.repository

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

/**
 * Two ways of addressing appear here: the list and download-task calls use app ids (deviceId,
 * userId, taskId), while the live, close, record and playback calls address a camera by serverId
 * and terminalId, plus a channel where one is needed.
 */
interface CameraRepository {
    /**
     * A caller that leaves out paging gets pageNo -1 and pageSize 10; CameraUseCase.getCamaraList
     * repeats these same defaults, so both must change together to stay in step.
     */
    fun getCameraList(deviceId: String, pageNo: Int = -1, pageSize: Int = 10): Flow<CameraResultResponse>
    fun getPhotoList(deviceId: String, timeFrom: String, timeTo: String): Flow<PhotoListResponse>
    fun getDownloadTaskList(userId: String, pageNo: Int, pageSize: Int): Flow<DownloadTaskListResponse>
    fun createDownloadTask(info: RequestBody): Flow<DownloadTaskResponse>
    fun updateDownloadTask(taskId: String, info: RequestBody): Flow<DownloadTaskResponse>
    fun deleteDownloadTask(taskId: String): Flow<BaseAPIResponse>
    fun getDownloadFileList(userId: String, pageNo: Int, pageSize: Int): Flow<DownloadFileListResponse>

    fun getCameraSession(serverId: String): Flow<CameraSessionResponse>

    /**
     * startMediaLive takes a cameraType and returns the shared MediaLiveResponse. startLiveJimi
     * and startLiveStreamMax take no type and each return their own response type.
     */
    fun startMediaLive(
        cameraType: String, serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<MediaLiveResponse>

    fun startLiveJimi(
        serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<CameraLiveJimiResponse>

    fun startLiveStreamMax(
        serverId: String, terminalId: String, channelId: String, streamType: Int
    ): Flow<CameraLiveStreamMaxResponse>

    /**
     * Closing a stream needs the session string and the serverId, not the terminal or the channel.
     */
    fun closeLive(cameraType: String, serverId: String, session: String): Flow<BaseAPIResponse>

    /**
     * Listing records takes no channel, while startPlayback takes channelId as an Int, where the
     * live calls take it as a String.
     */
    fun getRecordList(
        cameraType: String, serverId: String, terminalId: String, startTime: String, endTime: String
    ): Flow<MediaRecordListResponse>

    /**
     * fileId is nullable, so playback can be requested by time range alone.
     */
    fun startPlayback(
        cameraType: String, serverId: String, terminalId: String, channelId: Int,
        startTime: String, endTime: String, fileId: String?
    ): Flow<MediaLiveResponse>

}
