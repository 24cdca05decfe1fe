/*
 * A form row that shows a required marker, a title, a summary of selected dates and a time range,
 * and opens a multi-item picker when its content area is tapped. Styled attributes set the marker
 * and title during construction. setupConfig must run before a tap does anything, because it
 * stores the closure that the click listener invokes. Picker results come back through
 * updateSelector, and times are written separately through updateTimeToView.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.viewHolder.ItemMultiPickerHelper
import vn.pelrevex.feature.share.databinding.FormTrackingSelectDateTimeViewBinding
import vn.pelrevex.feature.share.form.formSelectorView.FormMultiSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

class FormTrackingSelectDateTimeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonFormView(context, attrs, defStyleAttr), BaseReportHandler by BaseReportHandlerImpl(),
    FormMultiSelectView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var binding =
        FormTrackingSelectDateTimeViewBinding.inflate(LayoutInflater.from(context), this)

    var isRequired: Boolean = false
        set(value) {
            field = value
            // The setter also runs from init, so the asterisk's visibility always matches the
            // styled attribute.
            binding.asterisk.isVisible = value
        }

    var titleText: String = ""
        set(value) {
            field = value
            binding.titleText.text = value
        }

    var handler: (() -> Unit)? = null

    init {
        // Load attributes
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommonFormView,
            0, 0
        ).apply {
            // The try/finally recycles the TypedArray even if reading an attribute throws.
            try {
                isRequired = getBoolean(R.styleable.CommonFormView_isRequired, false)
                // A missing title attribute yields an empty title instead of null.
                titleText = getString(R.styleable.CommonFormView_titleText) ?: ""
            } finally {
                recycle()
            }
        }

        binding.contentView.setOnClickListener {
            // While handler is null, a tap does nothing.
            handler?.invoke()
        }
    }

    override fun setupConfig(
        typeWrapper: ItemMultiPickerTypeWrapper,
        fragmentManager: FragmentManager
    ) {
        // The closure captures this fragmentManager; a later call replaces it.
        handler = {
            openItemMultiPicker(fragmentManager, typeWrapper)
        }
    }

    override fun updateSelector(
        data: List<ItemSelectable>,
        isDisplayFull: Boolean,
    ) {
        updateDateToView(data)
    }

    fun updateTimeToView(timeFrom: Calendar, timeTo: Calendar) {
        val converter = ConfigHelper.getConfig().timeFormat::toTimeFormat

        // The formatter receives epoch milliseconds taken from each Calendar's Date.
        val timeFromText = converter(timeFrom.time.time)
        val timeToText = converter(timeTo.time.time)
        binding.timeValueText.text = context.getString(
            R.string.tracking_sharing_time_range,
            timeFromText,
            timeToText
        )
    }

    private fun updateDateToView(items: List<ItemSelectable>) {
        // Only selected items are shown, joined with ", ". For example, three items with two
        // selected give "A, B"; if none are selected, the text is empty.
        val displayText = items.filter { it.isSelected }.map { item ->
            ItemMultiPickerHelper.getSortedDisplay(item, context)
        }.joinToString()

        binding.dateValueText.text = displayText
    }
}
