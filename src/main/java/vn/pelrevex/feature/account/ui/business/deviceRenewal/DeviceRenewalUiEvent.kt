/*
 * What the renewal screen tells its view model: the view is ready, the user picked an account, a
 * device or a payment method (points or cards), submitted the form with its description, or
 * confirmed the renewal with the form shown on the confirm step.
 */
package vn.pelrevex.feature.account.ui.business.deviceRenewal

import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.user.User
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.PaymentMethod

sealed class DeviceRenewalUiEvent {
    object ViewLoaded : DeviceRenewalUiEvent()

    data class ChangeUser(val user: User) : DeviceRenewalUiEvent()

    data class ChangeDevice(val device: DeviceDetail) : DeviceRenewalUiEvent()

    data class ChangePaymentOption(val paymentMethod: PaymentMethod) : DeviceRenewalUiEvent()

    data class Submit(val description: String?) : DeviceRenewalUiEvent()

    data class Confirm(val formData: DeviceRenewalFormData) : DeviceRenewalUiEvent()
}
