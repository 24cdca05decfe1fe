/*
 * Backs the fence editor: loads one saved fence into a state flow (null until loaded, or while a
 * new fence is drawn), creates a new fence or saves changes to an existing one, and reports the
 * outcome through the snackbar messages and updateResult (see the collectors and error handlers
 * of this package). The map layer, traffic and the address of the camera centre come from
 * CommonViewModel.
 */
package vn.pelrevex.android.ui.account.fence.fenceDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.fence.Fence

@HiltViewModel
class FenceDetailViewModel @Inject constructor() : CommonViewModel() {

    internal val _fence = MutableStateFlow<Fence?>(null)
    val fence: StateFlow<Fence?>
        get() = _fence

    fun getFenceDetail(fenceId: String) {
        launch {
            fenceUseCase.getFenceDetail(fenceId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { getFenceDetail(fenceId) } }
                .collect { response -> onFenceDetailResponse(response) }
        }
    }

    fun createFence(item: Fence) {
        launch {
            fenceUseCase.createFence(item)
                .injectLoading()
                .catch { e -> handleCreateFenceError(e, item) }
                .collect { response -> onCreateFenceResponse(response) }
        }
    }

    fun updateFence(item: Fence) {
        launch {
            fenceUseCase.updateFence(item)
                .injectLoading()
                .catch { e -> handleUpdateFenceError(e, item) }
                .collect { response -> onUpdateFenceResponse(response) }
        }
    }

    /**
     * Looks up the address of the map centre, given as numbers.
     */
    fun getAddress(lat: Double, lng: Double) {
        getAddress(lat.toString(), lng.toString())
    }
}
