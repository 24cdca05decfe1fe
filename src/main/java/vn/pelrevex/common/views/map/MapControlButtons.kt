/*
 * Builds the round icon buttons the map control views stack, and tints them by state: the active
 * colour when a display option is on, dark gray when off.
 */
package vn.pelrevex.common.views.map

import android.content.res.ColorStateList
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import vn.pelrevex.common.R

internal fun LinearLayout.addControlButton(@DrawableRes iconRes: Int): MaterialButton {
    val size = (48 * resources.displayMetrics.density).toInt()
    val button = MaterialButton(context).apply {
        setIconResource(iconRes)
        iconPadding = 0
        insetTop = 0
        insetBottom = 0
        minWidth = size
        minimumWidth = size
        setPadding(0, 0, 0, 0)
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
        setControlActive(false)
    }
    addView(button, LinearLayout.LayoutParams(size, size))
    return button
}

internal fun MaterialButton.setControlActive(isActive: Boolean) {
    setIconTintResource(if (isActive) R.color.common_active else R.color.color_gray_dark)
}
