/*
 * The number of a distributor's devices in one status, read from the search summary (which counts
 * all matches, not only the loaded page); ALL is the total.
 */
package vn.pelrevex.android.ui.account.distributor_tracking.fragment

import vn.pelrevex.common.models.device.DeviceStatus
import vn.pelrevex.domain.models.TrackingDistributorSummary

internal fun getQuantityOfStatus(summary: TrackingDistributorSummary, status: DeviceStatus): Int =
    when (status) {
        DeviceStatus.ALL -> summary.total
        DeviceStatus.STOPPED -> summary.stopped
        DeviceStatus.MOVING -> summary.moving
        DeviceStatus.LOST_GPS -> summary.lostGps
        DeviceStatus.LOST_GPRS -> summary.lostGprs
        DeviceStatus.FAVORITE -> summary.favorite
        DeviceStatus.LOST_SIGNAL -> summary.lostSignal
    }
