/*
 * An icon a device can be drawn with: its id and key name as the server stores them, and the
 * drawables for the side view, the map marker seen from the top, and its filled variant.
 */
package vn.pelrevex.domain.models.device

import androidx.annotation.DrawableRes

data class DeviceIcon(
    val id: Int,
    val name: String,
    @DrawableRes val resourceSideId: Int = 0,
    @DrawableRes val resourceTopId: Int = 0,
    @DrawableRes val resourceTopFillId: Int = 0
)
