/*
 * Backs the landmark editor: loads one saved landmark into a state flow (null until loaded, or
 * while a new one is placed), creates a new landmark or saves changes to an existing one, and
 * reports the outcome through the snackbar messages and updateResult (see the collectors and error
 * handlers of this package). The map layer, traffic and addresses come from CommonViewModel.
 */
package vn.pelrevex.android.ui.account.landmark.landmark_detail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.landmark.Landmark

@HiltViewModel
class LandmarkDetailViewModel @Inject constructor() : CommonViewModel() {

    internal val _landmark = MutableStateFlow<Landmark?>(null)
    val landmark: StateFlow<Landmark?>
        get() = _landmark

    fun getLandmarkDetail(landmarkId: String) {
        launch {
            fenceUseCase.getLandmarkDetail(landmarkId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleGetLandmarkDetailError(this@LandmarkDetailViewModel, landmarkId, e) }
                .collect { response -> emitLandmarkDetailResult(this@LandmarkDetailViewModel, response) }
        }
    }

    fun createLandmark(landmark: Landmark) {
        launch {
            fenceUseCase.createLandmark(landmark)
                .injectLoading()
                .catch { e -> handleCreateLandmarkError(this@LandmarkDetailViewModel, landmark, e) }
                .collect { response -> emitCreateLandmarkResult(this@LandmarkDetailViewModel, response) }
        }
    }

    fun updateLandmark(landmark: Landmark) {
        launch {
            fenceUseCase.updateLandmark(landmark)
                .injectLoading()
                .catch { e -> handleUpdateLandmarkError(this@LandmarkDetailViewModel, landmark, e) }
                .collect { response -> emitUpdateLandmarkResult(this@LandmarkDetailViewModel, response) }
        }
    }
}
