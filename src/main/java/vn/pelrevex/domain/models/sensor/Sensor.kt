/*
 * One sensor reading of a tracked device (fuel, temperature, ...): its kind, name, current value,
 * unit and the maximum the value can reach. online is set from the device's state before display.
 */
package vn.pelrevex.domain.models.sensor

import java.text.DecimalFormat

data class Sensor(
    val id: Int? = null,
    val type: String? = null,
    val sensorName: String? = null,
    val value: Double? = null,
    val unit: String? = null,
    val maxValue: Double? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var online: Boolean = false

    val isOnline: Boolean
        get() = online

    /**
     * Share of maxValue the value fills, 0 to 100. Without a positive maximum it is 0.
     */
    val percentRemaining: Int
        get() {
            val max = maxValue ?: 0.0
            if (max <= 0.0) return 0
            return ((value ?: 0.0) * 100 / max).toInt().coerceIn(0, 100)
        }

    /**
     * Fuel shows value over capacity, e.g. "12 / 50 (L)"; the unit part is left out when blank.
     */
    val formattedDisplayFuel: String
        get() = withUnit("%s / %s".format(format(value), format(maxValue)))

    /**
     * Other sensors show the value alone, e.g. "25.5 (°C)".
     */
    fun getFormattedDisplayOther(): String = withUnit(format(value))

    private fun withUnit(text: String): String {
        val u = (unit ?: "").trim()
        return if (u.isEmpty()) text else "%s (%s)".format(text, u)
    }

    private fun format(number: Double?): String {
        number ?: return "-"
        return DecimalFormat("#.##").format(number)
    }
}
