/*
 * Shows a dashboard card with an icon, a title, a numeric value and a unit label that can be
 * hidden. The base constructor inflates the binding and calls setupView, which fills the value,
 * unit, visibility and text size from attributes. This class's property initializers run
 * afterwards and reset those backing fields to their defaults, while the views keep the values
 * from the attributes. setInfo fills every part of the card from code in one call.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.ViewDashBoardCardBinding

class DashBoardCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BusinessCardView<ViewDashBoardCardBinding>(context, attrs, defStyleAttr) {

    var isHideUnit = false
        set(value) {
            field = value
            // True hides the unit as GONE, so it takes up no space. False makes it visible again.
            binding.unitText.isGone = value
            requestLayout()
        }

    var unitText: String = ""
        set(value) {
            field = value
            binding.unitText.text = value
            requestLayout()
        }

    /**
     * Held in scaled pixels, because assigning TextView.textSize sets the size in sp.
     */
    var valueTextSize: Float = 16f
        set(value) {
            field = value
            binding.valueText.textSize = value
            requestLayout()
        }

    override fun getBindingInflater(): (LayoutInflater) -> ViewDashBoardCardBinding {
        return { inflater -> ViewDashBoardCardBinding.inflate(inflater, this) }
    }

    override fun updateValue(value: String) {
        binding.valueText.text = value
    }

    override fun updateImage(@DrawableRes value: Int) {
        binding.imageIcon.setImageResource(value)
    }

    override fun updateIconColor(value: Int) {
        binding.imageIcon.setColorFilter(ContextCompat.getColor(context, value))
    }

    override fun updateTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setupView(context: Context, attrs: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.BusinessCardView, 0, 0)
        try {
            valueText = attributes.getString(R.styleable.BusinessCardView_viewValueText) ?: ""
            unitText = attributes.getString(R.styleable.BusinessCardView_viewUnitText) ?: ""
            isHideUnit = attributes.getBoolean(R.styleable.BusinessCardView_isHideUnit, false)
            // The default of 16f is used when the attribute is absent. The attribute is read in
            // pixels and turned back into the scaled pixels that valueTextSize holds.
            val scale = resources.displayMetrics.scaledDensity
            // Example: with a scaledDensity of 2, an attribute of 40px gives 20, and an absent
            // attribute gives 32 / 2 = 16.
            valueTextSize =
                attributes.getDimension(R.styleable.BusinessCardView_viewValueTextSize, 16f * scale) / scale
        } finally {
            attributes.recycle()
        }
    }

    /**
     * The value, unit and title always take the tint. The icon takes it only while iconColor is
     * still the default gray, so an explicitly set icon color is kept.
     */
    override fun updateTintColor(value: Int) {
        binding.valueText.setTextColor(ContextCompat.getColor(context, value))
        binding.unitText.setTextColor(ContextCompat.getColor(context, value))
        binding.titleText.setTextColor(ContextCompat.getColor(context, value))
        if (iconColor == R.color.color_gray_dark) {
            binding.imageIcon.setColorFilter(ContextCompat.getColor(context, value))
        }
    }

    /**
     * Writes straight to the bound views instead of going through the properties, so titleText,
     * valueText, imageDrawable and tintColor keep their earlier values. The value shows as decimal
     * text, e.g. 7 becomes "7". The unit defaults to the common_device string.
     */
    fun setInfo(
        title: String = "",
        value: Int = 0,
        unit: String = context.getString(R.string.common_device),
        @DrawableRes imageRes: Int = R.drawable.motorbike_side,
        @ColorRes tintRes: Int = R.color.color_gray_dark
    ) {
        binding.titleText.text = title
        binding.valueText.text = value.toString()
        binding.unitText.text = unit
        binding.imageIcon.setImageResource(imageRes)
        // Goes through the tint hook, so the icon is recolored only when iconColor is still the
        // default gray.
        updateTintColor(tintRes)
    }
}
