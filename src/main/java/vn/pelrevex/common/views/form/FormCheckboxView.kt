/*
 * A checkbox row whose title, description and disclosure icon are first read from the
 * CommonFormView styleable attributes in init. The same values can be changed later through
 * properties whose setters push them straight into the inflated binding. Clicks on the checkbox or
 * on the content area run one shared callback, and the checked state is read and set directly on
 * binding.checkBox.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.FormCheckboxViewBinding

/**
 * A compound view that displays a checkbox with a title and an optional description on a row
 */
class FormCheckboxView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var titleText = ""
        set(value) {
            field = value
            binding.title.text = value
        }

    var descriptionText = ""
        set(value) {
            field = value
            binding.description.text = value
        }

    var hasDescription = false
        set(value) {
            field = value
            // GONE removes the description from the layout so the row shrinks, whereas the
            // disclosure icon below uses INVISIBLE and keeps its space.
            binding.description.visibility = if (!value) View.GONE else View.VISIBLE
        }

    var hasDisclosure = false
        set(value) {
            field = value
            binding.disclosureIcon.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    var binding: FormCheckboxViewBinding

    init {
        // Inflation must precede the attribute assignments below, since each property setter
        // writes into binding.
        binding = FormCheckboxViewBinding.inflate(LayoutInflater.from(context), this)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,
            0,
            0
        )

        try {
            titleText = styledAttributes.getString(R.styleable.CommonFormView_titleText) ?: ""
            descriptionText = styledAttributes.getString(R.styleable.CommonFormView_descriptionText) ?: ""
            hasDescription = styledAttributes.getBoolean(R.styleable.CommonFormView_hasDescription, false)
            hasDisclosure = styledAttributes.getBoolean(R.styleable.CommonFormView_hasDisclosure, false)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            styledAttributes.recycle()
        }
    }

    fun setCallbackOnClickListener(callback: () -> Unit) {
        // A click on the checkbox toggles it before the callback runs; a click on the content area
        // runs the callback without toggling.
        binding.checkBox.setOnClickListener {
            callback.invoke()
        }
        binding.contentView.setOnClickListener {
            callback.invoke()
        }
    }

    fun isChecked(): Boolean {
        return binding.checkBox.isChecked
    }

    fun updateUICheckBox(isChecked: Boolean) {
        // Setting the state this way does not trigger the click callback.
        binding.checkBox.setChecked(isChecked)
    }

}
