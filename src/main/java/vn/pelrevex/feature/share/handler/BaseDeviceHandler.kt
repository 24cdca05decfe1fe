/*
 * Declares the device operations that map, tracking and list screens share through delegation to
 * BaseDeviceHandlerImpl: the action lists offered for a device, the dialogs for commands, defence,
 * fences, directions and expiry, and the bottom sheets that pick users, devices, icons and types.
 * Choices come back through the listener interface of the matching sheet or a callback lambda.
 */
package vn.pelrevex.feature.share.handler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarkerPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceType.DeviceTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment

/**
 * The four action-list getters take no Context. Every other method takes the Context,
 * FragmentActivity or FragmentManager it works on, so one implementation can serve any screen.
 */
interface BaseDeviceHandler {
    /**
     * command is nullable, so a result can be handled even without the QuickCommand it answers.
     */
    fun handleCommandSendResult(context: Context, result: CommandResponseStatus, command: QuickCommand?)
    /**
     * The callback takes no arguments and returns nothing. Anything that must happen after the
     * warning goes in it.
     */
    fun handleDeviceExpiredWarning(context: Context, device: Device, callback: () -> Unit)
    /**
     * device may be null. The callback gets back one LatLng.
     */
    fun handleCreateFence(context: Context, device: Device?, callback: (LatLng) -> Unit)
    /**
     * Takes no arguments, so, like getExtendedActions, it cannot differ per device. Compare
     * getDefenceActions and getCameraActions, which work from a device or a camera list.
     */
    fun getBasicActions(): List<DeviceActionType>
    fun getExtendedActions(): List<DeviceActionType>
    fun getDefenceActions(device: Device): List<DeviceActionType>
    /**
     * The returned actions are derived from the cameras given. The list may be empty.
     */
    fun getCameraActions(cameras: List<Camera>): List<DeviceActionType>
    /**
     * Needs only a position, not a device. handleStreetViewButtonClick has the same shape.
     */
    fun handleDirectionButtonClick(context: Context, position: LatLng)
    fun handleStreetViewButtonClick(context: Context, position: LatLng)
    fun handleSendSMSAction(context: Context, device: Device, command: QuickCommand)
    /**
     * Takes the QuickCommand to send explicitly. handleDefenceAction takes only the device and
     * isTurnOff, with a plain callback.
     */
    fun sendDefenceCommand(context: Context, device: Device, command: QuickCommand, positiveAction: () -> Unit)
    fun handleDefenceAction(context: Context, device: Device, isTurnOff: Boolean, callback: () -> Unit)
    /**
     * Note the order: device comes before context, unlike the other methods. viewActions is
     * nullable, so callers without a tracking view pass null.
     */
    fun handleDeviceAction(
        device: Device,
        context: Context,
        action: DeviceActionType,
        viewActions: DeviceTrackingViewActions?
    )
    /**
     * The pickers from here to openGovAlertDeviceBottomSheet take a resultKey, the activity and a
     * listener. The exceptions are showDriverDetail and showDeviceMarkerPickerBottomSheet, which
     * take no resultKey.
     */
    fun showUserTreeBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: UserTreeModalBottomSheetFragment.UserTreeDialogListener
    )
    fun showUserRoleBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: UserRoleModalBottomSheetFragment.UserRoleDialogListener
    )
    fun showTimeZoneBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: TimeZoneModalBottomSheetFragment.TimeZoneDialogListener
    )
    /**
     * Beyond the common shape, it takes includeSubAccount and a DeviceFilterParameter, which the
     * caller must always supply.
     */
    fun showDevicePickerBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    )
    /**
     * driver may be null. The listener defaults to null, so callers can leave it out; in Kotlin,
     * implementations inherit that default and cannot redeclare it.
     */
    fun showDriverDetail(
        activity: FragmentActivity,
        driver: VehicleDriver?,
        listener: DriverDetailModalBottomSheetFragment.OnSaveDriverDoneListener? = null
    )
    /**
     * The caller passes in the Device list to pick a marker from.
     */
    fun showDeviceMarkerPickerBottomSheet(
        activity: FragmentActivity,
        listener: DeviceMarkerPickerBottomSheetFragment.DeviceMarkerPickerListener,
        markerList: List<Device>
    )
    fun openDeviceIconPicker(
        resultKey: String,
        activity: FragmentActivity,
        listener: DeviceIconModalBottomSheetFragment.DeviceIconDialogListener
    )
    fun openDeviceTypePicker(
        resultKey: String,
        activity: FragmentActivity,
        listener: DeviceTypePickerBottomSheetFragment.DeviceTypePickerListener
    )
    fun openScanImeiModalBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: ScanImeiModalBottomSheet.ScanImeiListener
    )
    /**
     * Unlike the other pickers, the listener here is nullable, and the dialog content comes in as
     * a DialogContent.SentGovDialog.
     */
    fun openGovAlertDeviceBottomSheet(
        resultKey: String,
        content: DialogContent.SentGovDialog,
        activity: FragmentActivity,
        listener: AppDialogHandlerListener?
    )
    /**
     * Takes only a FragmentManager, with no resultKey and no listener. Nothing comes back through
     * this signature.
     */
    fun openDeviceStatusPicker(fragmentManager: FragmentManager)
}
