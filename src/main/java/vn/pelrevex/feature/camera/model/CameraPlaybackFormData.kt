/*
 * Request of the recorded clips (and of one clip's playback link) of a device's cameras: the video
 * server, the terminal and vendor of its cameras, the time range ("yyyy-MM-dd HH:mm:ss"), and, for
 * a playback link, the channel and the clip's file id. cameraList finds a camera by its channel,
 * so a record can be played on the camera it came from.
 */
package vn.pelrevex.feature.camera.model

import androidx.annotation.StringRes
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraType
import vn.pelrevex.feature.camera.R

data class CameraPlaybackFormData(
    var serverId: String = "",
    var terminalId: String = "",
    var cameraType: CameraType? = null,
    var startTime: String = "",
    var endTime: String = "",
    var channelId: Int = 0,
    var fileId: String? = null
) {
    /**
     * The device's cameras by channel number.
     */
    val cameraList: MutableMap<Int, Camera> = mutableMapOf()

    fun setupCameras(cameras: List<Camera>) {
        cameraList.clear()
        cameras.forEach { camera ->
            val channel = camera.channelId ?: camera.extensions?.channel ?: return@forEach
            cameraList[channel] = camera
        }
    }

    /**
     * Why the form can't be sent, or null when it can: there must be a camera, and a time range
     * whose end is not before its start.
     */
    @StringRes
    fun errorMessageId(): Int? {
        if (cameraList.isEmpty()) return R.string.error_camera_not_found
        val start = DateTimeHelper.toCalendarFromDateString(startTime)
        val end = DateTimeHelper.toCalendarFromDateString(endTime)
        if (start == null || end == null) return R.string.error_camera_time_range
        if (end.before(start)) return R.string.error_camera_time_range
        return null
    }
}
