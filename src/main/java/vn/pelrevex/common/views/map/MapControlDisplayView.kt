/*
 * Buttons that show or hide the map's device names, landmarks and fences; each is tinted active
 * while its items are shown.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.R

/**
 * The buttons stack top to bottom in field order: text, then landmark, then fence.
 * addControlButton sets each one inactive, so all start grey until the screen reports what is
 * shown.
 */
class MapControlDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnText = addControlButton(R.drawable.outline_article_24)
    private val btnLandmark = addControlButton(R.drawable.flaticon_pin_drop_nice)
    private val btnFence = addControlButton(R.drawable.ic_outline_pentagon_24)

    init {
        orientation = VERTICAL
    }

    /**
     * Taps are only forwarded. The view never changes a tint by itself, so after toggling an item
     * the screen must call the matching update method.
     */
    fun setOnTextButtonClickListener(callback: () -> Unit) {
        btnText.setOnClickListener { callback() }
    }

    fun setOnLandmarkButtonClickListener(callback: () -> Unit) {
        btnLandmark.setOnClickListener { callback() }
    }

    fun setOnFenceButtonClickListener(callback: () -> Unit) {
        btnFence.setOnClickListener { callback() }
    }

    /**
     * true gives the active tint and false gives dark grey. The same rule applies to the landmark
     * and fence buttons below.
     */
    fun updateTextButton(isShow: Boolean) = btnText.setControlActive(isShow)

    fun updateLandmarkButton(isShow: Boolean) = btnLandmark.setControlActive(isShow)

    fun updateFenceButton(isShow: Boolean) = btnFence.setControlActive(isShow)
}
