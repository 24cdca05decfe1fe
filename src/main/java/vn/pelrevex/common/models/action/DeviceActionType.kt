/*
 * Actions offered for a selected device in the map and tracking sheets. Each has an order, by
 * which the sheets sort their action lists. Besides the fixed actions there is one Image action per
 * camera (with the camera's status) and a generic Camera action.
 */
package vn.pelrevex.common.models.action

sealed class DeviceActionType(val order: Int) {
    /**
     * The order under the name some sheets sort by (as an enum's ordinal).
     */
    val ordinal: Int
        get() = order

    data object TRACKING_BASIC : DeviceActionType(1)
    data object TRACKING_ADVANCED : DeviceActionType(2)
    data object TRACKING_PROFESSIONAL : DeviceActionType(3)
    data object ROUTES : DeviceActionType(4)
    data object PLAYBACK_BASIC : DeviceActionType(5)
    data object PLAYBACK_ADVANCED : DeviceActionType(6)
    data object INFO : DeviceActionType(7)
    data object NOTIFICATION : DeviceActionType(8)
    data object COMMAND : DeviceActionType(9)
    data object TURN_ON_DEFENCE : DeviceActionType(10)
    data object TURN_OFF_DEFENCE : DeviceActionType(11)
    data object CREATE_FENCE : DeviceActionType(12)
    data object DIRECTION : DeviceActionType(13)
    data object STREET_VIEW : DeviceActionType(14)
    data object PHOTO_HISTORY : DeviceActionType(15)
    data object LIVESTREAM_CMSV : DeviceActionType(16)
    data object LIVESTREAM_STREAMAX : DeviceActionType(17)
    data object LIVESTREAM_JIMI : DeviceActionType(18)
    data object VIDEO_HISTORY_CMSV : DeviceActionType(19)
    data object VIDEO_HISTORY_STREAMAX : DeviceActionType(20)
    data object VIDEO_HISTORY_JIMI : DeviceActionType(21)
    data object Camera : DeviceActionType(22)

    /**
     * Snapshot from one camera of the device.
     */
    data class Image(val status: DeviceCameraStatus, val cameraId: String?) : DeviceActionType(23)
}
