/*
 * Backs the list of the user's location shares: loads the shares, and the devices and device
 * groups the share sheet offers; keeps the share opened in the sheet (selectedTrackingShare) until
 * the sheet closes; deletes a share and reloads the list. Failures go to handleAPIException, which
 * may renew the session and repeat the call.
 */
package vn.pelrevex.android.ui.account.share_location.fragment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import vn.pelrevex.android.R
import vn.pelrevex.common.app.AppState
import vn.pelrevex.common.base.CommonViewModel
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.domain.models.location_share.TrackingShareDetail
import vn.pelrevex.domain.usecase.DeviceUseCase

@HiltViewModel
class TrackingShareViewModel @Inject constructor(
    private val useCase: DeviceUseCase
) : CommonViewModel() {

    private val _locationShares = MutableStateFlow<List<TrackingShareDetail>>(emptyList())
    val locationShares: StateFlow<List<TrackingShareDetail>>
        get() = _locationShares

    /**
     * The share opened in the detail sheet; null for a new one.
     */
    var selectedTrackingShare: TrackingShareDetail? = null

    var devices: List<DeviceDetail> = emptyList()
        private set

    var groups: List<DeviceGroup> = emptyList()
        private set

    private val userId: String
        get() = AppState.getInstance().currentUserId.orEmpty()

    fun fetchLocationShareList() {
        launch {
            commonUseCase.getSharingEndpoint(userId)
                .injectLoading()
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchLocationShareList() } }
                .collect { response -> _locationShares.value = response.result }
        }
    }

    fun fetchDeviceDetailList() {
        launch {
            useCase.getDeviceList(ALL_PAGES, DEVICE_PAGE_SIZE, userId)
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchDeviceDetailList() } }
                .collect { response -> devices = response.result.orEmpty() }
        }
    }

    fun fetchDeviceGroup() {
        launch {
            commonUseCase.deviceGroupList(userId)
                .withCommonRetry()
                .catch { e -> handleAPIException(e as? Exception) { fetchDeviceGroup() } }
                .collect { response -> groups = response.result.orEmpty() }
        }
    }

    fun deleteLocationShare(shareId: Long) {
        launch {
            commonUseCase.deleteSharingEndpoint(shareId.toInt())
                .injectLoading()
                .catch { e -> handleAPIException(e as? Exception) { deleteLocationShare(shareId) } }
                .collect {
                    _toastMessageId.emit(R.string.common_ok)
                    fetchLocationShareList()
                }
        }
    }

    fun resetSelectedState() {
        selectedTrackingShare = null
    }

    companion object {
        /** Page number that asks the server for every record at once. */
        private const val ALL_PAGES = -1
        private const val DEVICE_PAGE_SIZE = 1000
    }
}
