/*
 * Motion and connection state of a tracked vehicle, read from the status the server reports. A
 * stopped vehicle with its ignition on is told apart from one that is switched off.
 */
package vn.pelrevex.domain.models.device

import vn.pelrevex.domain.models.signal.IOSignalType

enum class VehicleStatus {
    RUN,
    STOP,
    STOP_IGNITION_ON,
    LOST_GPS,
    LOST_GPRS,
    EXPIRED,
    INACTIVE,
    NODATA;

    companion object {
        /**
         * Matches the device's status case-insensitively; a missing or unknown status counts as
         * NODATA. STOP becomes STOP_IGNITION_ON when the device reports its ignition input on.
         */
        fun getStatus(device: Device): VehicleStatus {
            val status = entries.find { it.name == device.status?.uppercase() } ?: return NODATA
            if (status == STOP && device.basic?.any { it.signalType == IOSignalType.IGNITION && it.value == 1 } == true) {
                return STOP_IGNITION_ON
            }
            return status
        }
    }
}
