/*
 * Shows a titled switch row around a checkbox. A tap anywhere on the row flips the checkbox and
 * replays its click, so the callback from setCallbackOnClickListener hears both direct and row
 * taps. updateUICheckBox sets the state from code and reports it through the same stored callback,
 * but only on its first call or when the value really changes.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import vn.pelrevex.common.R
import vn.pelrevex.feature.share.databinding.FormInputSwitchViewBinding

class FormInputSwitchView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CommonFormView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var binding = FormInputSwitchViewBinding.inflate(LayoutInflater.from(context), this)
    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }
    var isRequired: Boolean = false
        set(value) {
            field = value
            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    /**
     * Only whether this is null is checked. It stays non-null until the first updateUICheckBox
     * call.
     */
    private var onFirstUpdate: Boolean? = true

    private var onClickEvent: ((Boolean) -> Unit)? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CommonFormView, 0, 0).apply {
            try {
                titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
                isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
            } finally {
                recycle()
            }
        }
        setupViewsEvent()
    }

    private fun setupViewsEvent() {
        binding.root.setOnClickListener {
            // The state flips before callOnClick, so the checkbox listener reads the new value.
            // With no listener set, the flip goes unreported.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            binding.checkBox.callOnClick()
        }
    }

    fun setCallbackOnClickListener(callback: (Boolean) -> Unit) {
        onClickEvent = callback
        binding.checkBox.setOnClickListener {
            callback(binding.checkBox.isChecked)
        }
    }

    fun isChecked() = binding.checkBox.isChecked

    fun updateUICheckBox(isChecked: Boolean) {
        // Example: with the box unchecked, a first call with false still sets and reports false. A
        // second call with false does nothing, and a later call with true reports true.
        if (this.onFirstUpdate != null || isChecked != binding.checkBox.isChecked) {
            binding.checkBox.isChecked = isChecked
            this.onFirstUpdate = null
            onClickEvent?.invoke(isChecked)
        }
    }
}
