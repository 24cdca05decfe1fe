/*
 * Forwards single fence and landmark operations to FenceApiService, each wrapped in a flow that
 * makes one request when collected. Fence and landmark methods mirror each other: get and delete
 * take only an id, create takes a model, and update takes both. Models are handed to the service
 * as they are, so their JSON form depends only on the converter.
 */
package vn.pelrevex.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import vn.pelrevex.data.service.FenceApiService
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceDetailResponse
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.landmark.LandmarkDetailResponse
import vn.pelrevex.domain.repository.FenceRepository

/**
 * Each method returns a cold flow that runs its request on collection and emits the one reply;
 * errors reach the collector uncaught, so callers can read the HTTP code (400: name taken).
 */
class FenceRepositoryImpl(
    private val apiService: FenceApiService
) : FenceRepository {

    override fun getFenceDetail(fenceId: String): Flow<FenceDetailResponse> = flow {
        emit(apiService.getFenceDetail(fenceId))
    }

    /**
     * Each collection sends a new POST, so collecting this flow twice asks the server to create
     * the fence twice.
     */
    override fun createFence(fence: Fence): Flow<FenceDetailResponse> = flow {
        emit(apiService.createFence(fence))
    }

    /**
     * The id goes into the URL path and the model into the body; both are needed, because the
     * model alone does not choose the target.
     */
    override fun updateFence(fenceId: String, fence: Fence): Flow<FenceDetailResponse> = flow {
        emit(apiService.updateFence(fenceId, fence))
    }

    /**
     * Only a BaseAPIResponse comes back, not the deleted fence.
     */
    override fun deleteFence(fenceId: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteFence(fenceId))
    }

    override fun getLandmarkDetail(landmarkId: String): Flow<LandmarkDetailResponse> = flow {
        emit(apiService.getLandmarkDetail(landmarkId))
    }

    /**
     * As with createFence, every collection sends another POST.
     */
    override fun createLandmark(landmark: Landmark): Flow<LandmarkDetailResponse> = flow {
        emit(apiService.createLandmark(landmark))
    }

    override fun updateLandmark(landmarkId: String, landmark: Landmark): Flow<LandmarkDetailResponse> = flow {
        emit(apiService.updateLandmark(landmarkId, landmark))
    }

    /**
     * Like deleteFence, only the base response comes back.
     */
    override fun deleteLandmark(landmarkId: String): Flow<BaseAPIResponse> = flow {
        emit(apiService.deleteLandmark(landmarkId))
    }
}
