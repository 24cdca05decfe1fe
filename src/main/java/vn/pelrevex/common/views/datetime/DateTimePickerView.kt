/*
 * Keeps a one-day time window as two Calendars, starting today at 00:00:00 and 23:59:59, and shows
 * it on the date button. The next and previous buttons shift both ends by one day, refresh the
 * label and report the new window to the listener. The search and date buttons only forward their
 * clicks. Setters replace the calendars and refresh the label. Getters return the same calendar
 * objects, or formatted strings wrapped in a DateTimeRange.
 */
package vn.pelrevex.common.views.datetime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import java.util.Calendar
import java.util.Date

import vn.pelrevex.common.databinding.DatetimePickerViewBinding
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.SentryHelper
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.datetime.DateTimeRange

class DateTimePickerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * These calendars are shared by reference: setters store the caller's objects and getters hand
     * them out, so a day shift in handleDate also changes calendars held by callers.
     */
    private lateinit var dateFrom: Calendar
    private lateinit var dateTo: Calendar

    lateinit var binding: DatetimePickerViewBinding
    private var mClickListener: ClickListener? = null

    init {
        binding = DatetimePickerViewBinding.inflate(LayoutInflater.from(context), this)

        // Both calendars must be set before updateUI, which reads them; lateinit fields would
        // throw if they were read first.
        dateFrom = initDateFrom()
        dateTo = initDateTo()

        bindViewEvents()
        updateUI()
    }

    private fun bindViewEvents() {
        binding.btnNext.setOnClickListener { handleDate(true) }
        binding.btnPrevious.setOnClickListener { handleDate(false) }
        binding.btnSearch.setOnClickListener { mClickListener?.onSearchButtonClick() }
        binding.btnDateTime.setOnClickListener { mClickListener?.onDateButtonClick() }
    }

    private fun updateUI() {
        // Only the day of dateFrom appears in the label, followed by the two times, so a window
        // that spans several days still shows a single date.
        val sDate = DateTimeHelper.DATE_FORMAT_yyyyMMdd.format(dateFrom.time)
        val sTime = "${DateTimeHelper.SIMPLE_HOUR_MINUTE_FORMAT_24.format(dateFrom.time)} - ${DateTimeHelper.SIMPLE_HOUR_MINUTE_FORMAT_24.format(dateTo.time)}"

        binding.btnDateTime.text = String.format("%s (%s)", sDate, sTime)
    }

    fun setClickListener(listener: ClickListener?) {
        // This setter and the clickListener property write the same field, so whichever runs last
        // wins.
        mClickListener = listener
    }

    /**
     * Property form of the listener, as the report and playback screens assign it.
     */
    @get:JvmName("clickListenerValue")
    @set:JvmName("clickListenerValue")
    var clickListener: ClickListener?
        get() = mClickListener
        set(value) {
            mClickListener = value
        }

    /**
     * Property form of getCalendarRange: the range currently shown.
     */
    @get:JvmName("calendarRangeValue")
    val calendarRange: CalendarRange
        get() = getCalendarRange()

    /**
     * onSelectedDateChange fires only from the next and previous buttons; the setCurrentDate,
     * setDateFrom and setDateTo methods refresh the label without calling it.
     */
    interface ClickListener {
        fun onDateButtonClick()
        fun onSearchButtonClick()
        fun onSelectedDateChange(dateFrom: Calendar, dateTo: Calendar)
    }

    private fun initDateFrom(): Calendar {
        val calendar = Calendar.getInstance()
        // Milliseconds are not reset, so the start keeps the current millisecond of the moment the
        // view was built.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    private fun initDateTo(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar
    }

    /**
     * Both ends shift by the same day, so the time of day and the span are kept; adding to
     * DAY_OF_YEAR carries over into the next month or year.
     */
    private fun handleDate(isIncrease: Boolean) {
        if (isIncrease) {
            // Move to Next Day
            dateFrom.add(Calendar.DAY_OF_YEAR, 1)
            dateTo.add(Calendar.DAY_OF_YEAR, 1)
        } else {
            // Move to Previous Day
            dateFrom.add(Calendar.DAY_OF_YEAR, -1)
            dateTo.add(Calendar.DAY_OF_YEAR, -1)
        }

        updateUI()
        // The listener gets the live calendar objects after the label has already been updated.
        mClickListener?.onSelectedDateChange(dateFrom, dateTo)
    }

    fun getDateTimeRange(): DateTimeRange {
        val dateFrom = getCurrentDateFromStr()
        val dateTo = getCurrentDateToStr()
        // If either string fails to format, that end becomes an empty string, but the range is
        // still built with the "CUSTOM" tag.
        return DateTimeRange(dateFrom, dateTo, "CUSTOM")
    }

    fun getCalendarRange(): CalendarRange {
        // The live calendar instances are passed in, not copies of them.
        return CalendarRange(dateFrom, dateTo)
    }

    fun getDateFromCalendar(): Calendar {
        // If a caller changes the returned object, the view's state changes but the label is not
        // refreshed.
        return this.dateFrom
    }

    fun getDateToCalendar(): Calendar {
        return this.dateTo
    }

    /**
     * Nothing checks that from comes before to, and the caller's objects are stored as they are.
     */
    fun setCurrentDate(from: Calendar, to: Calendar) {
        this.dateFrom = from
        this.dateTo = to

        updateUI()
    }

    fun setDateFrom(from: Calendar) {
        this.dateFrom = from
        updateUI()
    }

    fun setDateFrom(from: Date) {
        // A Date is wrapped in a new Calendar from Calendar.getInstance(), so it uses the default
        // time zone and locale.
        this.dateFrom = Calendar.getInstance().also {
            it.time = from
        }
        updateUI()
    }

    fun setDateTo(to: Calendar) {
        this.dateTo = to
        updateUI()
    }

    fun setDateTo(to: Date) {
        this.dateTo = Calendar.getInstance().also {
            it.time = to
        }
        updateUI()
    }

    fun getCurrentDateFromStr(): String {
        // Only Error subclasses are caught; each is reported through SentryHelper and replaced by
        // an empty string.
        return try {
            DateTimeHelper.SIMPLE_DATETIME_FORMAT.format(dateFrom.time) ?: ""}
        catch (e: Error) {
            SentryHelper.capture(e)
            ""
        }
    }

    fun getCurrentDateToStr(): String {
        // Same handling as getCurrentDateFromStr, but for the end of the window.
        return try {
            DateTimeHelper.SIMPLE_DATETIME_FORMAT.format(dateTo.time) ?: ""}
        catch (e: Error) {
            SentryHelper.capture(e)
            ""
        }
    }
}
