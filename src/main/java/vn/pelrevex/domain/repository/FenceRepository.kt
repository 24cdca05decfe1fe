/*
 * Declares reading, creating, changing and removing one geofence or landmark (POI). Their lists
 * come from CommonRepository.
 */
package vn.pelrevex.domain.repository

import kotlinx.coroutines.flow.Flow

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.domain.models.fence.Fence
import vn.pelrevex.domain.models.fence.FenceDetailResponse
import vn.pelrevex.domain.models.landmark.Landmark
import vn.pelrevex.domain.models.landmark.LandmarkDetailResponse

/**
 * Create and update send the whole Fence or Landmark object rather than a form, and both answer
 * with the detail response. Update also takes the id apart from the object. Both deletes need only
 * the id and answer with a bare BaseAPIResponse.
 */
interface FenceRepository {
    fun getFenceDetail(fenceId: String): Flow<FenceDetailResponse>

    fun createFence(fence: Fence): Flow<FenceDetailResponse>

    fun updateFence(fenceId: String, fence: Fence): Flow<FenceDetailResponse>

    fun deleteFence(fenceId: String): Flow<BaseAPIResponse>

    fun getLandmarkDetail(landmarkId: String): Flow<LandmarkDetailResponse>

    fun createLandmark(landmark: Landmark): Flow<LandmarkDetailResponse>

    fun updateLandmark(landmarkId: String, landmark: Landmark): Flow<LandmarkDetailResponse>

    fun deleteLandmark(landmarkId: String): Flow<BaseAPIResponse>
}
