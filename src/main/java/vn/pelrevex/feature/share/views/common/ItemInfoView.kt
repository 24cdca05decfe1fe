/*
 * A reusable row that holds an icon, a title and a value, inflated from its layout binding.
 * Setting titleText, valueText or drawableRes stores the value and pushes it to the matching child
 * view at once. Kotlin runs init blocks and property initializers top to bottom, so the binding
 * exists before the second init block fills these properties from XML attributes through their
 * setters.
 */
package vn.pelrevex.feature.share.views.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.ViewItemInfoBinding

class ItemInfoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: ViewItemInfoBinding
    init {

        binding = ViewItemInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.text = field
        }
    var valueText: String = ""
        set(value) {
            field = value
            binding.valueText.text = field
        }

    // The function form some lists call instead of assigning the property.
    @JvmName("setValueTextString")
    fun setValueText(text: String) { valueText = text }

    @DrawableRes
    var drawableRes: Int = 0
        set(value) {
            field = value
            binding.icon.setImageResource(field)
        }

    init {
        // Lấy và ghi đè các giá trị từ AttributeSet nếu có
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,
            0, 0
        )
        try {
            titleText =
                typedArray.getString(R.styleable.CommonFormView_titleText).orEmpty()
            valueText =
                typedArray.getString(R.styleable.CommonFormView_valueText).orEmpty()
            // Without the attribute, the row falls back to the outline account circle icon, so
            // every row shows an icon.
            drawableRes = typedArray.getResourceId(
                R.styleable.CommonFormView_drawableRes,
                R.drawable.outline_account_circle_24
            )
        } finally {
            // Đảm bảo rằng typedArray được giải phóng (recycle)
            typedArray.recycle()
        }
    }

    /**
     * Clicks are caught on the content child, not on this layout, and forwarded to a plain lambda.
     */
    fun setOnClickListener(callback: () -> Unit) {
        binding.contentView.setOnClickListener {
            callback.invoke()
        }
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against this view's context.
     */
    fun setValueColor(@ColorRes colorId: Int) {
        val color = ContextCompat.getColor(context, colorId)
        binding.valueText.setTextColor(color)
    }
}
