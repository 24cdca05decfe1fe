/*
 * Provides Play Store version helpers as extension functions: an asynchronous check against Play
 * Core's update info, a lookup of the installed version code, and a jump to the app's store page.
 * The check compares the store's available version code with getAppVersionCode. It reports through
 * one of two caller callbacks, which run later from the task listeners.
 */
package vn.pelrevex.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability

import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper

fun Context.checkNewVersionUpdate(
    onHasNewVersion: (versionCode: Int) -> Unit,
    onNoNewVersion: (() -> Unit)? = null
) {
    try {
        LogHelper.logDebug(this.javaClass, "check Has New Update Version")

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // onHasNewVersion runs only when an update is available and newer than the installed
        // build. For example, installed 41 and store 42 gives onHasNewVersion(42). A store code of
        // 41 or lower, no update, or a failed task all call onNoNewVersion.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                LogHelper.logDebug(this.javaClass, "Update is available")
                val currentVersionCode = getAppVersionCode()
                if (appUpdateInfo.availableVersionCode() > currentVersionCode) {
                    onHasNewVersion(appUpdateInfo.availableVersionCode())
                } else {
                    LogHelper.logDebug(this.javaClass, "Current version is the latest")
                    onNoNewVersion?.invoke()
                }
            } else {
                LogHelper.logDebug(this.javaClass, "No update available or not allowed.")
                onNoNewVersion?.invoke()
            }
        }.addOnFailureListener { exception ->
            LogHelper.logDebug(this.javaClass, "Error fetching update info: ${exception.message}")
            onNoNewVersion?.invoke()
        }
    } catch (e: Exception) {
        // An exception thrown while setting up the check is reported, and neither callback runs.
        SentryHelper.capture(e)
        LogHelper.logDebug(this.javaClass, "AppUpdateHelper Error: ${e.message}")
    }
}

fun Context.getAppVersionCode() = packageManager.getPackageInfo(packageName, 0).run {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // longVersionCode is a Long; toInt keeps only its low 32 bits, which equal the legacy
        // versionCode.
        longVersionCode.toInt()
    } else {
        versionCode
    }
}

fun FragmentActivity.openAppInPlayStore() {
    val packageName = AndroidHelper.getPackageName(this)
    if (packageName == null) {
        LogHelper.logDebug(this.javaClass, "Package name is null")
        Toast.makeText(this, R.string.error_general, Toast.LENGTH_SHORT).show()
        return
    }
    try {
        // The market: scheme opens the Play Store app; if no app handles it, the catch retries
        // with the web page URL.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        startActivity(goToMarket, null)
    } catch (anf: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            ),
            null
        )
    }
}
