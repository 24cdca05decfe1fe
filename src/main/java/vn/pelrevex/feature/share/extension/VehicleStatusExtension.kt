package vn.pelrevex.feature.share.extension

import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.domain.models.device.VehicleStatus

/**
 * Convert [VehicleStatus] to [DeviceStatus].
 *
 * Mapping:
 * - STOP, STOP_IGNITION_ON -> STOPPED
 * - RUN -> MOVING
 * - LOST_GPS -> LOST_GPS
 * - Fallback -> LOST_SIGNAL
 */
fun VehicleStatus.toDeviceStatus(): DeviceStatus = when (this) {
    // Ignition state is not kept: a stopped vehicle maps to STOPPED whether or not ignition is on.
    VehicleStatus.STOP, VehicleStatus.STOP_IGNITION_ON -> DeviceStatus.STOPPED
    VehicleStatus.RUN -> DeviceStatus.MOVING
    VehicleStatus.LOST_GPS -> DeviceStatus.LOST_GPS
    else -> DeviceStatus.LOST_SIGNAL
}
