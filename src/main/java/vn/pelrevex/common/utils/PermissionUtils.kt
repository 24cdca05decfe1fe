/*
 * Runtime permissions: checks them, asks for the missing ones, and opens the app's system
 * settings. askForPermission runs the action at once when the permission is held; otherwise it asks
 * for it and returns REQUEST_CODE_PERMISSION, or PERMISSION_DENIED_FOREVER (-1) when the user has
 * already refused it in this run without the system offering to ask again, which means it can only
 * be granted in the settings. The action does not run after the user answers; the user repeats the
 * step.
 */
package vn.pelrevex.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    const val REQUEST_CODE_PERMISSION = 1000
    const val PERMISSION_GRANTED = 0
    const val PERMISSION_DENIED_FOREVER = -1

    // Permissions asked for in this run, to tell a permanent refusal from a first request.
    private val askedPermissions = mutableSetOf<String>()

    /**
     * Told whether all the permissions checked are held; the missing ones have been asked for.
     */
    interface IPermissionsResult {
        fun onPermissionsGranted()

        fun onPermissionsDenied(deniedPermissions: List<String>)
    }

    fun checkPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun askForPermission(
        activity: Activity,
        permission: String,
        onGranted: ((String) -> Unit)? = null
    ): Int {
        if (checkPermissionGranted(activity, permission)) {
            onGranted?.invoke(permission)
            return PERMISSION_GRANTED
        }
        if (permission in askedPermissions &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        ) {
            return PERMISSION_DENIED_FOREVER
        }
        askedPermissions.add(permission)
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE_PERMISSION)
        return REQUEST_CODE_PERMISSION
    }

    /**
     * Asks to post notifications (needed from Android 13).
     */
    fun askForNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askForPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    fun checkPermissions(activity: Activity, permissions: Array<String>, result: IPermissionsResult) {
        val denied = permissions.filterNot { checkPermissionGranted(activity, it) }
        if (denied.isEmpty()) {
            result.onPermissionsGranted()
            return
        }
        askedPermissions.addAll(denied)
        ActivityCompat.requestPermissions(activity, denied.toTypedArray(), REQUEST_CODE_PERMISSION)
        result.onPermissionsDenied(denied)
    }

    fun showSystemSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
