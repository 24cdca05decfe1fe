/*
 * The device and date fields every report form shares. Most reports use one device, the first of
 * devices. The dates also come formatted as the report API expects them (REPORT_DATE_FORMAT), or
 * null when not picked.
 */
package vn.pelrevex.common.models.reports

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import vn.pelrevex.common.models.SensorType
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.domain.models.device.DeviceDetail

data class BaseReportFormData(
    val devices: List<DeviceDetail> = emptyList(),
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
) {
    val dateFromString: String?
        get() = dateFrom?.let { format(it) }

    val dateToString: String?
        get() = dateTo?.let { format(it) }

    val singleDevice: DeviceDetail?
        get() = devices.firstOrNull()

    val singleDeviceId: String?
        get() = singleDevice?.id?.toString()

    /**
     * Ids of the device's sensors of one type, each followed by a comma.
     */
    fun getSensorIdListByType(device: DeviceDetail, type: SensorType): String =
        DeviceHelper.getSensorIdListByType(device, type)

    private fun format(date: Date): String =
        SimpleDateFormat(DateTimeHelper.REPORT_DATE_FORMAT, Locale.US).format(date)
}
