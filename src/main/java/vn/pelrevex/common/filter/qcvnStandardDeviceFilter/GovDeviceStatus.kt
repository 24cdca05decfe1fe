/*
 * Why a device's data is (not) sent to the government server (QCVN standard), by the status code
 * the alert API gives for the device; an unknown or missing code is UNKNOWN.
 */
package vn.pelrevex.common.filter.qcvnStandardDeviceFilter

import vn.pelrevex.domain.models.alertGov.GovDevice

enum class GovDeviceStatus(val value: Int) {
    SENT_GOV_OFF(1),
    INVALID_NUMBER_PLATE(2),
    LOST_GPS_OVER_1_DAY(3),
    LOST_GPRS_OVER_3_DAY(4),
    SEND_GOV_TIME_LESS_THAN_1_COMPARE_UPDATE_TIME(5),
    UNKNOWN(0);

    companion object {
        fun getEnumStatus(device: GovDevice): GovDeviceStatus =
            entries.find { it.value == device.status } ?: UNKNOWN
    }
}
