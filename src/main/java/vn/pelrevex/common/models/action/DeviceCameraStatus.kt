/*
 * State of one device camera as the tracking server reports it (0 offline, 1 online); getStatus
 * reads the code, and a missing or unknown code counts as UNKNOWN.
 */
package vn.pelrevex.common.models.action

enum class DeviceCameraStatus(val value: Int) {
    OFFLINE(0),
    ONLINE(1),
    UNKNOWN(-1);

    companion object {
        fun getStatus(value: Int?): DeviceCameraStatus = entries.find { it.value == value } ?: UNKNOWN
    }
}
