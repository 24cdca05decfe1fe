/*
 * Turns selectable items and picker types into the strings the multi-item picker shows. The item
 * methods branch on the item's concrete class. Devices show their name and fall back to the IMEI,
 * groups show their name, and a first-day-of-week item shows a day name. Any other class, or an
 * exception while naming a day, gives an empty string. The type methods map the picker type to its
 * title and search hint from string resources.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.viewHolder

import android.content.Context

import java.util.Calendar
import java.util.Locale

import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.domain.common.ItemSelectable
import vn.pelrevex.domain.models.configure.FirstDayOfWeek
import vn.pelrevex.domain.models.device.DeviceDetail
import vn.pelrevex.domain.models.devicegroup.DeviceGroup
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.ItemMultiPickerType

class ItemMultiPickerHelper {
    companion object {
        /**
         * Differs from getSimpleDisplay only for FirstDayOfWeek, where it uses the Calendar short
         * day name instead of a string resource.
         */
        fun getSortedDisplay(item: ItemSelectable, context: Context): String {
            return when (item) {
                is DeviceDetail -> {  // Xử lý class DeviceDetail
                    // The name is tried first, then the IMEI, so a device without a name still
                    // shows something; if both are null the result is empty.
                    item.name ?: item.imei ?: ""
                }
                is DeviceGroup -> {  // Xử lý class khác
                    item.name ?: ""
                }
                is FirstDayOfWeek -> {  // Xử lý class khác
                    try {
                        // Short localized name of the day of week
                        val calendar = Calendar.getInstance()
                        // fdow is used directly as the Calendar day-of-week field; for example, a
                        // value of Calendar.SUNDAY gives "Sun" under an English default locale.
                        calendar.set(Calendar.DAY_OF_WEEK, item.fdow)
                        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
                else -> ""  // Trường hợp mặc định cho các class khác
            }

        }
        fun getSimpleDisplay(item: ItemSelectable, context: Context): String {
            return when (item) {
                is DeviceDetail -> {  // Xử lý class DeviceDetail
                    item.name ?: item.imei ?: ""
                }
                is DeviceGroup -> {  // Xử lý class khác
                    item.name ?: ""
                }
                is FirstDayOfWeek -> {  // Xử lý class khác
                    try {
                        // The resource id comes from ConfigHelper; any failure in the lookup is
                        // printed and gives an empty string.
                        context.getString(ConfigHelper.getFirstDayOfWeekDisplayName(item))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
                else -> ""  // Trường hợp mặc định cho các class khác
            }

        }

        fun getContent(item: ItemSelectable, context: Context): String {
            // Only devices and day-of-week items have content, and groups fall to the empty
            // default. Device fields are joined with " - " and nulls become empty, so name "Truck
            // 1", no IMEI and user "u1" give "Truck 1 -  - u1".
            return  when (item) {
                is DeviceDetail -> {  // Xử lý class DeviceDetail
                    "${item.name ?: ""} - ${item.imei ?: ""} - ${item.userName ?: ""}"
                }
                is FirstDayOfWeek -> {
                    try {
                        context.getString(ConfigHelper.getFirstDayOfWeekDisplayName(item))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
                else -> ""  // Trường hợp mặc định cho các class khác
            }
        }

        /**
         * Returns null only for DAY_OF_WEEK_PICKER, the one type without search text. This when
         * has no else branch, so a new picker type must also be handled here and in getTitle.
         */
        fun getTextSearch(type: ItemMultiPickerType, context: Context): String? {
            return when(type) {
                ItemMultiPickerType.GROUP_DEVICE_PICKER -> context.getString(R.string.common_search_device_group)
                ItemMultiPickerType.DEVICE_PICKER -> context.getString(R.string.common_search_device)
                ItemMultiPickerType.DAY_OF_WEEK_PICKER -> null
            }
        }

        fun getTitle(type: ItemMultiPickerType, context: Context): String {
            return when(type) {
                ItemMultiPickerType.GROUP_DEVICE_PICKER -> context.getString(R.string.item_multi_picker_group_device)
                ItemMultiPickerType.DEVICE_PICKER -> context.getString(R.string.item_multi_picker_device)
                ItemMultiPickerType.DAY_OF_WEEK_PICKER -> context.getString(R.string.item_multi_picker_fdow)
            }
        }
    }
}
