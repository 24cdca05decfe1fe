/*
 * Date formatting helper: formatTo writes a date with a SimpleDateFormat pattern (US locale, the
 * device's time zone), as the report and playback screens send times to the server.
 */
package vn.pelrevex.foundation.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatTo(pattern: String, locale: Locale = Locale.US): String =
    SimpleDateFormat(pattern, locale).format(this)
