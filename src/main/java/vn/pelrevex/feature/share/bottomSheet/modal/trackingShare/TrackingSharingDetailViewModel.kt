/*
 * View model of the location-sharing detail sheet: holds the form (made from the share being
 * edited, or a new one, and the devices and groups the account has), takes the form back as the
 * user changes it, and saves it: a new share with POST /api/utilities/share, an existing one with
 * PUT /api/utilities/share/{id}. saveResult reports the outcome; a form that does not check out
 * shows its message instead.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.trackingShare

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.location_share.TrackingShareDetail

@HiltViewModel
class TrackingSharingDetailViewModel @Inject constructor() : CommonViewModel() {

    private val _formData = MutableStateFlow<TrackingShareDetailFormData?>(null)
    val formData: StateFlow<TrackingShareDetailFormData?> = _formData

    private val _saveResult = MutableSharedFlow<Boolean>()
    val saveResult: SharedFlow<Boolean> = _saveResult

    /**
     * Builds the form once; the lists are copied, so picking in the form leaves the caller's
     * lists as they are.
     */
    fun setup(trackingShare: TrackingShareDetail?, devices: List<DeviceDetail>, groups: List<DeviceGroup>) {
        if (_formData.value != null) return
        val form = TrackingShareDetailFormData(
            devices = devices.map { it.copy() },
            groups = groups.map { it.copy() }
        )
        form.setTrackingShareInfo(trackingShare ?: TrackingShareDetail())
        _formData.value = form
    }

    fun handleUiEvent(event: TrackingShareDetailUiEvent) {
        when (event) {
            is TrackingShareDetailUiEvent.DataChanged -> _formData.value = event.formData.copy()
            TrackingShareDetailUiEvent.Save -> save()
        }
    }

    private fun save() {
        val form = _formData.value ?: return
        when (val request = form.buildRequestResult()) {
            is TrackingShareDetailBuildRequestResult.Error -> launch { _toastMessageId.emit(request.errMesResId) }
            is TrackingShareDetailBuildRequestResult.Success -> launch {
                val shareId = form.trackingShare.id
                val call = if (shareId == null) {
                    commonUseCase.createSharingEndpoint(request.body)
                } else {
                    commonUseCase.updateSharingEndpoint(shareId.toInt(), request.body)
                }
                call.injectLoading()
                    .catch { e ->
                        var resent = false
                        handleAPIException(e as? Exception) {
                            resent = true
                            save()
                        }
                        if (!resent) _saveResult.emit(false)
                    }
                    .collect { _saveResult.emit(it.result != null) }
            }
        }
    }
}
