/*
 * A form row with a title, an optional description and an optional disclosure icon, where each
 * property setter writes straight into the inflated binding. Init inflates first and then applies
 * the CommonFormView XML attributes through those setters. The disclosure flag also decides
 * whether the content view accepts taps, and taps there go to the callback passed to
 * setOnClickListener.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.FormTextViewBinding

class FormTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: FormTextViewBinding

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

    var hasDisclosure: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when disclosure toggles. The description, by contrast, collapses with GONE.
            binding.disclosureIcon.visibility = if (hasDisclosure) VISIBLE else INVISIBLE
            binding.contentView.setClickable(hasDisclosure)
        }

    init {
        binding = FormTextViewBinding.inflate(LayoutInflater.from(context), this)

        val styledAttributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CommonFormView, 0, 0)

        try {
            titleText = styledAttributes.getString(R.styleable.CommonFormView_titleText).orEmpty()
            descriptionText =
                styledAttributes.getString(R.styleable.CommonFormView_descriptionText).orEmpty()
            hasDescription =
                styledAttributes.getBoolean(R.styleable.CommonFormView_hasDescription, false)
            hasDisclosure =
                styledAttributes.getBoolean(R.styleable.CommonFormView_hasDisclosure, false)
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * This overloads View.setOnClickListener with a Kotlin lambda and does not override it. The
     * listener goes on contentView, not on this view.
     */
    fun setOnClickListener(callback: () -> Unit) {
        binding.contentView.setOnClickListener {
            callback()
        }
    }
}
