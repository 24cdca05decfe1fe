/*
 * Maps each sensor kind to a lowercase type string and derives its display icon, colour and
 * adapter id purely from the enum constant. Several constants share the same icon, and only FUEL
 * and TEMPERATURE get their own colour.
 */
package vn.pelrevex.common.models

import vn.pelrevex.common.R

enum class SensorType(val typeName: String) {
    FUEL("fuel"),
    BATTERY("battery"),
    TEMPERATURE("temperature"),
    HUMID("humid"),
    PRESSURE("pressure"),
    SWITCH("switch"),
    OTHER("other");

    val iconResourceId: Int
        get() {
            return when (this) {
                FUEL -> R.drawable.icons8_gas_station
                BATTERY -> R.drawable.icons8_select
                TEMPERATURE -> R.drawable.icons8_temperature
                HUMID -> R.drawable.icons8_blur
                PRESSURE -> R.drawable.icons8_pressure
                SWITCH -> R.drawable.icons8_select
                OTHER -> R.drawable.icons8_select
            }
        }

    val colorResourceId: Int
        get() {
            return if (this == FUEL) {
                R.color.color_google_blueberry
            } else if (this == TEMPERATURE) {
                R.color.color_danger
            } else {
                R.color.color_gray_dark
            }
        }

    /**
     * FUEL yields 1 and every other type yields 0, so a consumer keying on this value sees just
     * two distinct cases.
     */
    val viewItemAdapterId: Int
        get() {
            return if (this == FUEL) {
                1
            } else {
                0
            }
        }

}
