/*
 * Opens the device module's pickers as bottom sheets of the given activity. A sheet already shown
 * under the same tag is removed in the same transaction, so at most one of each kind is open.
 */
package vn.pelrevex.feature.device.handler

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import vn.pelrevex.domain.models.deviceConfig.GovProvince
import vn.pelrevex.domain.models.deviceConfig.GovTransportType
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govProvice.GovProvinceModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govTransportType.GovTransportTypeModalBottomSheetFragment

/**
 * Every picker goes through show, so each sheet replaces an earlier one under its tag. Each sheet
 * also gets one of the public KEY_ values in its constructor, next to the listener.
 */
class BaseDeviceHandlerImpl : BaseDeviceHandler {

    override fun openDeviceIconPicker(
        activity: FragmentActivity,
        listener: DeviceIconModalBottomSheetFragment.DeviceIconDialogListener
    ) {
        show(activity, DeviceIconModalBottomSheetFragment(listener, KEY_DEVICE_ICON), TAG_DEVICE_ICON)
    }

    override fun openGovProvincePicker(
        activity: FragmentActivity,
        listener: GovProvinceModalBottomSheetFragment.GovProvinceDialogListener,
        provinces: List<GovProvince>
    ) {
        // The province sheet is tagged with the TAG constant its own class declares, while the
        // other two use this class's private tags. Changing either side alters which earlier sheet
        // gets replaced.
        show(
            activity,
            GovProvinceModalBottomSheetFragment(listener, KEY_GOV_PROVINCE, provinces),
            GovProvinceModalBottomSheetFragment.TAG
        )
    }

    override fun openGovTransportTypePicker(
        activity: FragmentActivity,
        listener: GovTransportTypeModalBottomSheetFragment.GovTransportTypeDialogListener,
        transportTypes: List<GovTransportType>
    ) {
        show(
            activity,
            GovTransportTypeModalBottomSheetFragment(listener, KEY_GOV_TRANSPORT_TYPE, transportTypes),
            TAG_GOV_TRANSPORT_TYPE
        )
    }

    /**
     * Removing the old sheet and adding the new one share a single transaction.
     * DialogFragment.show(transaction, tag) adds the sheet and commits, so both steps are applied
     * in one commit.
     */
    private fun show(activity: FragmentActivity, sheet: DialogFragment, tag: String) {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // If no fragment holds the tag, nothing is removed and the sheet is only added.
        fragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        sheet.show(transaction, tag)
    }

    companion object {
        const val KEY_DEVICE_ICON = "DEVICE_ICON"
        const val KEY_GOV_PROVINCE = "GOV_PROVINCE"
        const val KEY_GOV_TRANSPORT_TYPE = "GOV_TRANSPORT_TYPE"
        /**
         * These tags are fixed strings equal to the sheet class names, so renaming a class does
         * not change the tag it is found by.
         */
        private const val TAG_DEVICE_ICON = "DeviceIconModalBottomSheetFragment"
        private const val TAG_GOV_TRANSPORT_TYPE = "GovTransportTypeModalBottomSheetFragment"
    }
}
