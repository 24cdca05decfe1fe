/*
 * Builds a form field from one layout binding: a title, a required-marker asterisk, a text input,
 * a clear button and an optional end icon. Each property setter writes its value straight into the
 * bound views, so assigning a property is what updates the screen. The init block fills these
 * properties from the CommonFormView XML attributes and recycles the attribute array. It then
 * calls the inherited setupViewsEvent, which works on the contentView, btnClear and textInput
 * exposed from the same binding.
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
import vn.pelrevex.feature.share.databinding.FormInputRichTextViewBinding

class FormInputRichTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonFormView(context, attrs, defStyleAttr), FormInput {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Properties initialise in source order, so the binding exists before the init block below
     * runs the setters that touch it. Moving init above this line would fail.
     */
    private val binding =
        FormInputRichTextViewBinding.inflate(LayoutInflater.from(context), this)
    override var bondTime: Long = 50
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Only focusability changes here, not enabled state. The default true is stored without
     * running this setter, so the layout's own focus settings stay in place until the property is
     * first assigned.
     */
    override var isEditable: Boolean = true
        set(value) {
            field = value
            binding.textInput.isFocusable = value
            binding.textInput.isFocusableInTouchMode = value
            changeColorTextOnFocusableModify(context)
        }
    override val contentView: View by lazy { binding.root }
    override val btnClear: ImageView by lazy { binding.btnClear }
    override val textInput: EditText by lazy { binding.textInput }

    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }
    var hintText: String = ""
        set(value) {
            field = value
            binding.textInput.hint = value
        }
    var isRequired: Boolean = false
        set(value) {
            field = value
            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    /**
     * Zero means no icon and hides the view with GONE. Zero is also what getResourceId returns in
     * init when the attribute is absent.
     */
    var endIcon: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.endIcon.setImageResource(value)
                binding.endIcon.visibility = View.VISIBLE
            } else
                binding.endIcon.visibility = View.GONE
        }

    fun setEndIconClickListener(callback: () -> Unit) =
        binding.endIcon.setOnClickListener { callback() }

    fun setInputType(type: Int) {
        binding.textInput.inputType = type
    }

    /**
     * Sets the input text field to have focus.
     *
     * This method requests focus for the input text field.
     */
    fun makeInputTextFocus() {
        binding.textInput.requestFocus()
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CommonFormView, 0, 0).apply {
            try {
                titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
                hintText = getString(R.styleable.CommonFormView_hintText) ?: ""
                isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                endIcon = getResourceId(R.styleable.CommonFormView_endIcon, 0)
            } finally {
                recycle()
            }
        }
        setupViewsEvent()
    }

}
