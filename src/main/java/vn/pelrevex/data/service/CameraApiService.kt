package vn.pelrevex.data.service

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import vn.pelrevex.domain.models.camera.CameraResultResponse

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
}
