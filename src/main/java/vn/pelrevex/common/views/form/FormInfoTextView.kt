/*
 * A row showing a title and a value, read from CommonFormView attributes in init, with an optional
 * icon that either marks the value as copyable or shows a custom drawable. When hasCopy is true, a
 * click on the content area copies the trimmed value text to the clipboard. Setters write straight
 * into the binding, so init inflates before reading attributes.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.FormInfoTextViewBinding
import vn.pelrevex.common.utils.OtherUtils

/**
 * A compound view that displays an info title and a value text on a row
 */
class FormInfoTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var titleText = ""
        set(value) {
            field = value
            binding.titleText.setText(value)
        }

    /**
     * The setter is renamed on the JVM because setValueText(String?) below would otherwise compile
     * to the same signature.
     */
    @set:JvmName("valueTextValue")
    var valueText = ""
        set(value) {
            field = value
            binding.valueText.setText(value)
        }

    var hasCopy = false
        set(value) {
            field = value
            binding.copyIcon.visibility = if (value) View.VISIBLE else View.INVISIBLE
            // The root is clickable only while copying is enabled.
            binding.root.isClickable = hasCopy
        }

    var imageDrawable = 0
        set(value) {
            field = value
            // The custom icon applies only when copying is off and a resource id is given; because
            // init assigns hasCopy before imageDrawable, a row with hasCopy true keeps its copy
            // icon.
            if(!hasCopy && value > 0){
                binding.copyIcon.setImageResource(value)
                binding.copyIcon.visibility = View.VISIBLE
            }
        }

    var binding: FormInfoTextViewBinding

    init {
        binding = FormInfoTextViewBinding.inflate(LayoutInflater.from(context), this)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,
            0,
            0
        )

        try {
            titleText = styledAttributes.getString(R.styleable.CommonFormView_titleText) ?: ""
            valueText = styledAttributes.getString(R.styleable.CommonFormView_valueText) ?: ""
            hasCopy = styledAttributes.getBoolean(R.styleable.CommonFormView_hasCopy, false)
            imageDrawable = styledAttributes.getResourceId(R.styleable.CommonFormView_drawableRes, 0)
        } finally {
            styledAttributes.recycle()
        }

        binding.contentView.setOnClickListener {
            if (hasCopy == true) {
                // The value is trimmed before copying, so surrounding spaces in the shown text are
                // not copied.
                val dtx = binding.valueText.text.toString().trim()
                OtherUtils.copyToClipboard(context, dtx)
            }
        }
    }

    fun setValueText(text: String?) {
        // A null value is shown as an empty string.
        valueText = text.orEmpty()
    }

    fun setOnClickListener(callback: () -> Unit) {
        // This replaces the copy-to-clipboard listener set in init, so after this call clicks run
        // only the callback.
        binding.contentView.setOnClickListener {
            callback.invoke()
        }
    }

}
