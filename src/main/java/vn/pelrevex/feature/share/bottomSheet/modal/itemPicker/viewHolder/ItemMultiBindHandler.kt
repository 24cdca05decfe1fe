/*
 * Builds two lazily created bind lambdas for multi-select picker rows, with the same parameter
 * shape as the bindItem property of ItemMultiPickerViewHolder. Each lambda copies an
 * ItemSelectable's fields into its row binding and sets the checkbox from isSelected. It then
 * sends a tap on the row, or on the checkbox, to the event listener. The listener always gets
 * position 0, whatever the row's real position is.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.itemPicker.viewHolder

import android.content.Context

import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerListAdapter
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.viewHolder.ItemMultiPickerHelper
import vn.pelrevex.feature.share.databinding.ViewItemDeviceMultiPickerBinding
import vn.pelrevex.feature.share.databinding.ViewItemSimpleMultiPickerBinding

object ItemMultiBindHandler {

    /**
     * Only a DeviceDetail is drawn here. Any other ItemSelectable leaves the binding unchanged,
     * and the Context argument is ignored.
     */
    val DEVICE_MULTI_PICKER_VIEW_BIND_HANDLER: (
        ItemSelectable,
        ViewItemDeviceMultiPickerBinding,
        Context,
        ItemMultiPickerListAdapter.ItemMultiPickerEventListener?
    ) -> Unit by lazy {
        { item, binding, _, listener ->
            (item as? DeviceDetail)?.let { device ->
                binding.deviceName.text = device.name ?: ""
                binding.deviceImei.text = device.imei ?: ""
                binding.userName.text = device.userName ?: ""

                val iconResId = DeviceIconHelper.getSideIconResourceId(device)
                binding.deviceIcon.setImageResource(iconResId)
                // The checked state always comes from the model, so a rebind after the listener
                // updates isSelected shows the new state.
                binding.checkBox.isChecked = device.isSelected

                binding.root.setOnClickListener {
                    // callOnClick runs only the checkbox's click listener and does not toggle the
                    // box. A direct tap on the checkbox toggles it first and then reaches the same
                    // listener.
                    binding.checkBox.callOnClick()
                }
                binding.checkBox.setOnClickListener {
                    listener?.onItemPickerItemClicked(item, 0)
                }
            }
        }
    }

    val SIMPLE_VIEW_MULTI_PICKER_BIND_HANDLER: (
        ItemSelectable,
        ViewItemSimpleMultiPickerBinding,
        Context,
        ItemMultiPickerListAdapter.ItemMultiPickerEventListener?
    ) -> Unit by lazy {
        { item, binding, context, listener ->
            binding.itemDetail.setText(
                ItemMultiPickerHelper.getSimpleDisplay(item, context)
            )
            // Unlike the device handler, this one needs no cast: any ItemSelectable gets its text
            // from ItemMultiPickerHelper.
            binding.checkBox.isChecked = item.isSelected

            binding.root.setOnClickListener {
                binding.checkBox.callOnClick()
            }
            binding.checkBox.setOnClickListener {
                listener?.onItemPickerItemClicked(item, 0)
            }
        }
    }
}
