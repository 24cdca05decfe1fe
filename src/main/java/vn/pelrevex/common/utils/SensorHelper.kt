/*
 * Turns sensor and storage models into display values: enum types, icon and string resource ids,
 * and formatted text. Sensor type strings are matched to SensorType by uppercased name, and any
 * failure, including a null type, is reported through SentryHelper and falls back to
 * SensorType.OTHER. getFormattedValue builds on getSensorType, and getFormattedDisplayStorage
 * builds on getStorageStatusResourceId.
 */
package vn.pelrevex.common.utils

import android.content.Context

import vn.pelrevex.common.R
import vn.pelrevex.common.models.SensorType
import vn.pelrevex.domain.models.sensor.Sensor
import vn.pelrevex.domain.models.sensor.SensorParameter
import vn.pelrevex.domain.models.storate.DeviceStorageType
import vn.pelrevex.domain.models.storate.StorageItem
import vn.pelrevex.domain.models.storate.StorageStatus

class SensorHelper {
    companion object {
        fun getSensorType(sensor: Sensor): SensorType {
            return try {
                // A null type becomes "", which valueOf rejects, so a missing type also produces a
                // Sentry report; "fuel" resolves to FUEL.
                SensorType.valueOf(sensor.type?.uppercase() ?: "")
            } catch (ex: Throwable) {
                SentryHelper.capture(ex)
                SensorType.OTHER
            }
        }

        fun getSensorTypeByParameter(parameter: SensorParameter?): SensorType {
            // A null parameter returns OTHER without any Sentry report.
            if (parameter == null) {
                return SensorType.OTHER
            }
            return try {
                SensorType.valueOf(parameter.typeSensor?.uppercase() ?: "")
            } catch (ex: Throwable) {
                SentryHelper.capture(ex)
                SensorType.OTHER
            }
        }

        fun getIconResourceId(sensor: Sensor?): Int {
            return try {
                SensorType.valueOf(sensor?.type?.uppercase() ?: "").iconResourceId
            } catch (ex: Throwable) {
                SentryHelper.capture(ex)
                SensorType.OTHER.iconResourceId
            }
        }

        /**
         * Fuel sensors also show the maximum, and a unit is appended only when non-blank after
         * trimming: value "20", max "50", unit "L" gives "20 / 50 (L)"; a non-fuel "80" with unit
         * " " gives "80". Null fields print as empty text.
         */
        fun getFormattedValue(item: Sensor): String {
            val v = item.value ?: ""
            val u = (item.unit ?: "").trim()
            val max = item.maxValue ?: ""
            val type = getSensorType(item)
            return if (u.isEmpty()) {
                return if (type == SensorType.FUEL) {
                    "%s / %s".format(v, max)
                } else {
                    "%s".format(v)
                }
            } else {
                return if (type == SensorType.FUEL) {
                    "%s / %s (%s)".format(v, max, u)
                } else {
                    "%s (%s)".format(v, u)
                }
            }
        }

        fun getStorageIconResourceId(item: StorageItem) = when (item.storageType) {
            DeviceStorageType.SD_CARD -> R.drawable.flaticon_sd_card_24
            DeviceStorageType.EXTRA -> R.drawable.flaticon_extra_memory_24
        }

        /**
         * A null status is treated as 0 before the lookup.
         */
        fun getStorageStatusResourceId(item: StorageItem) = when (StorageStatus.fromInt(item.status ?: 0)) {
            StorageStatus.NOT_ATTACHED -> R.string.storage_not_attached
            StorageStatus.ATTACHED -> R.string.storage_attached
            StorageStatus.ERROR -> R.string.storage_error
        }

        fun getFormattedDisplayStorage(context: Context, item: StorageItem): String {
            val statusId = this.getStorageStatusResourceId(item)
            val status = context.getString(statusId)
            val used: Int = StorageItem.getCapacityGb(item.used)
            // A negative capacity drops the size and leaves only the status text; a capacity of 12
            // gives "<status> | 12 (GB)".
            return if (used >= 0) {
                "%s | %s (GB)".format(status, used.toString())
            } else {
                status
            }
        }
    }
}
