/*
 * Base of the form rows (text inputs, switches, pickers): a vertical LinearLayout that each row
 * fills with its own layout, reading its texts from the CommonFormView attributes.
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
