/*
 * Defines the two selectable clock formats. Each has a SimpleDateFormat pattern used for display
 * and a shorter pattern used to match stored values, and getTimeFormat looks up an entry by that
 * shorter string.
 */
package vn.pelrevex.domain.models.configure

import java.text.SimpleDateFormat
import java.util.Locale

import vn.pelrevex.domain.common.ItemPickable

enum class TimeFormat(val formatString: String) : ItemPickable, ConfigType {
    H_M_S_24(formatString = "HH:mm:ss"),
    H_M_S_12_B(formatString = "hh:mm:ss a");

    companion object {
        fun getTimeFormat(format: String): TimeFormat? {
            return TimeFormat.entries.find { it.getRemoteString() == format }
        }
    }

    override val itemId: String get() {
        return this.name
    }

    fun getRemoteString(): String {
        return when (this) {
            H_M_S_24 -> "HH:mm:ss"
            // Unlike formatString, this drops the " a" marker, so getTimeFormat("hh:mm:ss a")
            // returns null.
            H_M_S_12_B -> "hh:mm:ss"
        }
    }

    fun toTimeFormat(timeMillis: Long?): String {
        timeMillis?.let {
            val format = SimpleDateFormat(
                formatString,
                Locale.getDefault()
            )
            // Vietnamese morning/afternoon markers instead of AM/PM
            return format.format(timeMillis)
                .replace("AM", "SA")
                .replace("PM", "CH")
        }
        // A null timestamp gives an empty string rather than a formatted time.
        return ""
    }

    fun getLastistHour(): Int {
        return when (this) {
            H_M_S_24 -> 24
            H_M_S_12_B -> 12
        }
    }
}
