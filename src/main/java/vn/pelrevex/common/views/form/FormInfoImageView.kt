/*
 * A row showing an icon next to a title, both taken from CommonFormView attributes at
 * construction, with an empty title and R.drawable.direction_top as fallbacks; later assignments
 * to titleText or imageDrawable update the binding at once.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.FormInfoImageViewBinding

/**
 * A compound view that displays an icon with title
 */
class FormInfoImageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var titleText = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var imageDrawable = 0
        set(value) {
            field = value
            binding.imageIcon.setImageResource(value)
        }

    var binding: FormInfoImageViewBinding

    init {
        // Inflated before the attribute reads because both property setters write into binding.
        binding = FormInfoImageViewBinding.inflate(LayoutInflater.from(context), this)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,
            0,
            0
        )

        try {
            titleText = styledAttributes.getString(R.styleable.CommonFormView_titleText) ?: ""
            // When the attribute is absent, the direction_top drawable is used rather than leaving
            // the icon empty.
            imageDrawable = styledAttributes.getResourceId(R.styleable.CommonFormView_drawableRes, R.drawable.direction_top)
        } finally {
            styledAttributes.recycle()
        }
    }

}
