/*
 * Maps the messageCode of a device-edit response to a string resource for the error message. A
 * null response, a null code or an unmapped code gives null.
 */
package vn.pelrevex.feature.device.device_edit

import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.device.R

enum class DeviceEditErrorCode {
    DEVICE__NAME_TOO_LENGTH,
    DEVICE__NUMBER_PLATE_NOT_VALID,
    USER__NOT_CREATED_USER_WITH_PARENT_ID_IS_END_USER,
    ;

    companion object {
        fun validate(response: BaseAPIResponse?): Int? {
            // Uppercasing first makes the match case-insensitive, so "device__name_too_length"
            // still takes the first branch.
            val messageCode =
                response?.messageCode?.uppercase() ?: return null
            return when (messageCode) {
                DEVICE__NAME_TOO_LENGTH.name -> R.string.error_name_not_empty
                DEVICE__NUMBER_PLATE_NOT_VALID.name -> R.string.error_plate_not_valid
                else -> null
            }
        }
    }
}
