/*
 * Declares the operations that report screens use to open pickers, dialogs and bottom sheets. Each
 * method receives a host (a FragmentActivity, or a FragmentManager) and returns nothing. Choices
 * come back later through the listener interface of the matching sheet or through a callback
 * lambda. Kotlin forbids overriding methods from restating default values, so the defaults written
 * here apply to every implementation and every caller.
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker.LicenseRankPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet

interface BaseReportHandler {
    /**
     * The chosen range arrives through the listener, and resultKey is optional.
     */
    fun openDateRangePicker(
        activity: FragmentActivity,
        listener: DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
        resultKey: String? = ""
    )

    /**
     * This takes a FragmentManager and no listener, and itemPickerType selects which list the
     * picker shows.
     */
    fun openItemPicker(
        fragmentManager: FragmentManager,
        itemPickerType: ItemPickerType,
        resultKey: String? = ""
    )

    /**
     * All inputs for the multi picker travel in the one wrapper object.
     */
    fun openItemMultiPicker(
        fm: FragmentManager,
        extraData: ItemMultiPickerTypeWrapper
    )

    fun openDepartmentPicker(
        activity: FragmentActivity,
        listener: DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener
    )

    /**
     * These sheets only need a host activity and send nothing back to the caller.
     */
    fun showForgotPasswordBottomSheet(activity: FragmentActivity)

    fun showAppPrivacyBottomSheet(activity: FragmentActivity)

    /**
     * Unlike the other pickers, resultKey has no default here, so every caller must supply one.
     */
    fun showSwitchAccountBottomSheet(
        activity: FragmentActivity,
        listener: SwitchAccountModalBottomSheet.AccountClickedListener,
        resultKey: String
    )

    fun openDocumentTypePicker(
        activity: FragmentActivity,
        listener: DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener
    )

    fun openReminderTypePicker(
        activity: FragmentActivity,
        listener: ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener
    )

    fun openLicenseRankPicker(
        activity: FragmentActivity,
        listener: LicenseRankPickerModalBottomSheetFragment.LicenseRankDialogListener
    )

    fun openEnumPicker(
        activity: FragmentActivity,
        listener: EnumPickerModalBottomSheetFragment.EnumPickerDialogListener,
        enumPickerType: EnumPickerType,
        resultKey: String? = ""
    )

    fun openDriverPicker(
        activity: FragmentActivity,
        listener: DriverPickerModalBottomSheetFragment.DriverDialogListener,
        resultKey: String? = ""
    )

    fun openServicePackagePicker(
        activity: FragmentActivity,
        listener: ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener,
        resultKey: String? = ""
    )

    /**
     * currentMillis gives the starting time, and the pick is delivered to the callback as hour and
     * minute.
     */
    fun openTimePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (hour: Int, minute: Int) -> Unit
    )

    /**
     * The chosen date is delivered to the callback as a single millisecond value.
     */
    fun openDatePicker(
        activity: FragmentActivity,
        titleResourceId: Int,
        currentMillis: Long,
        callback: (millis: Long) -> Unit
    )

    /**
     * startListDevices gives the initial selection. Because the defaulted includeSubAccount comes
     * before the required deviceFilterParameter, a positional call must pass both, or else name
     * deviceFilterParameter.
     */
    fun showDevicePickerMulti(
        activity: FragmentActivity,
        listener: DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
        startListDevices: List<DeviceDetail>,
        includeSubAccount: Boolean = true,
        deviceFilterParameter: DeviceFilterParameter
    )

    /**
     * The default DeviceFilterParameter() is evaluated on each call, so each call without a filter
     * gets a fresh instance.
     */
    fun showDevicePickerSingle(
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean = true,
        deviceFilterParameter: DeviceFilterParameter = DeviceFilterParameter()
    )

    /**
     * This needs only a FragmentManager and takes no listener or other data.
     */
    fun openTrackingShareDetail(fm: FragmentManager)
}
