/*
 * Anti-theft (defence) buttons of the map and tracking screens: lock turns defence on, unlock
 * turns it off. The screen decides what a tap sends; the view only passes the taps on.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import vn.pelrevex.common.R

class MapControlDefenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnLock = addControlButton(R.drawable.outline_gpp_good_24)
    private val btnUnLock = addControlButton(R.drawable.outline_gpp_maybe_24)

    init {
        orientation = VERTICAL
    }

    fun setOnLockClickListener(callback: () -> Unit) {
        btnLock.setOnClickListener { callback() }
    }

    fun setOnUnLockClickListener(callback: () -> Unit) {
        btnUnLock.setOnClickListener { callback() }
    }
}
