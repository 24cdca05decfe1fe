/*
 * Declares the Retrofit calls behind FenceRepositoryImpl, one geofence or POI per call. Each
 * resource has the same shape: POST on the collection path creates, while GET, PUT and DELETE on
 * the id path read, replace and remove. Because these are suspend functions returning the body
 * type, a non-2xx status throws HttpException instead of returning a value. Path ids are marked
 * encoded, so they go into the URL as-is, and a "/" or "?" in an id would change the request path.
 */
package vn.pelrevex.data.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceDetailResponse
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.landmark.LandmarkDetailResponse

/**
 * One fence or landmark (POI) at a time, beside the list calls CommonApiService declares on the
 * same paths ("/api/geofences", "/api/pois"). Bodies are the models themselves, sent as JSON.
 */
interface FenceApiService {
    @GET("/api/geofences/{fence_id}")
    @Headers("Content-Type:application/json")
    suspend fun getFenceDetail(
        @Path("fence_id", encoded = true) fenceId: String
    ): FenceDetailResponse

    /**
     * No id in the path: the body alone describes the new fence.
     */
    @POST("/api/geofences")
    suspend fun createFence(
        @Body fence: Fence
    ): FenceDetailResponse

    /**
     * The id in the path chooses the target and the body carries the whole model.
     */
    @PUT("/api/geofences/{fence_id}")
    suspend fun updateFence(
        @Path("fence_id", encoded = true) fenceId: String,
        @Body fence: Fence
    ): FenceDetailResponse

    /**
     * The reply is only the base response, with no fence detail.
     */
    @DELETE("/api/geofences/{fence_id}")
    suspend fun deleteFence(
        @Path("fence_id", encoded = true) fenceId: String
    ): BaseAPIResponse

    @GET("/api/pois/{landmark_id}")
    @Headers("Content-Type:application/json")
    suspend fun getLandmarkDetail(
        @Path("landmark_id", encoded = true) landmarkId: String
    ): LandmarkDetailResponse

    /**
     * As with createFence, the model in the body is the whole request.
     */
    @POST("/api/pois")
    suspend fun createLandmark(
        @Body landmark: Landmark
    ): LandmarkDetailResponse

    /**
     * Like updateFence, the path id chooses the landmark and the body replaces its data.
     */
    @PUT("/api/pois/{landmark_id}")
    suspend fun updateLandmark(
        @Path("landmark_id", encoded = true) landmarkId: String,
        @Body landmark: Landmark
    ): LandmarkDetailResponse

    /**
     * Returns only the base response, like deleteFence.
     */
    @DELETE("/api/pois/{landmark_id}")
    suspend fun deleteLandmark(
        @Path("landmark_id", encoded = true) landmarkId: String
    ): BaseAPIResponse
}
