/*
 * Holds the signed-in profile's permission codes in one process-wide list and answers feature
 * checks against it. parsePermissionFromProfile must run first: until then the list is empty and
 * every permission-based check returns false, and each later call replaces the whole list. Each
 * can/has method is a fixed lookup of one GpsPermission, except canWriteRfidCard, which depends
 * only on the app style from ThemeHelper.
 */
package vn.pelrevex.common.utils

import java.util.Locale

import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.common.appSetting.AppStyle
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.domain.models.permission.GpsPermission

class PermissionHelper {
    companion object {
        /**
         * Shared by every caller through the companion object; it is replaced on each parse, never
         * appended to.
         */
        private var permissions: List<String> = listOf()

        fun parsePermissionFromProfile(permissionStr: String) {
            LogHelper.logDebug(javaClass, "parsePermissionFromProfile: $permissionStr")
            val permissions = mutableListOf<String>()
            val permissionParts = permissionStr.split(",")
            if (permissionParts.isEmpty()) {
                this.permissions = permissions
                return
            }

            // Normalises each comma-separated entry to the GpsPermission type form, using the
            // default locale for lowercasing: for example "Device.View_Expired" becomes
            // "device_view_expired".
            this.permissions = permissionParts.map {
                it.lowercase(Locale.getDefault()).replace(".", "_")
            }
        }

        /**
         * Exact, case-sensitive string match against the permission's type.
         */
        fun hasPermission(permission: GpsPermission) = permissions.contains(permission.type)

        fun hasDistributorMenu() = this.hasPermission(GpsPermission.role_menu_distributor_manage)

        fun canViewExpiredDevice() = this.hasPermission(GpsPermission.role_device_view_expired)

        fun canViewNotification() = this.hasPermission(GpsPermission.role_device_action_notification)

        fun canSendCommand() = this.hasPermission(GpsPermission.role_manage_command)

        fun canManageDocument() = this.hasPermission(GpsPermission.role_document_manage)

        fun canManageRemind() = this.hasPermission(GpsPermission.role_manage_remind)

        fun canManageDownloadVideo() = this.hasPermission(GpsPermission.role_scheduled_download_manage)

        fun canManageDriver() = this.hasPermission(GpsPermission.role_manage_driver)

        /**
         * Ignores the parsed permissions; only the four listed app styles allow RFID card writing.
         */
        fun canWriteRfidCard(): Boolean = when (ThemeHelper.getAppStyle()) {
            AppStyle.ADVANCED,
            AppStyle.GALAXY,
            AppStyle.PROFESSIONAL,
            AppStyle.ULTIMATE -> true
            else -> false
        }

        fun canChangeServicePackage() = hasPermission(GpsPermission.role_payment_device_change_service)

        fun canMovePoint(): Boolean = this.hasPermission(GpsPermission.role_point_move)

        fun canMoveCard(): Boolean = this.hasPermission(GpsPermission.role_card_move)


        fun canAddDevice(): Boolean = this.hasPermission(GpsPermission.role_device_add)

        fun canChangeServiceExpirationDate(): Boolean = this.hasPermission(GpsPermission.role_payment_device_change_service_expire)
    }

}
