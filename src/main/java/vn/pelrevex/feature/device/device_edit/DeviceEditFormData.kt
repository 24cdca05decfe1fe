/*
 * Holds the editable state of a device form, filled from a DeviceDetail by updateContent, then
 * checked by validateFormFields and turned into a notification payload by getNotificationSetting.
 * Validation returns a string resource id for the first failure, or null when the form passes, and
 * it also resets QCVN fields as a side effect.
 */
package vn.pelrevex.feature.device.device_edit

import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.DeviceNotificationEvent
import vn.pelrevex.domain.models.device.DeviceNotificationSetting
import vn.pelrevex.domain.models.device.VehicleIcon
import vn.pelrevex.feature.device.R

data class DeviceEditFormData(
    var selectedDevice: DeviceDetail? = null,
    var deviceId: String? = null,
    var name: String = "",
    var plate: String = "",
    var simNo: String = "",
    var icon: VehicleIcon = VehicleIcon.DIRECTION ,
    var iconId: Int? = null,
    var speedAlertSetting: DeviceNotificationEvent? = null,
    var forgetAlertSetting: DeviceNotificationEvent? = null,
    var qcvnIsEnable: Boolean = false,
    var deviceIsQCVN: Boolean = false,
    var govProvinceId: Int? = null,
    var govTransportTypeId: Int? = null,
) {
    /**
     * The speed event is added only when its value is non-null, while the forget event is added
     * whenever it is present.
     */
    fun getNotificationSetting(): DeviceNotificationSetting {
        val innerSettings = mutableListOf<DeviceNotificationEvent>()
        val speedSetting = speedAlertSetting?.copy()
        val forgetSetting = forgetAlertSetting?.copy()

        speedSetting?.value?.let {
            speedSetting.value = it
            innerSettings.add(speedSetting)
        }
        forgetSetting?.let { innerSettings.add(it) }

        return DeviceNotificationSetting(innerSettings)
    }

    /**
     * Null text fields become empty strings, and qcvnIsEnable is true only when isGovernment
     * equals 1; deviceIsQCVN and icon are left unchanged.
     */
    fun updateContent(detail: DeviceDetail){

        selectedDevice = detail
        deviceId = detail.id.toString()
        name = detail.name ?: ""
        plate = detail.numberPlate ?: ""
        simNo = detail.simno ?: ""
        iconId= detail.icon
        speedAlertSetting = detail.alertSpeedEvent
        forgetAlertSetting = detail.alertForgetIgnitionEvent
        qcvnIsEnable = detail.isGovernment == 1
        govProvinceId = detail.governmentId
        govTransportTypeId = detail.transportTypeQcvn
    }

    fun validateFormFields(): Int?{
        // name
        if (name.isEmpty()) return R.string.form_error_name_not_empty

        // A transport type id of -1 marks "none". For example, with both QCVN flags true and id
        // -1, the QCVN error is returned; with any other id, the plate check decides the result,
        // and that check runs only in this branch.
        if (!deviceIsQCVN){
            qcvnIsEnable = false
            govTransportTypeId = -1
        }else{
            if (!qcvnIsEnable){
                govTransportTypeId = -1
            }else if (govTransportTypeId == -1){
                return R.string.error_sent_gov_when_not_business
            }else {
                return validateVehiclePlate()
            }
        }
        return null
    }

    fun validateVehiclePlate(): Int?{
        // An empty plate passes; otherwise the Vietnamese plate pattern decides.
        if (plate.isEmpty()) return null
        return if (!RegexHelper.isValidPlateInVietNam(plate)) R.string.error_plate_not_valid else null
    }
}
