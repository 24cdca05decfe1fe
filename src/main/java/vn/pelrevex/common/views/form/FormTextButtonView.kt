/*
 * A form row that inflates a title, a description and a button into itself and copies each
 * property value into its bound view. Init inflates the binding first and then assigns the
 * CommonFormView XML attributes through the property setters, so every setter can rely on binding
 * being set. The property initializers write the backing fields directly and never touch the
 * binding. Only the button forwards clicks, because the surrounding content view is made
 * non-clickable.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.FormTextButtonViewBinding

class FormTextButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: FormTextButtonViewBinding

    /**
     * Renaming the JVM setter avoids a signature clash with the explicit setButtonText(String)
     * below, which Kotlin would otherwise generate for this property.
     */
    @set:JvmName("buttonTextValue")
    var buttonText: String = ""
        set(value) {
            field = value
            binding.button.text = value
        }

    var titleText: String = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var descriptionText: String = ""
        set(value) {
            field = value
            binding.description.text = value
        }

    var hasDescription: Boolean = false
        set(value) {
            field = value
            binding.description.visibility = if (hasDescription) VISIBLE else GONE
        }

    init {
        binding = FormTextButtonViewBinding.inflate(LayoutInflater.from(context), this)

        binding.contentView.setClickable(false)

        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CommonFormView, 0, 0)

        try {
            buttonText = styledAttributes.getString(R.styleable.CommonFormView_buttonText).orEmpty()
            titleText = styledAttributes.getString(R.styleable.CommonFormView_titleText).orEmpty()
            descriptionText =
                styledAttributes.getString(R.styleable.CommonFormView_descriptionText).orEmpty()
            hasDescription =
                styledAttributes.getBoolean(R.styleable.CommonFormView_hasDescription, false)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            styledAttributes.recycle()
        }
    }

    fun setButtonText(text: String) { buttonText = text }

    fun setOnButtonClickListener(callback: () -> Unit) {
        binding.button.setOnClickListener {
            callback()
        }
    }
}
