/*
 * Shows a titled, tappable field that summarises a multi-item selection and opens a picker when
 * tapped. setupConfig must be called first with a picker type and a fragment manager; until then
 * taps do nothing. The picker is opened through openItemMultiPicker from the delegated report
 * handler. Results come back through updateSelector, which writes either every selected label or a
 * short summary into the value text. The picker type also chooses the unit word used in that
 * summary.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager

import java.util.Locale

import vn.pelrevex.common.R
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerTypeWrapper
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.viewHolder.ItemMultiPickerHelper
import vn.pelrevex.feature.share.databinding.FormInputSelectViewBinding
import vn.pelrevex.feature.share.form.formSelectorView.FormMultiSelectView
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

class FormInputTextSelectMultiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonFormView(context, attrs, defStyleAttr), BaseReportHandler by BaseReportHandlerImpl(),
    FormMultiSelectView {
    var binding: FormInputSelectViewBinding = FormInputSelectViewBinding.inflate(LayoutInflater.from(context), this)
    private var fragmentManager: FragmentManager? = null
    private var type: ItemMultiPickerTypeWrapper? = null
    /**
     * Assigned in setupViewsEvent, which init calls, so it is non-null once construction finishes;
     * it replays a real click on the content view.
     */
    private var handlerClick: (() -> Unit)? = null

    var isRequired: Boolean = false
        set(value) {
            field = value
            binding.asterisk.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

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
            } finally {
                recycle()
            }
        }

        setupViewsEvent()
    }

    override fun setupConfig(
        typeWrapper: ItemMultiPickerTypeWrapper,
        fragmentManager: FragmentManager
    ) {
        this.type = typeWrapper
        this.fragmentManager = fragmentManager
    }

    /**
     * Triggers the same action as clicking the content view.
     */
    fun handlerClicked() {
        handlerClick?.invoke()
    }

    private fun setupViewsEvent() {
        handlerClick = {
            binding.contentView.performClick()
        }
        binding.contentView.setOnClickListener {
            // Both config values are needed; a tap before setupConfig returns quietly without
            // opening anything.
            val fragmentManager = fragmentManager ?: return@setOnClickListener
            val type = type ?: return@setOnClickListener
            openItemMultiPicker(fragmentManager, type)
        }
    }

    /**
     * Only items whose isSelected is true count. Full mode joins every label with a comma and a
     * space, e.g. Mon, Tue, Wed; short mode hands the selected list to the summary builder.
     */
    override fun updateSelector(data: List<ItemSelectable>, isDisplayFull: Boolean) {
        // Filter item selected.
        val itemsSelected = data.filter { it.isSelected }

        // Update to UI.
        if (isDisplayFull) {
            val displayFullList = getFullDisplayList(itemsSelected)

            binding.valueText.text = displayFullList.joinToString(separator = ", ")
        } else {
            binding.valueText.text = getSorterDisplayList(itemsSelected)
        }
    }

    private fun getSorterDisplayList(size: Int): String {
        // The unit word depends on the configured picker type; with no type set it is empty, so 3
        // items would read as the count, a space and nothing more.
        val unit = when (type) {
            is ItemMultiPickerTypeWrapper.DayOfWeekPicker -> {
                context.getString(R.string.common_day_of_week)
            }

            is ItemMultiPickerTypeWrapper.DevicePicker -> {
                context.getString(R.string.common_vehicle)
            }

            is ItemMultiPickerTypeWrapper.GroupDevicePicker -> {
                context.getString(R.string.common_group_device)
            }

            null -> ""
        }

        // Formatted with the default locale, so digits follow the device setting; e.g. 3 selected
        // devices give 3, a space, then the vehicle string.
        return String.format(Locale.getDefault(), "%d %s", size, unit)
    }

    private fun getSorterDisplayList(itemsSelected: List<ItemSelectable>): String {
        // An empty selection gives an empty string, one item shows its own label, and two or more
        // fall back to the count plus unit from the Int overload.
        return when {
            itemsSelected.isEmpty() -> {
                ""
            }

            itemsSelected.size == 1 -> {
                itemsSelected.firstOrNull()?.let {
                    ItemMultiPickerHelper.getSortedDisplay(it, context)
                }.orEmpty()
            }

            else -> {
                getSorterDisplayList(itemsSelected.size)
            }
        }
    }

    private fun getFullDisplayList(itemsSelected: List<ItemSelectable>): List<String> {
        return itemsSelected.map {
            // Uses the same per-item label as the single-item short case and keeps the input
            // order.
            ItemMultiPickerHelper.getSortedDisplay(it, context)
        }
    }
}
