/*
 * Message codes the camera endpoints answer with when a stream can't be had, each with the text a
 * channel's tile shows. validate reads a failed reply's messageCode; an unknown code gives null,
 * and callers then show the general failure.
 */
package vn.pelrevex.feature.camera.model

import androidx.annotation.StringRes
import vn.pelrevex.domain.models.BaseAPIResponse
import vn.pelrevex.feature.camera.R

enum class CameraApiErrorCode(val code: String, @StringRes val messageId: Int) {
    DEVICE_OFFLINE("CAMERA__DEVICE_OFFLINE", R.string.error_camera_video_not_online),
    CHANNEL_OFFLINE("CAMERA__CHANNEL_OFFLINE", R.string.error_camera_video_not_online),
    CAMERA_NOT_FOUND("CAMERA__NOT_FOUND", R.string.error_camera_not_found),
    CAMERA_EXPIRED("CAMERA__EXPIRED", R.string.error_camera_expired),
    NO_RECORD("CAMERA__NO_RECORD", R.string.error_camera_no_record);

    companion object {
        @StringRes
        fun validate(response: BaseAPIResponse?): Int? {
            val code = response?.messageCode ?: return null
            return values().firstOrNull { it.code.equals(code, ignoreCase = true) }?.messageId
        }
    }
}
