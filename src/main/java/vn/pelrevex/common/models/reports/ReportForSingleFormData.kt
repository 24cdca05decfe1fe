/*
 * Form of a report about one device over a time span (photo history). errorMessageId names the
 * first missing field: the device, then the dates.
 */
package vn.pelrevex.common.models.reports

import androidx.annotation.StringRes
import java.util.Date
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.device.DeviceDetail

data class ReportForSingleFormData(
    var device: DeviceDetail? = null,
    var dateFrom: Date? = null,
    var dateTo: Date? = null,
) {
    @StringRes
    fun errorMessageId(): Int? = when {
        device == null -> R.string.error_device_not_selected
        dateFrom == null || dateTo == null -> R.string.common_select_date
        else -> null
    }
}
