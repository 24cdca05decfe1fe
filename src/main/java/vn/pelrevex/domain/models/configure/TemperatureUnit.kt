/*
 * Temperature unit; unit is the value stored in the profile.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable

enum class TemperatureUnit(val unit: String) : ItemPickable, ConfigType {
    CELSIUS("C"),
    FAHRENHEIT("F");

    override val itemId: String
        get() = name

    companion object {
        /**
         * Matches the stored unit text; null when nothing matches.
         */
        fun getTemperatureUnit(unit: String): TemperatureUnit? {
            return entries.find { it.unit == unit }
        }
    }
}
