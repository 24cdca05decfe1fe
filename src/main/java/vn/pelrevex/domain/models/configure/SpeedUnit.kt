/*
 * Speed unit; unit is the label shown. The profile has no speed field: it follows the distance unit.
 */
package vn.pelrevex.domain.models.configure

import vn.pelrevex.domain.common.ItemPickable

enum class SpeedUnit(val unit: String) : ItemPickable, ConfigType {
    KILOMETER_PER_HOUR("km/h"),
    MILE_PER_HOUR("mph");

    override val itemId: String
        get() = name

    /**
     * Converts a speed the server gives in km/h into this unit.
     */
    fun fromKmh(kmh: Double): Double {
        return when (this) {
            KILOMETER_PER_HOUR -> kmh
            MILE_PER_HOUR -> kmh / DistanceUnit.KILOMETERS_PER_MILE
        }
    }

}
