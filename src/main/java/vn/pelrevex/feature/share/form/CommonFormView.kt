/*
 * Base of the form widgets (text inputs, switches, pickers): a vertical container that each widget
 * fills with its own layout and reads its attributes (CommonFormView styleable) into.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class CommonFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
