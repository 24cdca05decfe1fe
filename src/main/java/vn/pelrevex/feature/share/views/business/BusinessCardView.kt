/*
 * Base for cards built on a view binding. Its constructor gets an inflater function from the
 * subclass, inflates the layout into this view, reads the shared BusinessCardView attributes into
 * the properties, and then hands over to setupView. Each property setter stores the value and
 * calls its matching abstract update hook, which decides how the value is drawn. All of this runs
 * before any subclass property initializer or init block, so the hooks execute before the
 * subclass's own fields are initialized.
 */
package vn.pelrevex.feature.share.views.business

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import vn.pelrevex.common.R

abstract class BusinessCardView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once, by initView. binding casts it to the subclass's type and works only after initView
     * has run.
     */
    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    protected val binding: VB
        get() = _binding as VB

    /**
     * Open so a subclass can route the title elsewhere. The base version asks for a new layout
     * after each change.
     */
    open var titleText: String = ""
        set(value) {
            field = value
            updateTitle(value)
            requestLayout()
        }

    var valueText: String = ""
        set(value) {
            field = value
            updateValue(value)
            requestLayout()
        }

    @DrawableRes
    var imageDrawable: Int = 0
        set(value) {
            field = value
            updateImage(value)
            requestLayout()
        }

    @ColorRes
    var iconColor: Int = -1
        set(@ColorRes value) {
            if (value > 0) {
                field = value
                updateIconColor(value)
            }
        }

    @ColorRes
    var tintColor: Int = -1
        set(@ColorRes value) {
            field = value
            updateTintColor(value)
        }

    /**
     * iconColor is set before tintColor because tint hooks, such as the one in BalanceRowView,
     * compare against iconColor. With no attributes, the image becomes motorbike_side and both
     * colors become color_gray_dark.
     */
    protected fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        _binding = getBindingInflater()(inflater)
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BusinessCardView, 0, 0
        )
        try {
            titleText = attributes.getString(R.styleable.BusinessCardView_viewTitleText) ?: ""
            imageDrawable = attributes.getResourceId(
                R.styleable.BusinessCardView_viewDrawableRes, R.drawable.motorbike_side
            )
            iconColor = attributes.getResourceId(
                R.styleable.BusinessCardView_viewIconColor, R.color.color_gray_dark
            )
            tintColor = attributes.getResourceId(
                R.styleable.BusinessCardView_viewTintColor, R.color.color_gray_dark
            )

            setupView(context, attrs)
        } finally {
            attributes.recycle()
        }
    }

    protected abstract fun getBindingInflater(): (LayoutInflater) -> VB

    abstract fun setupView(context: Context, attrs: AttributeSet?)

    abstract fun updateValue(value: String)

    abstract fun updateImage(@DrawableRes value: Int)

    abstract fun updateIconColor(@ColorRes value: Int)

    abstract fun updateTintColor(@ColorRes value: Int)

    abstract fun updateTitle(title: String)

    init {
        initView(context, attrs)
    }
}
