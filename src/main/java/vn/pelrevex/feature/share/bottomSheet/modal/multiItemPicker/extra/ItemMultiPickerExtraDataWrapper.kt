/*
 * Holds the data a time-range extra needs: start and end times, which can be replaced after
 * creation, and an optional callback that takes both.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra

import java.util.Calendar

sealed class ItemMultiPickerExtraDataWrapper {
    class TimeRangeDataWrapper(
        var startTime: Calendar,
        var endTime: Calendar,
        val handler: ((start: Calendar, end: Calendar)->Unit)? = null
    ): ItemMultiPickerExtraDataWrapper()
}
