/*
 * Shows one row with an icon, a title and a value, drawn through the hooks that the
 * BusinessCardView base calls from its setters and constructor. The base sets iconColor before
 * tintColor during construction, so the tint hook sees the final icon color. The row is recolored
 * only when the icon was left at the default gray.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.ViewBalanceRowBinding

class BalanceRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BusinessCardView<ViewBalanceRowBinding>(context, attrs, defStyleAttr) {

    override fun getBindingInflater(): (LayoutInflater) -> ViewBalanceRowBinding {
        return { inflater -> ViewBalanceRowBinding.inflate(inflater, this) }
    }

    override fun updateValue(value: String) {
        binding.valueText.text = value
    }

    override fun updateImage(@DrawableRes value: Int) {
        binding.imageIcon.setImageResource(value)
    }

    override fun updateTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Called by the base during construction. The iconPadding attribute defaults to 0 and is
     * applied equally to all four sides of the icon.
     */
    override fun setupView(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BusinessCardView, 0, 0
        )
        try {
            imageDrawable = attributes.getResourceId(
                R.styleable.BusinessCardView_viewDrawableRes, R.drawable.motorbike_side
            )
            val padding = attributes.getDimensionPixelSize(
                R.styleable.BusinessCardView_iconPadding, 0
            )
            binding.imageIcon.setPadding(padding, padding, padding, padding)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Example: with no viewIconColor attribute, iconColor is color_gray_dark, so a tint resource
     * recolors the icon, value and title together. Any other icon color makes this method do
     * nothing.
     */
    override fun updateTintColor(value: Int) {
        if (iconColor == R.color.color_gray_dark) {
            binding.imageIcon.setColorFilter(ContextCompat.getColor(context, value))
            binding.valueText.setTextColor(ContextCompat.getColor(context, value))
            binding.titleText.setTextColor(ContextCompat.getColor(context, value))
        }
    }

    override fun updateIconColor(value: Int) {
        binding.imageIcon.setColorFilter(ContextCompat.getColor(context, value))
    }
}
