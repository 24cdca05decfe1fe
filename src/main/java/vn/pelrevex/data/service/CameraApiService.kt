package vn.pelrevex.data.service

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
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
 * Camera calls. Each returns the decoded body, so a non-2xx status throws HttpException.
 */
interface CameraApiService {
    /**
     * The cameras (channels) fitted to one device, paged like the other lists: pageNo -1 asks for
     * every record.
     */
    @GET("/api/cameras")
    @Headers("Content-Type:application/json")
    suspend fun getCameraList(
        @Query("deviceId") deviceId: String,
        @Query("pageNo") pageNo: Int = -1,
        @Query("pageSize") pageSize: Int = 10
    ): CameraResultResponse

    /**
     * The photos the cameras of deviceId took between timeFrom and timeTo ("yyyy-MM-dd HH:mm:ss").
     */
    @GET("/api/photos")
    @Headers("Content-Type:application/json")
    suspend fun getPhotoList(
        @Query("deviceId") deviceId: String,
        @Query("timeFrom") timeFrom: String,
        @Query("timeTo") timeTo: String
    ): PhotoListResponse

    // Scheduled video downloads
    /**
     * One page of the scheduled download tasks of userId, newest first.
     */
    @GET("/api/download-tasks")
    @Headers("Content-Type:application/json")
    suspend fun getDownloadTaskList(
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): DownloadTaskListResponse

    /**
     * Form: name, description, userId, deviceId, startDateTime, endDateTime (epoch seconds),
     * schedule and pushSetting (as JSON).
     */
    @POST("/api/download-tasks")
    suspend fun createDownloadTask(@Body info: RequestBody): DownloadTaskResponse

    @PUT("/api/download-tasks/{task_id}")
    suspend fun updateDownloadTask(
        @Path("task_id", encoded = true) taskId: String,
        @Body info: RequestBody
    ): DownloadTaskResponse

    @DELETE("/api/download-tasks/{task_id}")
    suspend fun deleteDownloadTask(
        @Path("task_id", encoded = true) taskId: String
    ): BaseAPIResponse

    /**
     * One page of the files the download tasks of userId produced, newest first.
     */
    @GET("/api/download-files")
    @Headers("Content-Type:application/json")
    suspend fun getDownloadFileList(
        @Query("userId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): DownloadFileListResponse

    /**
     * Session of a CMSV video server for the vendor's player.
     */
    @GET("/api/cameras/session")
    suspend fun getCameraSession(@Query("serverId") serverId: String): CameraSessionResponse

    /**
     * Starts the live stream of one channel through the platform's media server (any vendor).
     */
    @POST("/api/cameras/live")
    suspend fun startMediaLive(
        @Query("cameraType") cameraType: String,
        @Query("serverId") serverId: String,
        @Query("terminalId") terminalId: String,
        @Query("channelId") channelId: String,
        @Query("streamType") streamType: Int
    ): MediaLiveResponse

    /**
     * Starts the live stream of one channel on a JIMI camera.
     */
    @POST("/api/cameras/live/jimi")
    suspend fun startLiveJimi(
        @Query("serverId") serverId: String,
        @Query("terminalId") terminalId: String,
        @Query("channelId") channelId: String,
        @Query("streamType") streamType: Int
    ): CameraLiveJimiResponse

    /**
     * Starts the live stream of one channel on a StreamMax camera.
     */
    @POST("/api/cameras/live/streamax")
    suspend fun startLiveStreamMax(
        @Query("serverId") serverId: String,
        @Query("terminalId") terminalId: String,
        @Query("channelId") channelId: String,
        @Query("streamType") streamType: Int
    ): CameraLiveStreamMaxResponse

    /**
     * Stops a live or playback stream by its session.
     */
    @POST("/api/cameras/live/close")
    suspend fun closeLive(
        @Query("cameraType") cameraType: String,
        @Query("serverId") serverId: String,
        @Query("session") session: String
    ): BaseAPIResponse

    /**
     * The clips a device's cameras recorded between startTime and endTime ("yyyy-MM-dd HH:mm:ss").
     */
    @GET("/api/cameras/records")
    suspend fun getRecordList(
        @Query("cameraType") cameraType: String,
        @Query("serverId") serverId: String,
        @Query("terminalId") terminalId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): MediaRecordListResponse

    /**
     * Starts the playback stream of one recorded clip (by file id, or by channel and time range).
     */
    @POST("/api/cameras/playback")
    suspend fun startPlayback(
        @Query("cameraType") cameraType: String,
        @Query("serverId") serverId: String,
        @Query("terminalId") terminalId: String,
        @Query("channelId") channelId: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("fileId") fileId: String?
    ): MediaLiveResponse
}
