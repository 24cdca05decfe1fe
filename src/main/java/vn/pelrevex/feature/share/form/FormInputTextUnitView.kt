/*
 * A form row with an editable text field, a title, a unit label and a required asterisk, built on
 * CommonFormView and FormInput. Init inflates the layout and applies the XML attributes through
 * the property setters, then calls setupViewsEvent last. The lazy contentView, btnClear and
 * textInput give the FormInput members the views from binding.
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
import vn.pelrevex.feature.share.databinding.FormInputTextUnitViewBinding

class FormInputTextUnitView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : CommonFormView(context, attrs, defStyle), FormInput {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    lateinit var binding: FormInputTextUnitViewBinding

    var titleText = ""
        set(value) {
            field = value
            binding.titleText.text = value

            // Called on every title change, including the assignment made from XML in init.
            changeColorTextOnFocusableModify(context)
        }

    var unitText = ""
        set(value) {
            field = value
            binding.unitText.text = value
        }

    var isRequired = false
        set(value) {
            field = value

            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    override var isEditable = true
        set(value) {
            field = value

            // Clearing both focus flags keeps the field from taking focus by touch or by
            // navigation, while the view itself stays enabled.
            binding.textInput.isFocusable = value
            binding.textInput.isFocusableInTouchMode = value
        }

    override var bondTime = 50L

    /**
     * Declared above init, so it already exists when setupViewsEvent runs at the end of init.
     */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override val contentView: View by lazy { binding.root }
    override val btnClear: ImageView by lazy { binding.btnClear }
    override val textInput: EditText by lazy { binding.textInput }

    init {
        binding = FormInputTextUnitViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.CommonFormView,
                0, 0
            ).apply {
                try {
                    titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
                    unitText = getString(R.styleable.CommonFormView_unitText) ?: ""

                    isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                    // Defaults to true, so a layout that omits the attribute gets an editable
                    // field.
                    isEditable = getBoolean(R.styleable.CommonFormView_isEditable, true)
                } finally {
                    recycle()
                }
            }

        // Runs last, so binding and every property driven by attributes are set before event setup
        // runs.
        setupViewsEvent()
    }
}

