/*
 * Request of one live channel: the video server, the terminal (device number on that server) and
 * its channel, the vendor, the stream type (1 main, 0 sub) and the server port, and the session a
 * started stream was given, which closing the stream sends back.
 */
package vn.pelrevex.feature.camera.model

import vn.pelrevex.domain.models.camera.Camera
import vn.pelrevex.domain.models.camera.CameraType

data class CameraLiveFormData(
    var serverId: String = "",
    var terminalId: String = "",
    var channelId: String = "",
    var session: String = "",
    var cameraType: CameraType? = null,
    var streamType: Int = 1,
    var serverPort: Int = 443
) {
    companion object {
        /**
         * The live request of a camera's channel: its vendor channel (else its channelId) on its
         * server and terminal, main stream.
         */
        fun from(camera: Camera): CameraLiveFormData = CameraLiveFormData(
            serverId = camera.cameraServer?.toString() ?: "",
            terminalId = camera.extensions?.devId ?: "",
            channelId = (camera.extensions?.channel ?: camera.channelId).toString(),
            cameraType = camera.cameraType,
            streamType = 1,
            serverPort = camera.extensions?.port ?: 443
        )
    }
}
