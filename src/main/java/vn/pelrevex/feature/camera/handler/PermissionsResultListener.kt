/*
 * Receives the outcome of the camera permission check: the players work without the denied
 * permissions (no sound recording, no snapshots), so the result is only logged.
 */
package vn.pelrevex.feature.camera.handler

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.PermissionUtils

class PermissionsResultListener : PermissionUtils.IPermissionsResult {
    override fun onPermissionsGranted() {
        LogHelper.logDebug(javaClass, "camera permissions granted")
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
        LogHelper.logDebug(javaClass, "camera permissions denied: $deniedPermissions")
    }
}
