/*
 * Provides a two-choice toggle in a form row: a title, a required asterisk and two labelled
 * options, one of which is highlighted as active. Every assignment to isOptionOneSelected first
 * notifies the registered listener and then repaints both backgrounds, whether it comes from code
 * or from a tap on either option. The constructor inflates the binding, applies the styleable
 * attributes and selects option one. Only after that does it attach the click handlers.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import vn.pelrevex.feature.share.databinding.FormInputOptionSelectViewBinding

class FormInputOptionSelectView : CommonFormView {
    lateinit var binding: FormInputOptionSelectViewBinding

    /**
     * Null until setListener is called, so selections made before that, including the one in the
     * constructor, reach no one.
     */
    private var listener: FormInputOptionSelectViewListener? = null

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

    var optionOneValue: String = ""
        set(value) {
            field = value
            this.binding.optionOne.text = value
        }
    var optionTwoValue: String = ""
        set(value) {
            field = value
            this.binding.optionTwo.text = value
        }

    /**
     * The setter has no equality check: tapping an option that is already selected still notifies
     * the listener and repaints.
     */
    var isOptionOneSelected: Boolean = true
        set(value) {
            field = value
            updateUi()
        }

    constructor(
        context: Context
    ) : this(context, null, 0)

    constructor(
        context: Context, attrs: AttributeSet
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        binding = FormInputOptionSelectViewBinding.inflate(LayoutInflater.from(context), this)

        context.theme.obtainStyledAttributes(
            attrs,
            vn.pelrevex.common.R.styleable.CommonFormView,
            0,
            0
        ).apply {
            try {
                titleText = getString(vn.pelrevex.common.R.styleable.CommonFormView_titleText) ?: ""
                optionOneValue =
                    getString(vn.pelrevex.common.R.styleable.CommonFormView_optionOneValue) ?: ""
                optionTwoValue =
                    getString(vn.pelrevex.common.R.styleable.CommonFormView_optionTwoValue) ?: ""
                isRequired =
                    getBoolean(vn.pelrevex.common.R.styleable.CommonFormView_isRequired, false)
            } finally {
                recycle()
            }
        }

        // Needed because the initializer above sets only the backing field; this assignment goes
        // through the setter so option one is painted active from the start.
        isOptionOneSelected = true

        bindViewEvent()
    }

    fun setListener(listener: FormInputOptionSelectViewListener) {
        this.listener = listener
    }

    /**
     * Exactly one option gets colorActive and the other colorInactive; for example, false paints
     * optionTwo active and optionOne inactive.
     */
    private fun updateUi() {
        this.listener?.onChangeOption(isOptionOneSelected)

        if (isOptionOneSelected) {
            binding.optionOne.setBackgroundColor(resources.getColor(vn.pelrevex.common.R.color.colorActive))
            binding.optionTwo.setBackgroundColor(resources.getColor(vn.pelrevex.common.R.color.colorInactive))
        } else {
            binding.optionOne.setBackgroundColor(resources.getColor(vn.pelrevex.common.R.color.colorInactive))
            binding.optionTwo.setBackgroundColor(resources.getColor(vn.pelrevex.common.R.color.colorActive))
        }
    }

    private fun bindViewEvent() {
        binding.optionOne.setOnClickListener {
            isOptionOneSelected = true
        }
        binding.optionTwo.setOnClickListener {
            isOptionOneSelected = false
        }
    }

    /**
     * onChangeOption receives true for option one and false for option two.
     */
    interface FormInputOptionSelectViewListener {
        fun onChangeOption(isOptionOneSelected: Boolean)
    }
}
