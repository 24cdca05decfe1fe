/*
 * Maps each multi-picker type to a row layout, an optional built-in item list and an isDisplayFull
 * flag, which is true only for DAY_OF_WEEK_PICKER. getViewHolder inflates the binding for the type
 * and then pairs it with a bind handler written for that binding's class. The handler is stored on
 * the holder for later binds. Only DAY_OF_WEEK_PICKER supplies its own items, the FirstDayOfWeek
 * entries; the other types return null, so their items must be supplied by the caller.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemMultiBindHandler
import vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder.ItemMultiPickerViewHolder
import vn.pelrevex.feature.share.databinding.ViewItemDeviceMultiPickerBinding
import vn.pelrevex.feature.share.databinding.ViewItemSimpleMultiPickerBinding

enum class ItemMultiPickerType {
    GROUP_DEVICE_PICKER,
    DEVICE_PICKER,
    DAY_OF_WEEK_PICKER;

    val isDisplayFull: Boolean
        get() = when (this) {
            DAY_OF_WEEK_PICKER -> true
            else -> false
        }

    /**
     * GROUP_DEVICE_PICKER and DAY_OF_WEEK_PICKER share the simple row layout; each call inflates a
     * fresh binding with no parent view.
     */
    private fun getViewBinding(context: Context): ViewBinding {
        return when (this) {
            GROUP_DEVICE_PICKER -> ViewItemSimpleMultiPickerBinding.inflate(LayoutInflater.from(context))
            DEVICE_PICKER -> ViewItemDeviceMultiPickerBinding.inflate(LayoutInflater.from(context))
            DAY_OF_WEEK_PICKER -> ViewItemSimpleMultiPickerBinding.inflate(LayoutInflater.from(context))
        }
    }

    fun provideItemList(): List<ItemSelectable>? {
        return when (this) {
            DAY_OF_WEEK_PICKER -> FirstDayOfWeek.entries
            else -> null
        }
    }

    fun getViewHolder(context: Context): ItemMultiPickerViewHolder<ViewBinding, ItemSelectable>? {
        val viewBinding = getViewBinding(context)

        // The handler's binding type must match the binding inflated above: DEVICE_PICKER gets the
        // device binding and every other type gets the simple one, mirroring getViewBinding. A
        // mismatch would fail with a ClassCastException only when a row is bound, not here.
        return when (this) {
            DEVICE_PICKER -> createViewHolder<ViewItemDeviceMultiPickerBinding>(
                viewBinding,
                context,
                ItemMultiBindHandler.DEVICE_MULTI_PICKER_VIEW_BIND_HANDLER
            )

            else -> createViewHolder<ViewItemSimpleMultiPickerBinding>(
                viewBinding,
                context,
                ItemMultiBindHandler.SIMPLE_VIEW_MULTI_PICKER_BIND_HANDLER
            )
        }
    }

    private fun <T : ViewBinding> createViewHolder(
        binding: ViewBinding,
        context: Context,
        bindItem: (
            item: ItemSelectable,
            binding: T,
            context: Context,
            listener: ItemMultiPickerListAdapter.ItemMultiPickerEventListener?
        ) -> Unit
    ): ItemMultiPickerViewHolder<ViewBinding, ItemSelectable> {
        // The cast only widens the handler's binding parameter so that it fits the holder's
        // general field; nothing is checked at this point.
        @Suppress("UNCHECKED_CAST")
        return ItemMultiPickerViewHolder<ViewBinding, ItemSelectable>(binding, context).apply {
            this.bindItem = bindItem as (ItemSelectable, ViewBinding, Context, ItemMultiPickerListAdapter.ItemMultiPickerEventListener?) -> Unit
        }
    }
}
