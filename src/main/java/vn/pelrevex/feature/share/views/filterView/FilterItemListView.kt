/*
 * A horizontally scrolling row of toggle chips of which exactly one is selected (the first, after
 * each updateItemList). Tapping another chip selects it and tells the listener.
 */
package vn.pelrevex.feature.share.views.filterView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ToggleButton

class FilterItemListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onFilterItemSelected(item: FilterItem)
    }

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    private var listener: EventListener? = null
    private var items: List<FilterItem> = emptyList()
    private var selectedIndex = 0

    init {
        isHorizontalScrollBarEnabled = false
        addView(
            container,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    fun setEventListener(listener: EventListener?) {
        this.listener = listener
    }

    fun updateItemList(list: List<FilterItem>) {
        items = list
        selectedIndex = 0
        container.removeAllViews()
        list.forEachIndexed { index, item ->
            val chip = ToggleButton(context).apply {
                textOn = item.title
                textOff = item.title
                isChecked = index == selectedIndex
                setOnClickListener { select(index) }
            }
            container.addView(chip)
        }
    }

    private fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? ToggleButton)?.isChecked = i == index
        }
        items.getOrNull(index)?.let { listener?.onFilterItemSelected(it) }
    }
}
