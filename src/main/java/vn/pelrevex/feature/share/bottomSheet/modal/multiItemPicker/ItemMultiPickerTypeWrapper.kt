/*
 * Describes one multi-picker request: the result key returned with the choice, the picker type,
 * earlier selections, whether an empty selection is allowed, and extras. Each subclass fixes its
 * picker type, and DevicePicker also carries a device filter body.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker

import vn.pelrevex.common.app.AppState
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.device.filter.DeviceFilterBody
import vn.pelrevex.domain.models.device.filter.DeviceFilterParameter
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra.ItemMultiPickerExtra

sealed class ItemMultiPickerTypeWrapper(
    val resultKey: String = "",
    val type: ItemMultiPickerType,
    var lastSelected: List<ItemSelectable>? = null,
    open var canEmptySelected: Boolean = false,
    open val extras: List<ItemMultiPickerExtra> = emptyList()
) {
    /**
     * The subclasses override canEmptySelected and extras, so reads return the subclass values
     * rather than the base defaults.
     */
    class GroupDevicePicker(
        resultKey: String = "",
        override var canEmptySelected: Boolean = false,
        override val extras: List<ItemMultiPickerExtra> = emptyList()
    ) : ItemMultiPickerTypeWrapper(resultKey, ItemMultiPickerType.GROUP_DEVICE_PICKER)

    class DevicePicker(
        val filterBody: DeviceFilterBody = DeviceFilterBody(
            AppState.getInstance().currentUserId ?: "",
            false,
            "",
            DeviceFilterParameter()
        ),
        resultKey: String = "",
        override var canEmptySelected: Boolean = false,
        override val extras: List<ItemMultiPickerExtra> = emptyList()
    ) : ItemMultiPickerTypeWrapper(resultKey, ItemMultiPickerType.DEVICE_PICKER)

    class DayOfWeekPicker(
        resultKey: String = "",
        override var canEmptySelected: Boolean = false,
        override val extras: List<ItemMultiPickerExtra> = emptyList()
    ) : ItemMultiPickerTypeWrapper(resultKey, ItemMultiPickerType.DAY_OF_WEEK_PICKER)

}
