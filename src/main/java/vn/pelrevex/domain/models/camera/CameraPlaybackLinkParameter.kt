/*
 * Request of a StreamMax playback link: the video server, the terminal and channel, and the time
 * range of the clip ("yyyy-MM-dd HH:mm:ss").
 */
package vn.pelrevex.domain.models.camera

data class CameraPlaybackLinkParameter(
    val serverId: String,
    val terminalId: String,
    val channelId: Int,
    val startTime: String,
    val endTime: String
)
