/*
 * A live stream that started: the channel it belongs to and the URL the player opens.
 */
package vn.pelrevex.feature.camera.model

data class CameraLiveResult(
    val channelId: String,
    val channelUrl: String
)
