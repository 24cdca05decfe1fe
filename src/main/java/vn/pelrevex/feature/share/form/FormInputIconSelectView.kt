/*
 * Builds a form row showing a title, an optional required asterisk and an icon image, and routes
 * taps on its content area to a plain callback. The constructor inflates the binding first and
 * then reads titleText and isRequired from the CommonFormView styleable. Both property setters
 * write into the binding, so they work only once it exists.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import vn.pelrevex.domain.models.device.DeviceIcon
import vn.pelrevex.feature.share.databinding.FormInputIconSelectViewBinding

class FormInputIconSelectView : CommonFormView {
    lateinit var binding: FormInputIconSelectViewBinding

    var titleText: String = ""
        set(value) {
            field = value
            this.binding.titleText.text = value
        }

    /**
     * Hidden with INVISIBLE, so the asterisk still reserves its space and the title does not
     * shift.
     */
    var isRequired: Boolean = false
        set(value) {
            field = value
            this.binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }


    /**
     * With no attribute set, the styled attributes fall back to their defaults: an empty title and
     * no asterisk.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        binding = FormInputIconSelectViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme.obtainStyledAttributes(attrs, vn.pelrevex.common.R.styleable.CommonFormView, 0, 0).apply {
            try {
                titleText = getString(vn.pelrevex.common.R.styleable.CommonFormView_titleText) ?: ""
                isRequired = getBoolean(vn.pelrevex.common.R.styleable.CommonFormView_isRequired, false)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Loads the drawable named by the icon's resourceSideId and replaces whatever image was shown
     * before.
     */
    fun setIcon(icon: DeviceIcon) {
        val drawableExpanded = ContextCompat.getDrawable(context, icon.resourceSideId)
        binding.iconImage.setImageDrawable(drawableExpanded)
    }

    fun setOnClickListener(callback: () -> Unit) {
        binding.contentView.setOnClickListener {
            callback.invoke()
        }
    }
}
