/*
 * Shows a card with a title row that carries an image and an icon color, plus two counters for a
 * new count and a renewal count. BusinessCardView inflates the binding and runs setupView from its
 * own constructor, before this class's property initializers run. Those initializers then reset
 * the backing fields of titleText and both counter texts to empty, so the init block reads the
 * same attributes again to restore them. setInfo fills the whole card from code.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.ViewBalanceCardBinding

class BalanceCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BusinessCardView<ViewBalanceCardBinding>(context, attrs, defStyleAttr) {
    /**
     * Overrides the base property so the title goes to titleView through updateTitle. Unlike the
     * base setter, it does not call requestLayout.
     */
    override var titleText: String = ""
        set(value) {
            field = value
            updateTitle(value)
        }
    var newValueText: String = ""
        set(value) {
            field = value
            binding.newCounterView.valueText = value
        }
    var renewalValueText: String = ""
        set(value) {
            field = value
            binding.renewalCounterView.valueText = value
        }

    override fun getBindingInflater(): (LayoutInflater) -> ViewBalanceCardBinding {
        return { inflater -> ViewBalanceCardBinding.inflate(inflater, this) }
    }

    override fun updateIconColor(value: Int) {
        binding.titleView.iconColor = value
    }

    override fun updateImage(value: Int) {
        binding.titleView.imageDrawable = value
    }

    override fun updateTitle(title: String) {
        binding.titleView.titleText = title
    }

    /**
     * Runs from the base constructor after initView has already applied viewDrawableRes, so the
     * drawable is set a second time here. It defaults to motorbike_side.
     */
    override fun setupView(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BusinessCardView, 0, 0
        )
        try {
            imageDrawable = attributes.getResourceId(
                R.styleable.BusinessCardView_viewDrawableRes, R.drawable.motorbike_side
            )
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Both counts become their decimal text, e.g. newValue 12 shows as "12". The color goes
     * straight to updateIconColor and skips the iconColor property, so a value of 0 or below is
     * still passed on and iconColor keeps its old value.
     */
    fun setInfo(
        title: String,
        newValue: Int,
        renewValue: Int,
        @DrawableRes imageRes: Int,
        @ColorRes color: Int
    ) {
        titleText = title
        imageDrawable = imageRes
        newValueText = newValue.toString()
        renewalValueText = renewValue.toString()
        updateIconColor(color)
    }

    override fun updateValue(value: String) {

    }

    override fun updateTintColor(value: Int) {

    }

    /**
     * The setters here reach the binding because the base constructor has already created it.
     */
    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BusinessCardView, 0, 0
        )
        try {
            titleText = attributes.getString(R.styleable.BusinessCardView_viewTitleText) ?: ""
            newValueText = attributes.getString(R.styleable.BusinessCardView_balanceNewValueText) ?: ""
            renewalValueText = attributes.getString(R.styleable.BusinessCardView_balanceRenewalValueText) ?: ""
            imageDrawable = attributes.getResourceId(
                R.styleable.BusinessCardView_viewDrawableRes, R.drawable.motorbike_side
            )
        } finally {
            attributes.recycle()
        }
    }
}
