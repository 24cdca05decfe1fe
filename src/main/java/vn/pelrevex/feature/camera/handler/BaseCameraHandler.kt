/*
 * Camera helpers shared by the live and playback screens and the player tiles: asking for the
 * permissions the players need, turning the activity between portrait and full-screen landscape,
 * and reading the stream session out of the vendors' live and playback URLs.
 */
package vn.pelrevex.feature.camera.handler

import androidx.fragment.app.FragmentActivity
import vn.pelrevex.domain.models.camera.CameraType

interface BaseCameraHandler {
    fun setupCameraPermissions(activity: FragmentActivity)

    fun rotateToPortrait(activity: FragmentActivity)

    fun rotateToLandscape(activity: FragmentActivity)

    fun getSessionFromPlaybackUrl(url: String, cameraType: CameraType?): String

    fun getSessionFromUrl(url: String, cameraType: CameraType?): String

    fun streamMaxGetSessionFromUrl(url: String): String

    fun jimiGetSessionFromUrl(url: String): String
}
