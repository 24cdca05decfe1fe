/*
 * Fuel volume unit; unit is the value stored in the profile.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable

enum class FuelUnit(val unit: String) : ItemPickable, ConfigType {
    LITER("l"),
    US_GALLON("gal_us"),
    UK_GALLON("gal_uk");

    override val itemId: String
        get() = name

    companion object {
        /**
         * Matches the stored unit text; null when nothing matches.
         */
        fun getFuelUnit(unit: String): FuelUnit? {
            return entries.find { it.unit == unit }
        }
    }
}
