/*
 * Display options of a replay: whether the moving marker shows its info window, and whether the
 * parking (stop) markers are shown.
 */
package vn.pelrevex.feature.device.playback

data class PlaybackSetting(
    var isShowInfo: Boolean = true,
    var isShowStop: Boolean = true
)
