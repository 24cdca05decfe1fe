/*
 * Geofencing for the fence and landmark (POI) screens and the map's quick circle fence: paged
 * lists through CommonRepository's "/api/geofences" and "/api/pois" calls, and one item's detail,
 * creation, change and removal through FenceRepository. Updates go to the id the item carries.
 */
package vn.pelrevex.domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceDetailResponse
import vn.pelrevex.domain.models.fence.FenceListResponse
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.landmark.LandmarkDetailResponse
import vn.pelrevex.domain.models.landmark.LandmarkListResponse
import vn.pelrevex.domain.repository.CommonRepository
import vn.pelrevex.domain.repository.FenceRepository

/**
 * Holds no state of its own: both list calls go to CommonRepository, every single-item call goes
 * to FenceRepository, and each method returns that repository's Flow without changing it.
 */
class FenceUseCase @Inject constructor(
    private val commonRepository: CommonRepository,
    private val repository: FenceRepository
) {
    //Fence
    fun getFenceList(userId: String, pageNo: Int = 1, pageSize: Int = 10): Flow<FenceListResponse> {
        // Defaults ask for page 1 with 10 items; pageNo and pageSize pass through unchecked, so a
        // zero or negative value reaches the repository as given.
        return commonRepository.getFenceListAll(userId, pageNo, pageSize)
    }

    fun getFenceDetail(fenceId: String): Flow<FenceDetailResponse> {
        return repository.getFenceDetail(fenceId)
    }

    fun createFence(fence: Fence): Flow<FenceDetailResponse> {
        return repository.createFence(fence)
    }

    fun updateFence(fence: Fence): Flow<FenceDetailResponse> {
        // The path id is read from the fence itself with toString(), so the caller must fill in
        // fence.id before updating; the same object also goes along as the body.
        return repository.updateFence(fence.id.toString(), fence)
    }

    fun deleteFence(fenceId: String): Flow<BaseAPIResponse> {
        return repository.deleteFence(fenceId)
    }

    //Landmark
    fun getLandmarkList(userId: String, pageNo: Int = 1, pageSize: Int = 10): Flow<LandmarkListResponse> {
        // Same paging defaults as getFenceList, page 1 with 10 items, passed through unchanged
        // with userId.
        return commonRepository.getLandmarkListAll(userId, pageNo, pageSize)
    }

    fun getLandmarkDetail(landmarkId: String): Flow<LandmarkDetailResponse> {
        return repository.getLandmarkDetail(landmarkId)
    }

    fun createLandmark(landmark: Landmark): Flow<LandmarkDetailResponse> {
        return repository.createLandmark(landmark)
    }

    fun updateLandmark(landmark: Landmark): Flow<LandmarkDetailResponse> {
        // As with updateFence, the id comes from landmark.id, so a landmark must carry its id
        // before this call.
        return repository.updateLandmark(landmark.id.toString(), landmark)
    }

    fun deleteLandmark(landmarkId: String): Flow<BaseAPIResponse> {
        return repository.deleteLandmark(landmarkId)
    }
}
