/*
 * Shows a title and a value as a labelled pair in a RelativeLayout, inflating its layout into
 * itself before anything else runs. Each text property keeps a copy of its value and pushes every
 * write straight into the bound views. The init block comes after those property initializers, so
 * the binding already exists when it seeds both texts from the CommonFormView attributes. A
 * missing attribute gives empty text.
 */
package vn.pelrevex.feature.share.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.ViewDocumentTextInfoBinding

class DocumentTextInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding: ViewDocumentTextInfoBinding =
        ViewDocumentTextInfoBinding.inflate(LayoutInflater.from(context), this)

    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    @ColorInt
    var valueColor: Int = 0
        set(value) {
            field = value
            // A value of 0 leaves the current text color in place, so fully transparent black
            // can't be applied through this property.
            if (value != 0) {
                binding.valueText.setTextColor(value)
            }
        }

    var valueText: String = ""
        set(value) {
            field = value
            binding.valueText.text = value
        }

    // The function form the list adapters call instead of assigning the property.
    @JvmName("setValueTextString")
    fun setValueText(text: String) { valueText = text }

    /**
     * Resolves the color resource against the current theme and applies it directly. valueColor is
     * not updated, so it can differ from the color shown.
     */
    fun updateValueTextColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        binding.valueText.setTextColor(color)
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonFormView, 0, 0
        )
        try {
            titleText = attributes.getString(R.styleable.CommonFormView_titleText) ?: ""
            valueText = attributes.getString(R.styleable.CommonFormView_valueText) ?: ""
        } finally {
            attributes.recycle()
        }
    }


}
