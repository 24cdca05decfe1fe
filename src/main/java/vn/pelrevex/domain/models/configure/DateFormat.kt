/*
 * Date patterns the user can pick. formatString is the SimpleDateFormat pattern shown and used on
 * the device; remoteFormatString is the form stored in the user's profile on the server.
 */
package vn.pelrevex.domain.models.configure

import java.text.SimpleDateFormat
import java.util.Locale

import vn.pelrevex.domain.common.ItemPickable

enum class DateFormat(val formatString: String, val remoteFormatString: String) : ItemPickable, ConfigType {
    Y_M_D_SL("yyyy/MM/dd", "YYYY/MM/DD"),
    D_M_Y_SL("dd/MM/yyyy", "DD/MM/YYYY"),
    M_D_Y_SL("MM/dd/yyyy", "MM/DD/YYYY"),
    Y_M_D_HY("yyyy-MM-dd", "YYYY-MM-DD"),
    D_M_Y_HY("dd-MM-yyyy", "DD-MM-YYYY"),
    M_D_Y_HY("MM-dd-yyyy", "MM-DD-YYYY");

    override val itemId: String
        get() = name

    /**
     * Returns "" for null. A new formatter is built per call because SimpleDateFormat is not
     * thread-safe.
     */
    fun toDateFormat(timeMillis: Long?): String {
        timeMillis ?: return ""
        return SimpleDateFormat(formatString, Locale.getDefault()).format(timeMillis)
    }

    companion object {
        /**
         * Matches the profile's stored form; null when nothing matches.
         */
        fun getDateFormat(format: String): DateFormat? {
            return entries.find { it.remoteFormatString == format }
        }
    }
}
