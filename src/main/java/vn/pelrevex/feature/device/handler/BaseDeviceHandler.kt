/*
 * Declares the pickers the device module's screens open on a device's settings: its icon, and for
 * sending data to the government (QCVN) the province and the transport type, chosen from the lists
 * the screen passes in. Choices come back through the listener of the matching sheet.
 */
package vn.pelrevex.feature.device.handler

import androidx.fragment.app.FragmentActivity
import vn.pelrevex.domain.models.deviceConfig.GovProvince
import vn.pelrevex.domain.models.deviceConfig.GovTransportType
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govProvice.GovProvinceModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govTransportType.GovTransportTypeModalBottomSheetFragment

interface BaseDeviceHandler {
    fun openDeviceIconPicker(
        activity: FragmentActivity,
        listener: DeviceIconModalBottomSheetFragment.DeviceIconDialogListener
    )

    fun openGovProvincePicker(
        activity: FragmentActivity,
        listener: GovProvinceModalBottomSheetFragment.GovProvinceDialogListener,
        provinces: List<GovProvince>
    )

    fun openGovTransportTypePicker(
        activity: FragmentActivity,
        listener: GovTransportTypeModalBottomSheetFragment.GovTransportTypeDialogListener,
        transportTypes: List<GovTransportType>
    )
}
