/*
 * Handles a failed quick circle fence creation by passing it to handleAPIException with a lambda
 * that re-calls createQuickCircleFence for the same center and device.
 */
package vn.pelrevex.common.base

import com.google.android.gms.maps.model.LatLng
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.device.Device

private suspend fun CommonViewModel.handleCreateQuickCircleFenceError(
    e: Throwable,
    center: LatLng,
    device: Device
) {
    val statusCode = handleAPIException(e as? Exception) {
        createQuickCircleFence(center, device)
    }
    // Only a 400 status returned from handleAPIException shows the name-already-exists toast.
    if (statusCode == 400) {
        _toastMessageId.emit(R.string.error_name_already_exist)
    }
}
