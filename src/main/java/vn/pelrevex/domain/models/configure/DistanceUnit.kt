/*
 * Distance unit; unit is the label shown and the value stored in the profile.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable

enum class DistanceUnit(val unit: String) : ItemPickable, ConfigType {
    KILOMETER("km"),
    MILE("mi");

    override val itemId: String
        get() = name

    /**
     * Converts a distance the server gives in kilometres into this unit.
     */
    fun fromKilometer(km: Double): Double {
        return when (this) {
            KILOMETER -> km
            MILE -> km / KILOMETERS_PER_MILE
        }
    }

    companion object {
        const val KILOMETERS_PER_MILE = 1.609344

        /**
         * Matches the stored unit text; null when nothing matches.
         */
        fun getDistanceUnit(unit: String): DistanceUnit? {
            return entries.find { it.unit == unit }
        }
    }
}
