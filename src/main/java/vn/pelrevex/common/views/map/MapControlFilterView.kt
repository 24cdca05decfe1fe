/*
 * Compound view that inflates its layout into itself and exposes a single filter button; callers
 * register a click callback and tint the button to show whether a filter is active.
 */
package vn.pelrevex.common.views.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.MapControlFilterViewBinding

class MapControlFilterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * LinearLayout.
     */
    var binding: MapControlFilterViewBinding =
        MapControlFilterViewBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    fun setOnFilterButtonClickListener(callback: () -> Unit) {
        binding.btnFilter.setOnClickListener { callback.invoke() }
    }

    fun updateFilterButton(isActive: Boolean) {
        // For example, updateFilterButton(true) tints the icon with common_active, and false tints
        // it with color_gray_dark.
        val colorRes = if (isActive) R.color.common_active else R.color.color_gray_dark
        binding.btnFilter.setIconTintResource(colorRes)
    }

}
