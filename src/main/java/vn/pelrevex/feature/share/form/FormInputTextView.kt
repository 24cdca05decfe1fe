/*
 * A form row with a titled text field, a hint and a required asterisk, built on CommonFormView and
 * FormInput. Init inflates the layout, applies the XML attributes through the property setters and
 * then calls setupViewsEvent. Callers can attach a single TextWatcher through textWatcher. They
 * can toggle input in two ways: isEditable changes focusability, and setAcceptInput changes the
 * enabled state.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.FormInputTextViewBinding

class FormInputTextView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : CommonFormView(context, attrs, defStyle), FormInput {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Assigned once in init. The lazy views below read it only on first access, so they must not
     * be touched before init inflates the layout.
     */
    private val binding: FormInputTextViewBinding

    var titleText = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var hintText = ""
        set(value) {
            field = value
            binding.textInput.hint = value
        }

    var isRequired = false
        set(value) {
            field = value

            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    override var isEditable = true
        set(value) {
            field = value

            binding.textInput.isFocusable = value
            binding.textInput.isFocusableInTouchMode = value

            // Called after the focus flags are updated, on every change, including the one from
            // XML in init.
            changeColorTextOnFocusableModify(context)
        }

    /**
     * Only the watcher held here is attached through this property: the old one is removed before
     * the new one is added, and assigning null just detaches it. Its JVM setter is setTextWatcher,
     * so the helper below needs a different JVM name.
     */
    var textWatcher : TextWatcher? = null
        set(value) {
            field?.let { binding.textInput.removeTextChangedListener(it) }
            field = value
            value?.let { binding.textInput.addTextChangedListener(it) }
        }

    // The function form some screens call instead of assigning the property.
    @JvmName("setTextWatcherListener")
    fun setTextWatcher(watcher: TextWatcher?) { textWatcher = watcher }

    override var bondTime = 50L

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override val contentView: View by lazy { binding.root }
    override val btnClear: ImageView by lazy { binding.btnClear }
    override val textInput: EditText by lazy { binding.textInput }

    init {
        binding = FormInputTextViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.CommonFormView,
                0, 0
            ).apply {
                try {
                    titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
                    // The hint appears in the EditText only while its text is empty.
                    hintText = getString(R.styleable.CommonFormView_hintText) ?: ""

                    isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                    isEditable = getBoolean(R.styleable.CommonFormView_isEditable, true)
                } finally {
                    recycle()
                }
            }

        setupViewsEvent()
    }

    /**
     * Unlike isEditable, which only turns off focusability, this disables the EditText itself.
     */
    fun setAcceptInput(isAccept: Boolean) {
        binding.textInput.isEnabled = isAccept
    }
}
