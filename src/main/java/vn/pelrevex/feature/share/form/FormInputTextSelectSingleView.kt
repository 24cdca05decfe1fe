/*
 * A form row that shows a title, a selected value, a required-field asterisk and an end icon, and
 * passes taps to a callback supplied by the caller. Init inflates the layout into this view and
 * then pushes the XML attributes through the property setters, so each value reaches its bound
 * text view. setEnabledState sets a flag that the click wrapper checks on every tap, so disabling
 * the row also stops the callback from running.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.feature.share.databinding.FormInputTextSelectViewBinding

class FormInputTextSelectSingleView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CommonFormView(context, attrs, defStyle) {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Set in init before any setter runs. The property initializers below store their defaults
     * without calling the setters, so nothing reads binding before the layout is inflated.
     */
    lateinit var binding: FormInputTextSelectViewBinding

    var titleText = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var valueText = ""
        set(value) {
            field = value
            binding.valueText.text = value

            LogHelper.logDebug(this@FormInputTextSelectSingleView.javaClass, "titleText: $titleText, valueText: $value")
        }

    var isRequired = false
        set(value) {
            field = value

            // INVISIBLE rather than GONE keeps the asterisk's space, so the title stays in the
            // same place whether or not the field is required.
            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    private var isEnableSelect = true

    // The function forms some screens call instead of assigning the properties.
    @JvmName("setRequiredFlag")
    fun setRequired(required: Boolean) { isRequired = required }

    /**
     * Kotlin already produces setTitleText and setValueText(String) as the JVM setters of the
     * properties above, so these helpers need other JVM names. setValueText(Int) below has a
     * different parameter type and needs no rename.
     */
    @JvmName("setTitleTextString")
    fun setTitleText(text: String) { titleText = text }

    @JvmName("setValueTextString")
    fun setValueText(text: String) { valueText = text }

    init {
        binding = FormInputTextSelectViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.CommonFormView,
                0, 0,
            ).apply {
                try {
                    // A missing attribute, or a null attrs set, yields null here, which falls back
                    // to an empty string.
                    titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
                    valueText = getString(R.styleable.CommonFormView_valueText) ?: ""

                    isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                } finally {
                    recycle()
                }
            }
    }

    fun setEnabledState(enabled: Boolean = true) {
        isEnableSelect = enabled

        binding.disclosureIcon.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.root.isEnabled = enabled
        binding.titleText.isEnabled = enabled
        binding.valueText.isEnabled = enabled

        // The value text turns colorActive when enabled and color_gray_dark when disabled,
        // replacing any colour set earlier through setValueTextColor.
        setValueTextColor(ContextCompat.getColor(context, if(enabled) R.color.colorActive else R.color.color_gray_dark))
    }

    fun setValueTextColor(@ColorInt color: Int) {
        binding.valueText.setTextColor(color)
    }

    fun setEndIconResource(resId: Int) {
        binding.disclosureIcon.setImageResource(resId)
    }

    /**
     * The listener goes on contentView, not on this view, and calling this again replaces the
     * previous one. While isEnableSelect is false, taps are swallowed and callback does not run.
     */
    fun setOnClickListener(callback: () -> Unit) {
        binding.contentView.setOnClickListener {
            if(isEnableSelect) {
                callback()
            }
        }
    }

    /**
     * Writes the resource string straight to the text view without going through valueText, so
     * valueText keeps its earlier value and nothing is logged.
     */
    fun setValueText(resId: Int) {
        binding.valueText.text = context.resources.getString(resId)
    }
}
