/*
 * Implements BaseDeviceHandler for device screens: it builds the action lists a device menu
 * offers, turns a chosen action into a menu callback or a Google Maps intent, and shows the
 * dialogs around command sending. The list builders filter by app style, permissions, the device's
 * defence field and the camera vendor, and handleDeviceAction later consumes the same
 * DeviceActionType values. Defence commands go through a confirmation dialog when the device is
 * online, and otherwise fall back to handleSendSMSAction, which offers to open the SMS composer
 * addressed to the device's SIM number. The remaining methods open bottom sheets, each found again
 * by a fixed fragment tag so an open copy can be removed or reused. The class holds no fields, so
 * every call works only from its arguments and static helpers.
 */
package vn.pelrevex.feature.share.handler

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale

import vn.pelrevex.common.R
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.dialog.AppDialogHandlerListener
import vn.pelrevex.common.dialog.model.DialogContent
import vn.pelrevex.common.listeners.DeviceTrackingViewActions
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.action.DeviceActionType
import vn.pelrevex.common.models.menu.MenuType
import vn.pelrevex.common.toast.ToastHelper
import vn.pelrevex.common.utils.AlertDialogHelper
import vn.pelrevex.common.utils.AppHelper
import vn.pelrevex.common.utils.CameraConfigHelper
import vn.pelrevex.common.utils.DeviceActionHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceTypeHelper
import vn.pelrevex.common.utils.MapUtility
import vn.pelrevex.common.utils.PermissionHelper
import vn.pelrevex.common.utils.QuickCommandHelper
import vn.pelrevex.common.utils.RegexHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.command.CommandResponseStatus
import vn.pelrevex.domain.models.command.QuickCommand
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.domain.models.device.VehicleStatus
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.domain.models.driver.VehicleDriver
import vn.pelrevex.domain.models.permission.GpsPermission
import vn.pelrevex.feature.share.bottomSheet.modal.deviceIcon.DeviceIconModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceMarkerPicker.DeviceMarkerPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceStatus.DeviceStatusPickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.devicePicker.devicePickerSingle.DevicePickerSingleBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.deviceType.DeviceTypePickerBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.driverDetail.DriverDetailModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.govAlertDevices.GovAlertDeviceBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.scanImei.ScanImeiModalBottomSheet
import vn.pelrevex.feature.share.bottomSheet.modal.timeZone.TimeZoneModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userRole.UserRoleModalBottomSheetFragment
import vn.pelrevex.feature.share.bottomSheet.modal.userTree.UserTreeModalBottomSheetFragment

class BaseDeviceHandlerImpl : BaseDeviceHandler {
    /**
     * Shows a one-button dialog that reports how a command send ended; the OK button only cancels
     * the dialog, and nothing is passed back to the caller.
     */
    override fun handleCommandSendResult(context: Context, result: CommandResponseStatus, command: QuickCommand?) {
        LogHelper.logDebug(javaClass, "handleCommandSendResult: $result")
        // Only the two defence commands get a specific title; any other command, including a null
        // one, falls to the generic notice title.
        val title = when (command) {
            QuickCommand.TURN_ON_DEFENCE -> R.string.command_turn_on_defence
            QuickCommand.TURN_OFF_DEFENCE -> R.string.command_turn_off_defence
            else -> R.string.common_notice
        }
        // Only SENT_WITHOUT_ACK and SENT_WITH_ACKED count as sent; every other status value shows
        // the failure message.
        val msg = when (result) {
            CommandResponseStatus.SENT_WITHOUT_ACK -> R.string.command_send_only
            CommandResponseStatus.SENT_WITH_ACKED -> R.string.command_send_success
            else -> R.string.command_send_failed
        }

        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.common_ok) { di: DialogInterface, _: Int ->
                di.cancel()
            }
            .show()
    }

    /**
     * The callback is only handed to the dialogs, so it runs through a dialog and is never called
     * when no dialog is shown.
     */
    override fun handleDeviceExpiredWarning(
        context: Context,
        device: Device,
        callback: () -> Unit
    ) {
        // The status text is matched against enum constant names after upper-casing, so "expired"
        // matches EXPIRED; a null status or unknown text gives null and falls to the
        // remaining-days check.
        val status = VehicleStatus.values().find { it.name == device.status?.uppercase() }
        if (status == VehicleStatus.EXPIRED) {
            AppHelper.showDeviceExpiredDialog(context) { callback() }
        } else {
            val remainingDays = DeviceHelper.getServiceRemainingDays(device)
            // Unknown remaining days default to 999 and so never warn; 30 warns and 31 does not,
            // and zero or negative values also warn when the status is not EXPIRED.
            if ((remainingDays ?: 999L) <= 30L) {
                AppHelper.showSoonExpiredWarningDialog(context, device) { callback() }
            }
        }
    }

    /**
     * Asks the user to confirm a quick geofence around the device's current position and hands
     * that position to the callback only when OK is pressed.
     */
    override fun handleCreateFence(context: Context, device: Device?, callback: (LatLng) -> Unit) {
        // With no device or no position for it the method returns before any dialog is built.
        val position = MapUtility.getLatLng(device) ?: return
        val message =
            String.format(context.resources.getString(R.string.geo_fence_create_quick), device?.name)
        MaterialAlertDialogBuilder(context)
            .setTitle("")
            .setMessage(message)
            .setNegativeButton(R.string.common_cancel, fun(dialog: DialogInterface, _: Int) {
                dialog.cancel()
            })
            .setPositiveButton(R.string.common_ok, fun(_: DialogInterface, _: Int) {
                callback(position)
            })
            .show()
    }

    /**
     * Returns a new mutable list on every call, so callers may add to it without affecting later
     * calls.
     */
    override fun getBasicActions(): MutableList<DeviceActionType> {
        return when (ThemeHelper.getAppStyle()) {
            // These four styles get ROUTES ahead of basic playback; every other style gets basic
            // playback alone.
            AppStyle.ADVANCED, AppStyle.GALAXY, AppStyle.PROFESSIONAL, AppStyle.ULTIMATE ->
                mutableListOf(
                    DeviceActionType.ROUTES,
                    DeviceActionType.PLAYBACK_BASIC
                )
            else -> mutableListOf(
                DeviceActionType.PLAYBACK_BASIC
            )
        }
    }

    override fun getExtendedActions(): MutableList<DeviceActionType> {
        // In either branch the list starts with the same four actions in the same order.
        val actions: MutableList<DeviceActionType> = when (ThemeHelper.getAppStyle()) {
            AppStyle.ADVANCED, AppStyle.GALAXY, AppStyle.PROFESSIONAL, AppStyle.ULTIMATE ->
                mutableListOf(
                    DeviceActionType.INFO,
                    DeviceActionType.NOTIFICATION,
                    DeviceActionType.DIRECTION,
                    DeviceActionType.STREET_VIEW
                )
            else -> mutableListOf(
                DeviceActionType.INFO,
                DeviceActionType.NOTIFICATION,
                DeviceActionType.DIRECTION,
                DeviceActionType.STREET_VIEW
            )
        }
        // COMMAND is appended last, and only when the user holds the command-management
        // permission.
        if (PermissionHelper.hasPermission(GpsPermission.role_manage_command)) {
            actions.add(DeviceActionType.COMMAND)
        }
        return actions
    }

    /**
     * A device supports defence when its defence value is zero or more; null is treated as -1, so
     * it yields an empty list. For example defence = 0 gives both TURN_ON_DEFENCE and
     * TURN_OFF_DEFENCE, while null gives none.
     */
    override fun getDefenceActions(device: Device): MutableList<DeviceActionType> {
        val hasDefence = (device.defence ?: -1) >= 0
        val defenceActions = mutableListOf<DeviceActionType>()
        if (hasDefence) {
            defenceActions.add(DeviceActionType.TURN_ON_DEFENCE)
            defenceActions.add(DeviceActionType.TURN_OFF_DEFENCE)
        }
        return defenceActions
    }

    /**
     * Builds the camera-related actions in the order photo history, livestream, video history,
     * each gated by its own permission, so the result holds at most three entries.
     */
    override fun getCameraActions(cameras: List<Camera>): List<DeviceActionType> {
        LogHelper.logDebug(javaClass, "updateCameraActions ${cameras.size}")
        val actions = mutableListOf<DeviceActionType>()
        // An empty camera list returns before any permission is checked.
        if (cameras.isEmpty()) {
            return emptyList()
        }
        if (PermissionHelper.hasPermission(GpsPermission.role_manage_camera_photo)) {
            actions.add(DeviceActionType.PHOTO_HISTORY)
        } else {
            LogHelper.logDebug(javaClass, "No photo history permission.")
        }
        if (PermissionHelper.hasPermission(GpsPermission.role_map_live_camera)) {
            // The vendor checks run in the order CMSV, STREAMAX, JIMI and the first match wins, so
            // a list that matches more than one vendor gets only the first vendor's livestream
            // action.
            if (CameraConfigHelper.isCMSVCamera(cameras)) {
                actions.add(DeviceActionType.LIVESTREAM_CMSV)
            } else if (CameraConfigHelper.isSTREAMAXCamera(cameras)) {
                actions.add(DeviceActionType.LIVESTREAM_STREAMAX)
            } else if (CameraConfigHelper.isJIMICamera(cameras)) {
                actions.add(DeviceActionType.LIVESTREAM_JIMI)
            } else {
                LogHelper.logDebug(javaClass, "No video camera found.")
            }
        } else {
            LogHelper.logDebug(javaClass, "No video livestream permission.")
        }
        if (PermissionHelper.hasPermission(GpsPermission.role_manage_camera_playback)) {
            // The same vendor order decides which video history action is added, independently of
            // whether the livestream permission was granted.
            if (CameraConfigHelper.isCMSVCamera(cameras)) {
                actions.add(DeviceActionType.VIDEO_HISTORY_CMSV)
            } else if (CameraConfigHelper.isSTREAMAXCamera(cameras)) {
                actions.add(DeviceActionType.VIDEO_HISTORY_STREAMAX)
            } else if (CameraConfigHelper.isJIMICamera(cameras)) {
                actions.add(DeviceActionType.VIDEO_HISTORY_JIMI)
            } else {
                LogHelper.logDebug(javaClass, "No video camera found.")
            }
        } else {
            LogHelper.logDebug(javaClass, "No video playback permission.")
        }
        return actions
    }

    /**
     * Shows a cancel/OK dialog and starts navigation to the given position only when OK is chosen.
     */
    override fun handleDirectionButtonClick(context: Context, position: LatLng) {
        val message = context.resources.getString(R.string.action_direction_google_maps_tip)
        val dialog = AlertDialogHelper.createAlertDialog(context,
            R.string.action_direction_google_maps,
            message,
            R.string.common_cancel,
            R.string.common_ok,
            { findBestRouteToVehicle(context, position) }
        )
        dialog.show()
    }

    /**
     * Same confirmation flow as the direction dialog, but OK opens Street View at the given
     * position.
     */
    override fun handleStreetViewButtonClick(context: Context, position: LatLng) {
        val message = context.resources.getString(R.string.action_street_view_google_maps_tip)
        val dialog = AlertDialogHelper.createAlertDialog(
            context,
            R.string.action_direction_google_maps,
            message,
            R.string.common_cancel,
            R.string.common_ok,
            { openStreetView(context, position) }
        )
        dialog.show()
    }

    /**
     * Builds a Google Maps Street View URL and sends it only to the Google Maps app package.
     */
    private fun openStreetView(context: Context, position: LatLng) {
        try {
            val lat: Double = position.latitude
            val lon: Double = position.longitude
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device language,
            // and %f prints six decimals, so latitude 21.0285 becomes "21.028500".
            val url = String.format(
                Locale.ENGLISH, "http://maps.google.com/maps?q=&layer=c&cbll=%f,%f",
                lat, lon
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Limiting the intent to one package means it fails when that app is missing rather
            // than offering another handler.
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, for example ActivityNotFoundException when the Maps app is absent, is
            // passed to SentryHelper.capture and the user sees nothing.
            SentryHelper.capture(e)
        }
    }

    /**
     * Opens Google Maps with the vehicle position as the destination address, with the same
     * package restriction and error handling as openStreetView.
     */
    private fun findBestRouteToVehicle(context: Context, location: LatLng) {
        try {
            val lat: Double = location.latitude
            val lon: Double = location.longitude
            // The coordinates are formatted with Locale.ENGLISH and six decimals, as in
            // openStreetView.
            val url = String.format(
                Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)",
                lat, lon, ""
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
    }

    /**
     * Looks up the SMS text for this device type and command; when none exists the user gets a
     * notice, otherwise a dialog that offers to send it by SMS.
     */
    override fun handleSendSMSAction(context: Context, device: Device, command: QuickCommand) {
        val title = context.resources.getString(QuickCommandHelper.getTitleResourceId(command))
        // device.type.toString() on a null type yields the text "null", which is then passed to
        // the lookup.
        val smsContent = DeviceTypeHelper.getSMSCommand(device.type.toString(), command.content)
        // Null and empty SMS text are both treated as no SMS support for this device type.
        if (smsContent.isNullOrEmpty()) {
            val msg = context.resources.getString(R.string.command_send_unavailable)
            AlertDialogHelper.showNoticeDialog(context, msg)
        } else {
            handleSendSMSForOfflineDevice(context, title, smsContent, device)
        }

    }

    /**
     * Explains that the command cannot be sent directly and offers to open the SMS composer;
     * cancel only closes the dialog.
     */
    private fun handleSendSMSForOfflineDevice(
        context: Context, title: String, smsContent: String,
        device: Device
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(R.string.command_send_unavailable_try_sms)
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(R.string.common_send_sms_now) { _, _ ->
                composeSmsMessage(context, smsContent, device)
            }
            .show()
    }

    /**
     * Validates and normalises the device's SIM number, then opens the SMS app with the recipient
     * and body filled in; the message is not sent automatically.
     */
    private fun composeSmsMessage(context: Context, content: String, device: Device?) {
        // A missing device or SIM number becomes an empty string, which then goes through the same
        // validity check.
        var simno = device?.simno ?: ""
        // An invalid number shows a centred toast and stops before any intent is built.
        if (!RegexHelper.isValidPhoneNumber(simno)) {
            ToastHelper.showToastMessageCenter(
                context,
                R.string.warning_device_sim_no_invalid
            )
            return
        }

        // A +84 number with a leading 0 after the country code loses that 0, for example
        // "+840912345678" becomes "+84912345678"; other +84 numbers are kept as they are.
        if (simno.startsWith("+84")) {
            if (simno.startsWith("+840", true)) {
                simno = "+84" + simno.substring(4)
            }
        } else if (!simno.startsWith("+") && !simno.startsWith("0", true) && simno.length < 10) {
            simno = "0$simno"
        }
        // Checked again after normalisation, so an empty result still shows the invalid-number
        // toast rather than opening the composer.
        if (simno.isEmpty()) {
            ToastHelper.showToastMessageCenter(
                context,
                R.string.warning_device_sim_no_invalid
            )
            return
        }

        try {
            // ACTION_SENDTO with an smsto: URI targets SMS apps, and the sms_body extra fills the
            // message text.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                val phoneUri = Uri.parse("smsto:$simno")
                data = phoneUri
                putExtra("sms_body", content)
            }
            context.startActivity(intent)
        } catch (throwable: Throwable) {
            // A failure to start the composer is passed to SentryHelper.capture and the user sees
            // no message.
            SentryHelper.capture(throwable)
        }
    }

    /**
     * Shows a confirmation whose message depends on the command; positiveAction runs only on OK.
     * The device argument is not read here.
     */
    override fun sendDefenceCommand(
        context: Context,
        device: Device,
        command: QuickCommand,
        positiveAction: () -> Unit
    ) {
        val messageResId = QuickCommandHelper.getMessageHintStringId(command)
        val message = context.resources.getString(messageResId)

        val dialog = AlertDialogHelper.createAlertDialog(context,
            R.string.action_defence_setting,
            message,
            R.string.common_cancel,
            R.string.common_ok,
            { positiveAction() }
        )
        dialog.show()
    }

    /**
     * Online devices get an "are you sure" confirmation that runs the callback on OK; offline
     * devices skip the callback and go to the SMS fallback for the matching command.
     */
    override fun handleDefenceAction(
        context: Context,
        device: Device,
        isTurnOff: Boolean,
        callback: () -> Unit
    ) {
        if (device.isOnline()) {
            // The title resource comes from DeviceActionHelper for the current defence style,
            // picking the turn-off or turn-on text by isTurnOff.
            val title =
                if (isTurnOff) DeviceActionHelper.getTurnOffDefenceResourceId(ThemeHelper.getDefenceStyle()) else DeviceActionHelper.getTurnOnDefenceResourceId(
                    ThemeHelper.getDefenceStyle()
                )
            val message = context.resources.getString(R.string.common_are_you_sure)

            val dialog = AlertDialogHelper.createAlertDialog(
                context,
                title,
                message,
                R.string.common_cancel,
                R.string.common_ok,
                { callback() }
            )
            dialog.show()
        } else {
            // The callback is not called on this path; the only outcome is the SMS notice or the
            // SMS composer.
            if (isTurnOff) {
                handleSendSMSAction(context, device, QuickCommand.TURN_OFF_DEFENCE)
            } else {
                handleSendSMSAction(context, device, QuickCommand.TURN_ON_DEFENCE)
            }
        }
    }

    /**
     * Routes an action either to a menu callback or to a map dialog; menu actions need
     * viewActions, and when it is null they do nothing, while DIRECTION and STREET_VIEW work
     * without it.
     */
    override fun handleDeviceAction(
        device: Device,
        context: Context,
        action: DeviceActionType,
        viewActions: DeviceTrackingViewActions?
    ) {
        when (action) {
            DeviceActionType.TRACKING_BASIC -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_TRACKING_BASIC)
            DeviceActionType.TRACKING_ADVANCED -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_TRACKING_ADVANCED)
            DeviceActionType.TRACKING_PROFESSIONAL -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_TRACKING_PROFESSIONAL)
            DeviceActionType.PLAYBACK_BASIC -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_PLAYBACK_BASIC)
            DeviceActionType.PLAYBACK_ADVANCED -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_PLAYBACK_ADVANCED)
            DeviceActionType.INFO -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_INFO)
            DeviceActionType.COMMAND -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_COMMAND)
            DeviceActionType.NOTIFICATION -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_NOTIFICATION)
            DeviceActionType.ROUTES -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_ROUTES)
            // The JIMI and STREAMAX livestreams open the same menu, while CMSV has its own menu.
            DeviceActionType.LIVESTREAM_JIMI -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_LIVESTREAM)
            DeviceActionType.LIVESTREAM_STREAMAX -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_LIVESTREAM)
            DeviceActionType.LIVESTREAM_CMSV -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_LIVESTREAM_CMSV)
            // All three vendor video-history actions lead to one videos menu.
            DeviceActionType.VIDEO_HISTORY_STREAMAX -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_VIDEOS)
            DeviceActionType.VIDEO_HISTORY_JIMI -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_VIDEOS)
            DeviceActionType.VIDEO_HISTORY_CMSV -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_VIDEOS)
            DeviceActionType.PHOTO_HISTORY -> viewActions?.onClickDeviceMenu(MenuType.DEVICE_PHOTOS)
            DeviceActionType.DIRECTION -> run {
                // return@run leaves only this branch, so a device without a position simply shows
                // no dialog.
                val position = MapUtility.getLatLng(device) ?: return@run
                handleDirectionButtonClick(context, position)
            }
            DeviceActionType.STREET_VIEW -> run {
                val position = MapUtility.getLatLng(device) ?: return@run
                handleStreetViewButtonClick(context, position)
            }
            else -> LogHelper.logDebug(this.javaClass, "unknown action : $action")
        }
    }

    /**
     * Shows the user tree sheet under a fixed tag so later calls can find it; when a copy already
     * exists that copy is reused instead of creating a new sheet.
     */
    override fun showUserTreeBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: UserTreeModalBottomSheetFragment.UserTreeDialogListener
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag("UserTreeModalBottomSheetFragment")
        // A fragment stored under this tag that is not a BottomSheetDialogFragment is treated as
        // absent.
        val prev = prevFragment as? BottomSheetDialogFragment

        // Remove the fragment if it exists
        if (prev != null) {
            ft.remove(prev)
        } else {
            val modalBottomSheet = UserTreeModalBottomSheetFragment(listener, resultKey)
            // The back stack entry is added before show, because show commits the transaction.
            ft.addToBackStack("UserTreeModalBottomSheetFragment")
            // Create a bottom sheet fragment instance
            modalBottomSheet.show(ft, "UserTreeModalBottomSheetFragment")
            return
        }
        prev.show(ft, "UserTreeModalBottomSheetFragment")
        ft.addToBackStack("UserTreeModalBottomSheetFragment")
    }

    /**
     * Same find-or-create pattern as showUserTreeBottomSheet, using the user role sheet and its
     * own tag.
     */
    override fun showUserRoleBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: UserRoleModalBottomSheetFragment.UserRoleDialogListener
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag("UserRoleModalBottomSheetFragment")
        val prev = prevFragment as? BottomSheetDialogFragment

        // Remove the fragment if it exists
        if (prev != null) {
            ft.remove(prev)
        } else {
            val modalBottomSheet = UserRoleModalBottomSheetFragment(listener, resultKey)
            ft.addToBackStack("UserRoleModalBottomSheetFragment")
            // Create a bottom sheet fragment instance
            modalBottomSheet.show(ft, "UserRoleModalBottomSheetFragment")
            return
        }
        prev.show(ft, "UserRoleModalBottomSheetFragment")
        ft.addToBackStack("UserRoleModalBottomSheetFragment")
    }

    /**
     * Same find-or-create pattern as showUserTreeBottomSheet, using the time zone sheet and its
     * own tag.
     */
    override fun showTimeZoneBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: TimeZoneModalBottomSheetFragment.TimeZoneDialogListener
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag("TimeZoneModalBottomSheetFragment")
        val prev = prevFragment as? BottomSheetDialogFragment

        // Remove the fragment if it exists
        if (prev != null) {
            ft.remove(prev)
        } else {
            val modalBottomSheet = TimeZoneModalBottomSheetFragment(listener, resultKey)
            ft.addToBackStack("TimeZoneModalBottomSheetFragment")
            // Create a bottom sheet fragment instance
            modalBottomSheet.show(ft, "TimeZoneModalBottomSheetFragment")
            return
        }
        prev.show(ft, "TimeZoneModalBottomSheetFragment")
        ft.addToBackStack("TimeZoneModalBottomSheetFragment")
    }

    /**
     * Always creates a new device picker; any fragment already under the tag is removed in the
     * same transaction that shows the new one.
     */
    override fun showDevicePickerBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: DevicePickerSingleBottomSheetFragment.DevicePickerSingleListener,
        includeSubAccount: Boolean,
        deviceFilterParameter: DeviceFilterParameter
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        activity.supportFragmentManager.findFragmentByTag("DevicePickerSingleBottomSheetFragment")?.let {
            ft.remove(it)
        }

        // A null name adds an unnamed back stack entry, so back navigation can reverse this
        // transaction.
        ft.addToBackStack(null)
        // Create a bottom sheet fragment instance
        val modalBottomSheet =
            DevicePickerSingleBottomSheetFragment(listener, resultKey, includeSubAccount, deviceFilterParameter)
        modalBottomSheet.show(ft, "DevicePickerSingleBottomSheetFragment")
    }

    /**
     * Opens the driver detail sheet for the given driver, which may be null, with an optional save
     * listener.
     */
    override fun showDriverDetail(
        activity: FragmentActivity,
        driver: VehicleDriver?,
        listener: DriverDetailModalBottomSheetFragment.OnSaveDriverDoneListener?
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        // This is a hard cast, so a fragment of another type under this tag throws
        // ClassCastException rather than being treated as absent.
        val prevFragment = activity.supportFragmentManager.findFragmentByTag(
            "BottomSheetModalDriverDetail"
        ) as BottomSheetDialogFragment?

        // Remove the fragment if it exists
        if (prevFragment != null) {
            ft.remove(prevFragment)
            prevFragment.show(ft, "BottomSheetModalDriverDetail")
        } else {
            // Create a new instance of BottomSheetFragment
            val bottomSheetFragment =
                DriverDetailModalBottomSheetFragment(driver, listener)
            bottomSheetFragment.show(ft, "BottomSheetModalDriverDetail")
        }
    }

    /**
     * Shows a picker over the given devices, replacing any open picker with a new one built from
     * the current list.
     */
    override fun showDeviceMarkerPickerBottomSheet(
        activity: FragmentActivity,
        listener: DeviceMarkerPickerBottomSheetFragment.DeviceMarkerPickerListener,
        markerList: List<Device>
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        // Hard cast as in showDriverDetail: a fragment of another type under this tag throws.
        val prevFragment = activity.supportFragmentManager.findFragmentByTag(
            "DeviceMarkerPickerBottomSheetFragment"
        ) as BottomSheetDialogFragment?

        if (prevFragment != null) {
            ft.remove(prevFragment)
        }

        // Create a new instance of BottomSheetFragment
        val bottomSheetFragment =
            DeviceMarkerPickerBottomSheetFragment(
                listener,
                markerList
            )
        // Removal and show share one transaction, so the old sheet goes and the new one appears in
        // a single commit; no back stack entry is added.
        bottomSheetFragment.show(ft, "DeviceMarkerPickerBottomSheetFragment")
    }

    /**
     * Replaces any open device icon sheet with a new one bound to this listener and result key.
     */
    override fun openDeviceIconPicker(
        resultKey: String,
        activity: FragmentActivity,
        listener: DeviceIconModalBottomSheetFragment.DeviceIconDialogListener
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag(
            "DeviceIconModalBottomSheetFragment"
        ) as BottomSheetDialogFragment?
        if (prevFragment != null) {
            ft.remove(prevFragment)
        }
        val modalBottomSheet = DeviceIconModalBottomSheetFragment(listener, resultKey)
        modalBottomSheet.show(ft, "DeviceIconModalBottomSheetFragment")

    }

    /**
     * Replaces any open device type sheet with a new one bound to this listener and result key.
     */
    override fun openDeviceTypePicker(
        resultKey: String,
        activity: FragmentActivity,
        listener: DeviceTypePickerBottomSheetFragment.DeviceTypePickerListener
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag(
            "DeviceTypePickerBottomSheetFragment"
        ) as BottomSheetDialogFragment?
        if (prevFragment != null) {
            ft.remove(prevFragment)
        }
        val modalBottomSheet = DeviceTypePickerBottomSheetFragment(listener, resultKey)
        modalBottomSheet.show(ft, "DeviceTypePickerBottomSheetFragment")
    }

    /**
     * Replaces any open IMEI scan sheet with a new one; a fragment of another type under the tag
     * is ignored because of the safe cast.
     */
    override fun openScanImeiModalBottomSheet(
        resultKey: String,
        activity: FragmentActivity,
        listener: ScanImeiModalBottomSheet.ScanImeiListener
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag("ScanImeiModalBottomSheet")
        val prev = prevFragment as? BottomSheetDialogFragment

        // Remove the fragment if it exists
        if (prev != null) {
            ft.remove(prev)
        }
        val modalBottomSheet = ScanImeiModalBottomSheet(listener, resultKey)
        // Create a bottom sheet fragment instance
        modalBottomSheet.show(ft, "ScanImeiModalBottomSheet")
    }

    /**
     * Replaces any open government alert sheet with a new one built from the given dialog content;
     * the listener may be null.
     */
    override fun openGovAlertDeviceBottomSheet(
        resultKey: String,
        content: DialogContent.SentGovDialog,
        activity: FragmentActivity,
        listener: AppDialogHandlerListener?
    ) {
        val supportFragmentManager = activity.supportFragmentManager
        val ft = supportFragmentManager.beginTransaction()
        val prevFragment = activity.supportFragmentManager.findFragmentByTag("GovAlertDeviceBottomSheetFragment")
        val prev = prevFragment as? BottomSheetDialogFragment

        // Remove the fragment if it exists
        if (prev != null) {
            ft.remove(prev)
        }
        val modalBottomSheet = GovAlertDeviceBottomSheetFragment(resultKey, content, listener)
        // Create a bottom sheet fragment instance
        modalBottomSheet.show(ft, "GovAlertDeviceBottomSheetFragment")
    }

    /**
     * The sheet is shown in the given (child) fragment manager, so its listener is the fragment
     * that owns that manager; an open copy is closed first.
     */
    override fun openDeviceStatusPicker(fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(DeviceStatusPickerBottomSheetFragment.TAG) as? BottomSheetDialogFragment)
            ?.dismiss()
        DeviceStatusPickerBottomSheetFragment().show(fragmentManager, DeviceStatusPickerBottomSheetFragment.TAG)
    }
}
