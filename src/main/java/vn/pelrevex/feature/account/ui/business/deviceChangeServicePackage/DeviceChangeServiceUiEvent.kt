/*
 * What the change-service-package screen tells its view model: the view is ready, the user picked
 * an account, a device or a package, asked to go on (Continue) or confirmed the change with the
 * form shown in the confirm sheet.
 */
package vn.pelrevex.feature.account.ui.business.deviceChangeServicePackage

import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.servicePackage.ServicePackageType
import vn.pelrevex.domain.models.user.User

sealed class DeviceChangeServiceUiEvent {
    object ViewLoaded : DeviceChangeServiceUiEvent()

    data class ChangeUser(val user: User) : DeviceChangeServiceUiEvent()

    data class ChangeDevice(val device: DeviceDetail) : DeviceChangeServiceUiEvent()

    data class ChangeServicePackage(val servicePackage: ServicePackageType) : DeviceChangeServiceUiEvent()

    object Continue : DeviceChangeServiceUiEvent()

    data class Confirm(val formData: DeviceChangeServiceFormData) : DeviceChangeServiceUiEvent()
}
