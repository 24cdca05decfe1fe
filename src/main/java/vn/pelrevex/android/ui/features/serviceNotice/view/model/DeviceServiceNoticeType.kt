/*
 * The categories of the device service-expiry notice screen: every listed device, the expired
 * ones and the ones about to expire. Each builds its filter chip with a selected flag and a count.
 */
package vn.pelrevex.android.ui.features.serviceNotice.view.model

import androidx.annotation.StringRes
import vn.pelrevex.android.R

enum class DeviceServiceNoticeType(@StringRes val nameResId: Int) {
    ALL(R.string.common_all),
    EXPIRED(R.string.vehicle_status_expired),
    ALMOST_EXPIRED(R.string.vehicle_status_almost_expired);

    fun buildFilterItem(isActive: Boolean, newCount: Int): DeviceServiceFilterItem =
        DeviceServiceFilterItem(type = this, isActive = isActive, count = newCount)
}
