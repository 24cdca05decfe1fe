/*
 * Builds a titled text field from one layout binding, with an asterisk, a clear button and a text
 * input, and exposes these to the inherited FormInput behaviour. Property setters push values into
 * the bound views. The init block reads the title, hint, required and editable flags from the
 * CommonFormView attributes, then calls setupViewsEvent. The class also keeps one swappable
 * TextWatcher and controls enabled state apart from editability.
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
import vn.pelrevex.feature.share.databinding.FormInputTextNumberViewBinding

class FormInputTextNumberView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonFormView(context, attrs, defStyleAttr), FormInput {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private val binding =
        FormInputTextNumberViewBinding.inflate(LayoutInflater.from(context), this)
    override var bondTime: Long = 50
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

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
            // INVISIBLE keeps the asterisk's space, so the title does not shift when the required
            // flag changes.
            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    /**
     * The previous watcher is removed before the new one is added, so this property never leaves
     * more than one of its watchers attached. Assigning null just detaches, and assigning the same
     * watcher again does not add it twice.
     */
    var textWatcher: TextWatcher? = null
        set(value) {
            field?.let { binding.textInput.removeTextChangedListener(it) }
            field = value
            value?.let { binding.textInput.addTextChangedListener(it) }
        }

    // The function form some screens call instead of assigning the property.
    @JvmName("setTextWatcherListener")
    fun setTextWatcher(watcher: TextWatcher?) { textWatcher = watcher }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CommonFormView, 0, 0).apply {
            try {
                titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
                hintText = getString(R.styleable.CommonFormView_hintText) ?: ""
                isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                // Reading isEditable here runs its setter, so focusability and text colour are
                // applied at creation. The value is true when the attribute is absent.
                isEditable = getBoolean(R.styleable.CommonFormView_isEditable, true)
            } finally {
                recycle()
            }
        }
        setupViewsEvent()
    }

    /**
     * Enabled state is separate from isEditable, which only changes focusability.
     */
    fun setAcceptInput(value: Boolean) {
        binding.textInput.isEnabled = value
    }

}
