/*
 * Describes an optional extra control for the multi-item picker and builds it. setup creates the
 * view for the extra's type, hands it the wrapped time-range data and appends it to the given
 * layout. Only a time-range picker exists, so every branch yields a FormSelectTimeRangeView.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.multiItemPicker.extra

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import vn.pelrevex.feature.share.form.FormSelectTimeRangeView

sealed class ItemMultiPickerExtra(
    open val type: ItemMultiPickerExtraType = ItemMultiPickerExtraType.TIME_RANGE_PICKER,
    val position: ItemMultiPickerExtraPosition = ItemMultiPickerExtraPosition.TOP,
    val extraData: ItemMultiPickerExtraDataWrapper.TimeRangeDataWrapper
) {
    class TimeRangePickerExtra(
        position: ItemMultiPickerExtraPosition = ItemMultiPickerExtraPosition.TOP,
        extraData: ItemMultiPickerExtraDataWrapper.TimeRangeDataWrapper,
    ) : ItemMultiPickerExtra(
        position = position, extraData = extraData
    ) {
        override val type: ItemMultiPickerExtraType = ItemMultiPickerExtraType.TIME_RANGE_PICKER
    }

    /**
     * The when over the type enum has no else branch, so adding a type value requires a branch
     * here.
     */
    fun getView(context: Context): View {
        return when (type) {
            ItemMultiPickerExtraType.TIME_RANGE_PICKER -> FormSelectTimeRangeView(context)
        }
    }

    fun setup(layout: LinearLayout, fragmentManager: FragmentManager) {
        val view: View = when (this) {
            is TimeRangePickerExtra -> {
                // If the built view is not a FormSelectTimeRangeView, setup returns early and
                // nothing is added to the layout.
                val tmpView: FormSelectTimeRangeView = getView(layout.context) as? FormSelectTimeRangeView ?: return
                // The fragment manager and the wrapper's start, end and nullable handler are
                // passed to the view as they are.
                tmpView.setConfig(fragmentManager,
                    extraData.startTime,
                    extraData.endTime,
                    extraData.handler)
                tmpView
            }
        }
        layout.addView(view)
    }
}
