/*
 * Picks the runtime permissions to request for camera features, switches the activity between
 * portrait and full-screen sensor landscape, and pulls a session token out of stream or playback
 * URLs. The URL getters dispatch on CameraType to per-vendor parsers that split on '/' and take
 * either the last or the second-to-last segment. Null or unhandled types yield an empty string.
 * Parser errors go to Sentry, and every parser logs its result at debug level.
 */
package vn.pelrevex.feature.camera.handler

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.PermissionUtils
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.camera.CameraType

class BaseCameraHandlerImpl : BaseCameraHandler {

    /**
     * One shared listener receives the result of every permission check this handler starts.
     */
    private val permissionsResult: PermissionUtils.IPermissionsResult = PermissionsResultListener()

    override fun setupCameraPermissions(activity: FragmentActivity) {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO
            )

        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO
            )
        }

        // Hands the chosen list to PermissionUtils, which reports back through permissionsResult.
        PermissionUtils.checkPermissions(activity, permissions, permissionsResult)
    }

    override fun rotateToPortrait(activity: FragmentActivity) {
        // Clearing FLAG_LAYOUT_NO_LIMITS undoes the edge-to-edge layout that rotateToLandscape
        // sets, so portrait lays out within the system bars again.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun rotateToLandscape(activity: FragmentActivity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Sensor landscape lets the screen follow the device between both landscape directions.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun getSessionFromPlaybackUrl(url: String, cameraType: CameraType?): String {
        // JIMI, null and any other type fall back to an empty session.
        return when (cameraType) {
            CameraType.STREAMAX -> streamMaxGetSessionFromPlaybackUrl(url)
            CameraType.JIMI -> ""
            else -> ""
        }
    }

    /**
     * Takes the second-to-last '/' segment, so "a/S1/x.mp4" gives "S1". With no '/', the split has
     * one part and the result is empty.
     */
    private fun streamMaxGetSessionFromPlaybackUrl(url: String): String {
        var session = ""
        try {
            val parts = url.split("/")
            val size = parts.size
            session = if (size >= 2) parts[size - 2] else ""
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
        LogHelper.logDebug(
            this::class.java,
            "streamMaxGetSessionFromPlaybackUrl: $session"
        )
        return session
    }

    override fun getSessionFromUrl(url: String, cameraType: CameraType?): String {
        return when (cameraType) {
            CameraType.STREAMAX -> streamMaxGetSessionFromUrl(url)
            CameraType.JIMI -> jimiGetSessionFromUrl(url)
            else -> ""
        }
    }

    override fun streamMaxGetSessionFromUrl(url: String): String {
        var session = ""
        try {
            val parts = url.split("/")

            if (parts.size >= 2) {
                // Takes the last segment with every ".flv" removed, so "h/live/abc.flv" gives
                // "abc". A URL without '/' leaves the session empty.
                session = parts.lastOrNull() ?: ""
                session = session.replace(".flv", "")
            }
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
        LogHelper.logDebug(
            this::class.java,
            "streamMaxGetSessionFromUrl: $session"
        )
        return session
    }

    /**
     * Uses the same second-to-last rule, so "h/live/S9/index" yields "S9". A trailing slash makes
     * an empty last part, so "h/S9/" also yields "S9".
     */
    override fun jimiGetSessionFromUrl(url: String): String {
        var session = ""
        try {
            val parts = url.split("/")
            val size = parts.size
            session = if (size >= 2) parts[size - 2] else ""
        } catch (e: Exception) {
            SentryHelper.capture(e)
        }
        LogHelper.logDebug(
            this::class.java,
            "jimiGetSessionFromUrl: $session"
        )
        return session
    }
}
