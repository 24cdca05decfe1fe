/*
 * Shows a titled phone text input whose title, required asterisk and editability are read from the
 * CommonFormView XML attributes when the view is built. The layout is inflated straight into this
 * view. The inherited form logic reaches the content, clear button and input through the three
 * lazy overrides. Each setter pushes its value to the bound views at once, so changes made after
 * construction show immediately.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import io.reactivex.rxjava3.disposables.CompositeDisposable

import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.FormInputTextPhoneViewBinding

class FormInputTextPhoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CommonFormView(context, attrs, defStyleAttr), FormInput {
    /**
     * Declared before the properties whose setters use it, because initializers run in order and
     * the setter calls in the init block need the binding ready.
     */
    private val binding: FormInputTextPhoneViewBinding =
        FormInputTextPhoneViewBinding.inflate(LayoutInflater.from(context), this)
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
    override var bondTime: Long = 50L
    /**
     * The initial true value does not run this setter, so the views are only synced when init
     * assigns the value read from the attributes.
     */
    override var isEditable: Boolean = true
        set(value) {
            field = value
            binding.textInput.isFocusable = value
            binding.textInput.isFocusableInTouchMode = value
            changeColorTextOnFocusableModify(context)
        }
    public var isRequired: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the asterisk's space, so the title does not shift
            // when this is toggled.
            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    override val contentView: View by lazy { binding.root }
    override val btnClear: ImageView by lazy { binding.btnClear }
    override val textInput: EditText by lazy { binding.textInput }

    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,
            0, 0
        ).apply {
            try {
                titleText = getString(R.styleable.CommonFormView_titleText).orEmpty()
                isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                isEditable = getBoolean(R.styleable.CommonFormView_isEditable, true)
            } finally {
                // Recycled in finally so the typed array is released even if a read throws.
                recycle()
            }
        }

        setupViewsEvent()
    }
}
