/*
 * Maps each picker kind to every value of its enum, in declaration order, so the fragment can fill
 * its list from one type value.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model

enum class EnumPickerType {
    PAYMENT_METHOD_PICKER,
    SERVICE_CARD_PICKER;

    fun getEntries(): List<EnumPickerAble> {
        return when (this) {
            PAYMENT_METHOD_PICKER -> enumValues<PaymentMethod>().asIterable().toList()
            SERVICE_CARD_PICKER -> enumValues<ServiceCardActionType>().asIterable().toList()
        }
    }
}
