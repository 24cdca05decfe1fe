/*
 * What the change-expiry-date screen tells its view model: the view is ready, the user picked an
 * account, a device or a new expiry date (epoch millis), asked to go on (Continue) or confirmed
 * the change with the form shown in the confirm sheet.
 */
package vn.pelrevex.feature.account.ui.business.deviceModifyServiceExpiryDate

import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.user.User

sealed class DeviceModifyServiceExpiryUiEvent {
    object ViewLoaded : DeviceModifyServiceExpiryUiEvent()

    data class ChangeUser(val user: User) : DeviceModifyServiceExpiryUiEvent()

    data class ChangeDevice(val device: DeviceDetail) : DeviceModifyServiceExpiryUiEvent()

    data class ChangeSelectedDate(val timeMillis: Long) : DeviceModifyServiceExpiryUiEvent()

    object Continue : DeviceModifyServiceExpiryUiEvent()

    data class Confirm(val formData: DeviceModifyServiceExpiryFormData) : DeviceModifyServiceExpiryUiEvent()
}
