/*
 * Placeholder a list shows when it has nothing to show: a grey "No data" text in the middle.
 */
package vn.pelrevex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import vn.pelrevex.common.R

class CommonLayoutEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(
            TextView(context).apply {
                setText(R.string.common_no_data)
                setTextColor(ContextCompat.getColor(context, R.color.color_gray_medium))
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }
}
