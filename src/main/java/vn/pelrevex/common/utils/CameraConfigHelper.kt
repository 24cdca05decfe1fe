/*
 * Which video platform a device's cameras use (CMSV, Streamax or Jimi): true when any of them is
 * of that type.
 */
package vn.pelrevex.common.utils

import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraType

class CameraConfigHelper {
    companion object {
        fun isCMSVCamera(cameras: List<Camera?>): Boolean = hasType(cameras, CameraType.CMSV)

        fun isSTREAMAXCamera(cameras: List<Camera?>): Boolean = hasType(cameras, CameraType.STREAMAX)

        fun isJIMICamera(cameras: List<Camera?>): Boolean = hasType(cameras, CameraType.JIMI)

        private fun hasType(cameras: List<Camera?>, type: CameraType): Boolean =
            cameras.any { it?.cameraType == type }
    }
}
