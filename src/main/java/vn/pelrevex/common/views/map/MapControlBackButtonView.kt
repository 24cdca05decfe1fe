/*
 * Round back button laid over a map; the screen decides what going back means.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MapControlBackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnBack = addControlButton(androidx.appcompat.R.drawable.abc_ic_ab_back_material)

    fun setOnBackButtonClickHandler(callback: () -> Unit) {
        btnBack.setOnClickListener { callback() }
    }
}
