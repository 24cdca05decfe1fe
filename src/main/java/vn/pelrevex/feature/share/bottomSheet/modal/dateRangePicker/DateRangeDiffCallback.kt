/*
 * Diff callback of the date-range presets: enum values, equal only to themselves.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker

import androidx.recyclerview.widget.DiffUtil
import vn.pelrevex.common.models.DateRangeType

class DateRangeDiffCallback : DiffUtil.ItemCallback<DateRangeType>() {
    override fun areItemsTheSame(oldItem: DateRangeType, newItem: DateRangeType) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DateRangeType, newItem: DateRangeType) = oldItem == newItem
}
