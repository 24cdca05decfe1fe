/*
 * A form row that shows a start date, an end date and a search button. The button taps only notify
 * the listener. The host then pushes the chosen dates back through updateStartDate, updateEndDate
 * or updateRange. Each of these rewrites the Calendar objects in calendarRange in place and
 * refreshes both labels. Only updateRange also reports the range back through onDateRangeSelected.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.datetime.DateRange
import vn.pelrevex.feature.share.databinding.FormDateRangePickerViewBinding
import java.util.Date

class FormDateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var binding: FormDateRangePickerViewBinding
    /**
     * Starts as today's range and is never reassigned; only its Calendars' times change, so
     * callers holding it see the current dates.
     */
    val calendarRange: CalendarRange = DateTimeHelper.getCalendarRangeToday()
    private var mListener: DateRangePickerViewListener? = null

    init {
        binding = FormDateRangePickerViewBinding.inflate(LayoutInflater.from(context), this)

        binding.btnStartDate.setOnClickListener {  mListener?.onStartButtonPress() }
        binding.btnEndDate.setOnClickListener {  mListener?.onEndButtonPress() }
        binding.btnSearch.setOnClickListener { mListener?.onSearchButtonPress() }
        // Fills the labels at construction so today's range shows before any update.
        updateUI()
    }

    fun setListener(listener: DateRangePickerViewListener) { mListener = listener }

    fun hideSearchButton() {
        binding.btnSearch.visibility = View.GONE
    }

    fun updateStartDate(date: Date) {
        LogHelper.logDebug(this.javaClass, "updateStartDate")
        // Start and end are set independently with no ordering check, so start can end up later
        // than end.
        calendarRange.start.time = date
        updateUI()
    }
    fun updateEndDate(date: Date) {
        LogHelper.logDebug(this.javaClass, "updateEndDate")
        calendarRange.end.time = date
        updateUI()
    }

    /**
     * Omitted arguments default to the current moment, so updateRange() sets both ends to now.
     */
    fun updateRange(startDate: Date = Date(), endDate: Date = Date()) {
        calendarRange.start.time = startDate
        calendarRange.end.time = endDate
        updateUI()
        // The listener gets the same Date objects that were passed in, not copies.
        mListener?.onDateRangeSelected(DateRange(startDate, endDate))
    }

    fun updateUI() {
        val dateFormat = DateTimeHelper.SIMPLE_DATE_FORMAT
        binding.btnStartDate.text = dateFormat.format(calendarRange.start.time)
        binding.btnEndDate.text = dateFormat.format(calendarRange.end.time)
    }

    interface DateRangePickerViewListener{
        fun onStartButtonPress()
        fun onEndButtonPress()
        fun onSearchButtonPress()
        fun onDateRangeSelected(dateRange: DateRange)
    }
}
