/*
 * Defines the device filter categories that are offered as pickable items, whose itemId is the
 * constant's name. isValid decides whether a vehicle status belongs to a category, and
 * getNameResourceId together with getLocalizedName supply the label shown for each category.
 */
package vn.pelrevex.common.models.device

import android.content.Context
import androidx.annotation.StringRes
import vn.pelrevex.common.R
import vn.pelrevex.common.app.ThemeHelper
import vn.pelrevex.domain.common.ItemPickable
import vn.pelrevex.domain.models.device.VehicleStatus

enum class DeviceStatus(val status: String) : ItemPickable {
    ALL("ALL"),
    STOPPED("STOPPED"),
    MOVING("MOVING"),
    LOST_GPS("LOST_GPS"),
    LOST_GPRS("LOST_GPRS"),
    FAVORITE("FAVORITE"),
    LOST_SIGNAL("LOST_SIGNAL");


    override val itemId: String get() {
        return this.name
    }

    /**
     * A null status never matches. ALL accepts any non-null status, and FAVORITE rejects every
     * status, so favourite membership is not derived here.
     */
    fun isValid(vStatus: VehicleStatus?): Boolean {

        if (vStatus == null) return false
        return when (this) {
            ALL -> {
                true
            }
            STOPPED -> {
                setOf(VehicleStatus.STOP, VehicleStatus.STOP_IGNITION_ON).contains(vStatus)
            }
            MOVING -> {
                vStatus == VehicleStatus.RUN
            }
            LOST_GPS -> {
                vStatus == VehicleStatus.LOST_GPS
            }
            LOST_GPRS -> {
                // LOST_GPRS and LOST_SIGNAL accept the same three statuses, so a vehicle with
                // status INACTIVE, for example, counts under both filters.
                setOf(
                    VehicleStatus.LOST_GPRS, VehicleStatus.INACTIVE, VehicleStatus.NODATA
                ).contains(vStatus)
            }
            LOST_SIGNAL -> {
                setOf(
                    VehicleStatus.LOST_GPRS, VehicleStatus.INACTIVE, VehicleStatus.NODATA
                ).contains(vStatus)
            }
            FAVORITE -> {
                false
            }
        }
    }


    /**
     * Resolves the string through the given context, so the label follows that context's locale.
     */
    fun getLocalizedName(context: Context): String {
        val resourceId = getNameResourceId()
        return context.getString(resourceId)
    }

    @StringRes
    fun getNameResourceId(): Int {
        return when (this) {
            ALL -> R.string.device_filter_all
            STOPPED -> R.string.device_filter_stopped
            MOVING -> R.string.device_filter_moving
            LOST_GPS -> R.string.device_filter_lost_gps
            // Both branches return the same resource, so the result does not depend on
            // isGalaxyApp.
            LOST_GPRS -> {
                if(ThemeHelper.isGalaxyApp()){
                    R.string.device_filter_lost_gprs
                }else{
                    R.string.device_filter_lost_gprs
                }
            }

            LOST_SIGNAL -> R.string.device_filter_lost_signal
            FAVORITE -> R.string.device_filter_favorite
        }
    }
}
