/*
 * Numbers as report texts with at most 0, 1 or 2 decimals and '.' as the decimal point, without
 * trailing zeros ("12.5", "3"); null stays null.
 */
package vn.pelrevex.common.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DecimalFormatHelper {
    companion object {
        private fun formatter(pattern: String) = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US))

        fun format0Digit(value: Number?): String? = value?.let { formatter("#").format(it) }

        fun format1Digit(value: Number?): String? = value?.let { formatter("#.#").format(it) }

        fun format2Digit(value: Number?): String? = value?.let { formatter("#.##").format(it) }
    }
}
