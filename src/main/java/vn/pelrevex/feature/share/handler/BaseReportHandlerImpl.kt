/*
 * Opens the app's date and time pickers and its bottom sheet pickers through the activity's or the
 * caller's FragmentManager, with one helper per dialog and no state kept between calls. Every
 * helper first looks up a fragment by a fixed tag. The date, time, device, document type, reminder
 * type and department helpers remove that fragment, add the transaction to the back stack and show
 * a newly built dialog in the same transaction. The remaining helpers build a sheet only when the
 * lookup finds nothing; otherwise they remove and re-show the instance already there, without a
 * back stack entry. Date and time choices come back through the callback on confirm, most sheets
 * are handed the caller's listener, and many also receive a FormFieldKey name or the caller's
 * resultKey.
 */
package vn.pelrevex.feature.share.handler

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import java.util.Calendar

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.departmentPicker.DepartmentPickerBottomSheetFragment.DepartmentTypePickerDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerMulti.DevicePickerMultiBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.documentTypePicker.DocumentTypePickerBottomSheetFragment.DocumentTypePickerDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverPicker.DriverPickerModalBottomSheetFragment.DriverDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.EnumPickerModalBottomSheetFragment.EnumPickerDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.enumPicker.model.EnumPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.forgotPassword.ForgotPasswordModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.ItemPickerType
import vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker.LicenseRankPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.licenseRankPicker.LicenseRankPickerModalBottomSheetFragment.LicenseRankDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.privacy.AppPrivacyModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.reminderType.ReminderTypePickerBottomSheetFragment.ReminderTypePickerDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.servicePackagePicker.ServicePackagePickerModalBottomSheetFragment.ServicePackageDialogListener
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.switchAccount.SwitchAccountModalBottomSheet.AccountClickedListener
import vn.pelrevex.feature.share.bottomSheet.modal.trackingShare.TrackingShareDetailModalBottomSheetFragment

/**
 * Implementation of BaseReportHandler
 */
class BaseReportHandlerImpl : BaseReportHandler {

    /**
     * The helpers below pass a constant's name string, not the constant itself, to the sheet
     * constructors. REPORT_DEVICE serves both device pickers, so both receive the same key string.
     * The date and time pickers use the literal tag "FORM_SELECT_DATE", which equals one
     * constant's name but is not taken from it.
     */
    enum class FormFieldKey {
        REPORT_DEVICE,
        FORM_SELECT_DATE,
        FORM_DOCUMENT_TYPE,
        FORM_REMINDER_TYPE,
        FORM_DEPARTMENT_TYPE,
        FORM_SELECT_LICENSE_RANK,
        FORM_SELECT_ACCOUNT
    }

    /**
     * Handle to show the date picker to select data filter
     */
    override fun openDatePicker(
        activity: FragmentActivity, titleResourceId: Int, currentMillis: Long,
        callback: (Long) -> Unit
    ) {
        // MaterialDatePicker.Builder.datePicker() gives a single-date picker whose selection is a
        // Long in epoch milliseconds. currentMillis therefore preselects that day, and the same
        // unit comes back in the callback.
        val builder = MaterialDatePicker.Builder.datePicker()
            .setSelection(currentMillis)
            .setTitleText(titleResourceId)

        val datePicker = builder.build()
        // Registered only for the confirm button. Cancelling, pressing back or tapping outside
        // closes the dialog without calling callback, so the caller keeps its previous value.
        datePicker.addOnPositiveButtonClickListener { millis ->
            callback.invoke(millis as Long)
        }

        // Only the activity's own fragment manager is used, so a picker opened from a child
        // fragment still lives at activity level.
        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()

        // Removing an earlier dialog with this tag, in the same transaction that adds the new one,
        // keeps at most one dialog under the tag. The time picker below uses the same tag, so each
        // replaces the other.
        val prev = fragmentManager.findFragmentByTag("FORM_SELECT_DATE")
        if (prev != null) {
            transaction.remove(prev)
        }

        // Puts the remove and the add into one back stack entry. A DialogFragment shown through a
        // back-stacked transaction pops that entry when it is dismissed.
        transaction.addToBackStack(null)

        // Show the new date picker dialog
        datePicker.show(transaction, "FORM_SELECT_DATE")
    }

    /**
     * Handle to show device picker (single select)
     */
    override fun showDevicePickerSingle(
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        // Follows the same remove, back stack and show sequence as openDatePicker. A new sheet is
        // built on every call, so the listener and filter of this call always apply.
        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()
        // This lookup tag must stay equal to the tag given to show below; otherwise the old sheet
        // would not be found and two sheets could stack.
        val prev = fragmentManager.findFragmentByTag("DevicePickerSingleBottomSheetFragment")
        if (prev != null) {
            transaction.remove(prev)
        }

        transaction.addToBackStack(null)
        // Show the new DevicePickerSingleBottomSheetFragment dialog
        val deviceSelectBottomSheetFragment = DevicePickerSingleBottomSheetFragment(
            listener,
            FormFieldKey.REPORT_DEVICE.name,
            includeSubAccount,
            deviceFilterParameter
        )
        // show adds the sheet under the tag and commits the transaction, so nothing can be added
        // to this transaction after this line.
        deviceSelectBottomSheetFragment.show(transaction, "DevicePickerSingleBottomSheetFragment")
    }

    /**
     * Handle to show device picker (multi select)
     */
    override fun showDevicePickerMulti(
        activity: FragmentActivity,
        listener: DevicePickerMultiBottomSheetFragment.DevicePickerMultiListener,
        startListDevices: List<DeviceDetail>,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()
        // This tag differs from the class name but matches the one given to show below, so both
        // must change together.
        val prev = fragmentManager.findFragmentByTag("DeviceMultiPickerBottomSheetFragment")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)

        // Show the new DevicePickerMultiBottomSheetFragment dialog
        val deviceMultiSelectBottomSheetFragment = DevicePickerMultiBottomSheetFragment(
            listener,
            FormFieldKey.REPORT_DEVICE.name,
            startListDevices,
            includeSubAccount,
            deviceFilterParameter
        )
        // startListDevices is handed to the new sheet as given, together with the same
        // REPORT_DEVICE key the single picker uses.
        deviceMultiSelectBottomSheetFragment.show(transaction, "DeviceMultiPickerBottomSheetFragment")
    }

    /**
     * Handle to show document type picker
     */
    override fun openDocumentTypePicker(
        activity: FragmentActivity,
        listener: DocumentTypePickerDialogListener
    ) {
        // The document type, reminder type and department pickers all follow the
        // openDevicePickerSingle sequence, each with its own tag and FormFieldKey name.
        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("DocumentTypePickerBottomSheetFragment")
        if (prev != null) {
            transaction.remove(prev)
        }

        transaction.addToBackStack(null)
        // Show the new DocumentTypePickerBottomSheetFragment dialog
        val documentTypePickerBottomSheetFragment = DocumentTypePickerBottomSheetFragment(
            listener,
           FormFieldKey.FORM_DOCUMENT_TYPE.name
        )
        documentTypePickerBottomSheetFragment.show(transaction, "DocumentTypePickerBottomSheetFragment")
    }

    /**
     * Handle to show reminder type picker
     */
    override fun openReminderTypePicker(
        activity: FragmentActivity,
        listener: ReminderTypePickerDialogListener
    ) {
        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("ReminderTypePickerBottomSheetFragment")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        // Show the new ReminderTypePickerBottomSheetFragment dialog
        val reminderTypePickerBottomSheetFragment = ReminderTypePickerBottomSheetFragment(
            listener,
            FormFieldKey.FORM_REMINDER_TYPE.name
        )
        // The sheet is new on each call, so anything chosen in a previously open reminder sheet is
        // dropped along with it.
        reminderTypePickerBottomSheetFragment.show(transaction, "ReminderTypePickerBottomSheetFragment")
    }

    /**
     * Handle to show department picker
     */
    override fun openDepartmentPicker(
        activity: FragmentActivity,
        listener: DepartmentTypePickerDialogListener
    ) {
        // Only the tag and the FORM_DEPARTMENT_TYPE key differ from the reminder helper above.
        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("DepartmentPickerBottomSheetFragment")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        // Show the new DepartmentPickerBottomSheetFragment dialog
        val departmentPickerBottomSheetFragment = DepartmentPickerBottomSheetFragment(
            listener,
            FormFieldKey.FORM_DEPARTMENT_TYPE.name
        )
        departmentPickerBottomSheetFragment.show(transaction, "DepartmentPickerBottomSheetFragment")
    }

    /**
     * Handle to show the timer picker to select data filter
     */
    override fun openTimePicker(
        activity: FragmentActivity, titleResourceId: Int, currentMillis: Long,
        callback: (hour: Int, min: Int) -> Unit
    ) {
        // Calendar.getInstance uses the device's default time zone, so the hour and minute are
        // local. For example, with currentMillis 0 on a device at UTC+7, currentHour is 7 and
        // currentMinute is 0.
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = currentMillis

        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        // CLOCK_24H makes the preset hour a 0–23 value, exactly as read from HOUR_OF_DAY, with no
        // AM/PM conversion.
        val picker =
            MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).setHour(currentHour)
                .setMinute(currentMinute).setTitleText(titleResourceId).build()

        // The hour and minute are read from the picker when confirm is pressed, so the callback
        // gets the user's final choice rather than the preset. Only hour and minute are returned;
        // the day of currentMillis is not.
        picker.addOnPositiveButtonClickListener {
            val hour = picker.hour
            val minute = picker.minute
            callback.invoke(hour, minute)
        }

        val fragmentManager = activity.supportFragmentManager
        var transaction = fragmentManager.beginTransaction()

        // Uses the same tag as openDatePicker, so an open date picker is removed when the time
        // picker opens, and the reverse.
        val prev = fragmentManager.findFragmentByTag("FORM_SELECT_DATE")
        if (prev != null) {
            transaction.remove(prev)
        }

        transaction.addToBackStack(null)

        // Show the new time picker dialog
        picker.show(transaction, "FORM_SELECT_DATE")
    }

    /**
     * Handle to show the license rank picker
     */
    override fun openLicenseRankPicker(
        activity: FragmentActivity,
        listener: LicenseRankDialogListener
    ) {
        // Unlike the helpers above, this transaction is not added to the back stack, and an
        // existing sheet is reused instead of replaced.
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // The as? cast turns a missing fragment, or one under this tag that is not a
        // BottomSheetDialogFragment, into null, which leads to a new sheet.
        val prev =
            activity.supportFragmentManager.findFragmentByTag("LicenseRankModalBottomSheetFragment") as? BottomSheetDialogFragment

        if (prev != null) {
            fragmentTransaction.remove(prev)
        }

        // When a sheet already exists, the same instance is removed and shown again in this
        // transaction. The listener passed to this call is not given to it, so it keeps the one it
        // was built with.
        if (prev != null) {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "LicenseRankModalBottomSheetFragment")
        } else {
            // Only on this path do the listener and the FORM_SELECT_LICENSE_RANK key reach a
            // sheet.
            val genderPickerBottomSheet =
                LicenseRankPickerModalBottomSheetFragment(
                    listener,
                    FormFieldKey.FORM_SELECT_LICENSE_RANK.name
                )
            genderPickerBottomSheet.show(fragmentTransaction, "LicenseRankModalBottomSheetFragment")
        }
    }

    /**
     * Handle to show enum picker
     */
    override fun openEnumPicker(
        activity: FragmentActivity,
        listener: EnumPickerDialogListener,
        enumPickerType: EnumPickerType,
        resultKey: String?
    ) {
        // Logs the listener and the result key at debug level before anything is shown.
        LogHelper.logDebug(this::class.java, "openPaymentMethodPicker: listener: $listener, resultKey: $resultKey")
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("EnumPickerModalBottomSheetFragment") as? BottomSheetDialogFragment

        // A null resultKey becomes an empty string for the new sheet. setItems is called before
        // show, so the items are set on the instance before the transaction is committed.
        if (prev == null) {
            val enumPicker = EnumPickerModalBottomSheetFragment(
                listener,
                resultKey ?: ""
            )
            enumPicker.setItems(enumPickerType)
            enumPicker.show(fragmentTransaction, "EnumPickerModalBottomSheetFragment")
            return
        }else{
            // Re-showing the existing sheet ignores this call's listener, enumPickerType and
            // resultKey; the sheet keeps what it was created with.
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "EnumPickerModalBottomSheetFragment")
        }
    }

    /**
     * Handle to show item picker
     */
    override fun openItemPicker(
        fragmentManager: FragmentManager,
        itemPickerType: ItemPickerType,
        resultKey: String?
    ) {
        // Takes a FragmentManager rather than an activity, so the caller chooses which manager
        // owns the sheet, such as a child fragment's.
        val fragmentTransaction = fragmentManager.beginTransaction()
        val prevModalBottomSheet =
            fragmentManager.findFragmentByTag("ItemPickerModalBottomSheetFragment") as? BottomSheetDialogFragment

        if (prevModalBottomSheet == null) {
            val modalBottomSheet = ItemPickerModalBottomSheetFragment()
            // No listener is passed. setType receives the picker type and the possibly null
            // resultKey before show commits.
            modalBottomSheet.setType(itemPickerType, resultKey)
            modalBottomSheet.show(fragmentTransaction, "ItemPickerModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prevModalBottomSheet)
            // An existing sheet keeps its earlier type and key; the itemPickerType and resultKey
            // of this call are not applied.
            prevModalBottomSheet.show(fragmentTransaction, "ItemPickerModalBottomSheetFragment")
        }
    }

    /**
     * Handle to show multi item picker
     */
    override fun openItemMultiPicker(
        fm: FragmentManager,
        extraData: ItemMultiPickerTypeWrapper,
    ) {
        // Uses the same reuse pattern as openItemPicker, with one wrapper object carrying all
        // setup data.
        val fragmentTransaction = fm.beginTransaction()
        val prevModalBottomSheet =
            fm.findFragmentByTag("ItemMultiPickerModalBottomSheetFragment") as? BottomSheetDialogFragment

        if (prevModalBottomSheet == null) {
            val modalBottomSheet = ItemMultiPickerModalBottomSheetFragment()
            modalBottomSheet.setTypeWrapper(extraData)
            modalBottomSheet.show(fragmentTransaction, "ItemMultiPickerModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prevModalBottomSheet)
            // extraData reaches only a newly created sheet; a re-shown sheet keeps the wrapper it
            // was first given.
            prevModalBottomSheet.show(fragmentTransaction, "ItemMultiPickerModalBottomSheetFragment")
        }
    }

    /**
     * Handle to show tracking share detail
     */
    override fun openTrackingShareDetail(
        fm: FragmentManager,
    ) {
        // The FragmentManager overload of show is used here, and it creates and commits its own
        // transaction, so fragmentTransaction is committed only on the reuse path.
        val fragmentTransaction = fm.beginTransaction()
        val prev =
            fm.findFragmentByTag("TrackingShareDetailModalBottomSheetFragment") as? BottomSheetDialogFragment

        if (prev == null) {
            val trackingShareDetailModalBottomSheetFragment = TrackingShareDetailModalBottomSheetFragment()
            trackingShareDetailModalBottomSheetFragment.show(
                fm,
                "TrackingShareDetailModalBottomSheetFragment"
            )
            return
        }else{
            fragmentTransaction.remove(prev)
            // The removal is committed on its own before show adds the same instance back in a
            // second transaction. Both commits are queued and run in that order on the main
            // thread.
            fragmentTransaction.commit()
            prev.show(fm, "TrackingShareDetailModalBottomSheetFragment")
        }
    }

    /**
     * Show service package picker
     */
    override fun openServicePackagePicker(
        activity: FragmentActivity,
        listener: ServicePackageDialogListener,
        resultKey: String?
    ) {
        // Uses the same reuse pattern as the enum picker: a new sheet is built only when none is
        // found under the tag; otherwise the existing instance is re-shown with its original
        // listener and key.
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("ServicePackageModalBottomSheetFragment") as? BottomSheetDialogFragment

        if (prev == null) {
            val servicePackagePicker = ServicePackagePickerModalBottomSheetFragment(
                listener,
                resultKey ?: ""
            )
            // A null resultKey was turned into an empty string for this sheet, unlike
            // openDriverPicker, which passes it on unchanged.
            servicePackagePicker.show(fragmentTransaction, "ServicePackageModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "ServicePackageModalBottomSheetFragment")
        }
    }

    /**
     * Show driver picker
     */
    override fun openDriverPicker(
        activity: FragmentActivity,
        listener: DriverDialogListener,
        resultKey: String?
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("DriverModalBottomSheetFragment") as? BottomSheetDialogFragment

        if (prev == null) {
            // resultKey is passed as given, including null.
            val driverPicker = DriverPickerModalBottomSheetFragment(
                listener,
                resultKey
            )
            driverPicker.show(fragmentTransaction, "DriverModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "DriverModalBottomSheetFragment")
        }
    }

    /**
     * Show switch account bottom sheet
     */
    override fun showSwitchAccountBottomSheet(
        activity: FragmentActivity,
        listener: AccountClickedListener,
        resultKey: String
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("SwitchAccountModalBottomSheetFragment") as? BottomSheetDialogFragment

        // resultKey is non-null in this signature, so no fallback value is applied.
        if (prev == null) {
            val switchAccountBottomSheet = SwitchAccountModalBottomSheet(
                listener,
                resultKey
            )
            switchAccountBottomSheet.show(fragmentTransaction, "SwitchAccountModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "SwitchAccountModalBottomSheetFragment")
        }
    }

    /**
     * Show forgot password bottom sheet
     */
    override fun showForgotPasswordBottomSheet(
        activity: FragmentActivity
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("ForgotPasswordModalBottomSheetFragment") as? BottomSheetDialogFragment
        // No listener or key is passed; the sheet is built with its no-argument constructor.
        if (prev == null) {
            val forgotPasswordBottomSheet = ForgotPasswordModalBottomSheet()
            forgotPasswordBottomSheet.show(fragmentTransaction, "ForgotPasswordModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "ForgotPasswordModalBottomSheetFragment")
        }
    }

    /**
     * Show app privacy bottom sheet
     */
    override fun showAppPrivacyBottomSheet(
        activity: FragmentActivity
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("AppPrivacyModalBottomSheetFragment") as? BottomSheetDialogFragment
        // Works like showForgotPasswordBottomSheet, under its own tag.
        if (prev == null) {
            val privacyBottomSheet = AppPrivacyModalBottomSheet()
            privacyBottomSheet.show(fragmentTransaction, "AppPrivacyModalBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "AppPrivacyModalBottomSheetFragment")
        }
    }

    /**
     * Open date range picker bottom sheet
     */
    override fun openDateRangePicker(
        activity: FragmentActivity,
        listener: DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
        resultKey: String?
    ) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val prev =
            activity.supportFragmentManager.findFragmentByTag("DateRangePickerBottomSheetFragment") as? BottomSheetDialogFragment
        // The tag differs from the class name, but the lookup and show use the same literal. A
        // null resultKey is passed to the new sheet unchanged.
        if (prev == null) {
            val dateRangePicker = DateRangePickerModalBottomSheet(
                listener,
                resultKey
            )
            dateRangePicker.show(fragmentTransaction, "DateRangePickerBottomSheetFragment")
            return
        } else {
            fragmentTransaction.remove(prev)
            prev.show(fragmentTransaction, "DateRangePickerBottomSheetFragment")
        }
    }
}
