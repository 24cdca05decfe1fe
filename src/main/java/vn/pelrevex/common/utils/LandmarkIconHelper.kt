/*
 * The icons a landmark (point of interest) can have, by their type id; an unknown id gives the
 * first, the plain pin.
 */
package vn.pelrevex.common.utils

import vn.pelrevex.common.R
import vn.pelrevex.domain.models.landmark.LandmarkIcon

class LandmarkIconHelper {
    companion object {
        fun getIconList(): List<LandmarkIcon> = listOf(
            LandmarkIcon(0, "Place", R.drawable.flaticon_pin_drop_nice, R.color.colorPrimary, false),
            LandmarkIcon(1, "Gas station", R.drawable.icons8_gas_station, R.color.color_danger, false),
            LandmarkIcon(2, "Store", R.drawable.ic_outline_storefront_24, R.color.colorActive, false),
            LandmarkIcon(3, "Parking", R.drawable.outline_directions_car_24, R.color.colorCarHistory, false),
            LandmarkIcon(4, "Other", R.drawable.icon_other, R.color.color_gray_dark, false),
        )

        fun getIconById(id: Int?): LandmarkIcon {
            val icons = getIconList()
            return icons.find { it.id == id } ?: icons.first()
        }
    }
}
