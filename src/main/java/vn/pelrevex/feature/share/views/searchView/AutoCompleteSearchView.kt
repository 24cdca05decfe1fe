/*
 * Wraps an auto-complete field that suggests Device items from a SearchDeviceItemAdapter and
 * reports picks and focus loss to one EventListener. The constructor inflates the binding and
 * applies the hint from XML, then wires the adapter, the end icon and item clicks. Assigning items
 * later only pushes the new list into the existing adapter. With no listener set, selections and
 * focus loss go unreported.
 */
package vn.pelrevex.feature.share.views.searchView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import vn.pelrevex.common.R
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.share.databinding.ViewAutoCompleteSearchBinding
import vn.pelrevex.feature.share.views.searchView.adapter.SearchDeviceItemAdapter
import vn.pelrevex.foundation.extension.hideKeyboard
import vn.pelrevex.foundation.extension.showKeyboard

class AutoCompleteSearchView : RelativeLayout {
    private var mListener: EventListener? = null

    private var hintText: String = ""
        set(value) {
            field = value
            binding.autoSearchText.hint = field
        }

    /**
     * The adapter is built lazily on first access, which is the setAdapter call in the
     * constructor, while items is still empty. Later lists reach it through updateData.
     */
    private val adapter: SearchDeviceItemAdapter by lazy {
        SearchDeviceItemAdapter(context, items.toMutableList())
    }

    lateinit var binding: ViewAutoCompleteSearchBinding
    var items: List<Device> = listOf()
        set(value) {
            field = value
            adapter.updateData(field)
        }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        binding = ViewAutoCompleteSearchBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonFormView, 0, 0
        )
        try {
            hintText = attributes.getString(R.styleable.CommonFormView_hintText).orEmpty()

        } finally {
            attributes.recycle()
        }
        binding.autoSearchText.setAdapter(adapter)
        // A threshold of 1 opens suggestions as soon as one character is typed.
        binding.autoSearchText.threshold = 1
        binding.autoSearchText.setDropDownBackgroundResource(vn.pelrevex.feature.share.R.color.transparent)
        binding.etSearchTextLayout.setEndIconVisible(true)
        // One icon has two roles: a first tap on text like "abc" clears it, and a tap on the now
        // empty field drops focus and calls onClearFocus.
        binding.etSearchTextLayout.setEndIconOnClickListener {
            if (binding.autoSearchText.text!!.isNotEmpty()) {
                clearText()
            } else {
                binding.autoSearchText.clearFocus()
                mListener?.onClearFocus()
            }
        }
        // position comes from the dropdown, so the Device is looked up in the adapter.
        binding.autoSearchText.setOnItemClickListener { _, _, position, _ ->
            mListener?.let { listener ->
                listener.onItemSelected(adapter.getItem(position)!!)
            }
        }
    }

    fun setEventListener(listener: EventListener) {
        mListener = listener
    }

    fun clearText() {
        binding.autoSearchText.text.clear()
    }

    fun showKeyboard() {
        binding.autoSearchText.showKeyboard()
    }

    fun hideKeyboard() {
        binding.autoSearchText.hideKeyboard()
    }

    interface EventListener {
        fun onItemSelected(device: Device)
        fun onClearFocus()
    }
}
