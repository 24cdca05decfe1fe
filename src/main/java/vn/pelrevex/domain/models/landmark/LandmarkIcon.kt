/*
 * An icon a landmark can be drawn with: its type id and name, drawable and tint, and whether it is
 * the chosen one in the picker.
 */
package vn.pelrevex.domain.models.landmark

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class LandmarkIcon(
    val id: Int,
    val name: String,
    @DrawableRes val resourceId: Int,
    @ColorRes val colorResourceId: Int,
    var isSelected: Boolean = false
)
