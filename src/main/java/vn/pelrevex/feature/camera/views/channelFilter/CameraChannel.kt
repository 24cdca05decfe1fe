/*
 * One choice of the channel filter: a camera channel (channelId as the cameras number them) with
 * its name, or ALL_CHANNELS (-1) for every channel.
 */
package vn.pelrevex.feature.camera.views.channelFilter

data class CameraChannel(
    val channelId: Int,
    val name: String = ""
) {
    companion object {
        const val ALL_CHANNELS = -1
    }
}
