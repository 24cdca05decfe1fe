/*
 * Builds a form row with a title and an optional required asterisk, both read from the
 * CommonFormView styleable when the view is inflated from a layout. The property initializers set
 * only the backing fields and do not call the setters. As a result the binding is untouched until
 * the constructor inflates it and then assigns the attribute values through the setters.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import vn.pelrevex.feature.share.databinding.FormInputImagePickerViewBinding

class FormInputImagePickerView : CommonFormView {
    lateinit var binding: FormInputImagePickerViewBinding

    var titleText: String = ""
        set(value) {
            field = value
            this.binding.titleText.text = value
        }

    var isRequired: Boolean = false
        set(value) {
            field = value
            this.binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = FormInputImagePickerViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme.obtainStyledAttributes(attrs, vn.pelrevex.common.R.styleable.CommonFormView, 0, 0).apply {
            try {
                titleText = getString(vn.pelrevex.common.R.styleable.CommonFormView_titleText) ?: ""
                isRequired = getBoolean(vn.pelrevex.common.R.styleable.CommonFormView_isRequired, false)
            } finally {
                // Recycled in finally, so the typed array is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }
}
