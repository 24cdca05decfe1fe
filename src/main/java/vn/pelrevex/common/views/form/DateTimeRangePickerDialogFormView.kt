/*
 * A form row with one date button and two time buttons (start and end) that edit a pair of
 * calendars through Material pickers. setCalendarRange seeds calendarFrom and calendarTo. Until it
 * is called, both are null, the buttons show "-", and confirmed picks write nothing because every
 * write is a null-safe call. Each picker's OK handler writes its fields into the calendars and
 * calls notifyDateRangeChanged, which refreshes the labels and passes the current range (or null)
 * to the listener. Pickers open only through the fragmentManager given to the primary constructor;
 * the one- and two-argument constructors pass null.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Calendar
import java.util.TimeZone
import vn.pelrevex.common.databinding.ViewFormDialogDateTimeRangePickerBinding
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.datetime.CalendarRange

class DateTimeRangePickerDialogFormView(
    context: Context,
    private val fragmentManager: FragmentManager?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With the null fragmentManager passed here, clicks on the buttons build pickers but never
     * show them.
     */
    constructor(context: Context) : this(context, null, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, null, attrs, 0)

    var binding: ViewFormDialogDateTimeRangePickerBinding

    private var mClickListener: ClickListener? = null

    /**
     * Start of the range; the date picker gives it the same year, month and day as calendarTo, and
     * only its hour and minute are edited separately.
     */
    private var calendarFrom: Calendar? = null
    private var calendarTo: Calendar? = null

    init {
        // Passing this as parent attaches the inflated layout to this view, and binding must exist
        // before resetUI and setupViewEvents touch the buttons.
        binding = ViewFormDialogDateTimeRangePickerBinding.inflate(LayoutInflater.from(context), this)

        resetUI()
        setupViewEvents()
    }

    private fun setupViewEvents() {
        binding.btnTimeFrom.setOnClickListener { openStartTimePicker() }
        binding.btnTimeTo.setOnClickListener { openEndTimePicker() }

        binding.btnDate.setOnClickListener { openDatePicker() }
    }

    private fun openDatePicker() {
        // Lấy thời gian hiện tại đã được set trước đó (hoặc hiện tại nếu chưa)
        val currentCalendar = calendarTo ?: Calendar.getInstance()
        val millis = currentCalendar.timeInMillis

        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(millis)
            .setTitleText("Select date")
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            val selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = selection
            }

            // Lấy ra ngày, tháng, năm từ selection
            val year = selectedCalendar.get(Calendar.YEAR)
            val month = selectedCalendar.get(Calendar.MONTH) // 0-based
            val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)

            // Cập nhật vào calendarFrom
            calendarFrom?.set(Calendar.YEAR, year)
            calendarFrom?.set(Calendar.MONTH, month)
            calendarFrom?.set(Calendar.DAY_OF_MONTH, day)

            // Cập nhật vào calendarTo
            calendarTo?.set(Calendar.YEAR, year)
            calendarTo?.set(Calendar.MONTH, month)
            calendarTo?.set(Calendar.DAY_OF_MONTH, day)

            LogHelper.logDebug(javaClass, "DATE_PICKER changed $selectedCalendar")

            notifyDateRangeChanged()
        }

        // Without a fragment manager the picker is built but not shown, so no change can follow.
        fragmentManager?.let {
            picker.show(it, "DATE_PICKER")
        }
    }

    private fun openStartTimePicker() {
        // Falls back to 00:00 when no range is set yet, mirroring the 23:59 default of the end
        // picker.
        val hour = calendarFrom?.get(Calendar.HOUR_OF_DAY) ?: 0
        val minute = calendarFrom?.get(Calendar.MINUTE) ?: 0
        LogHelper.logDebug(
            javaClass,
            "openStartTimePicker $fragmentManager $hour - $minute"
        )
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hour)
            .setMinute(minute)
            .build()

        picker.addOnPositiveButtonClickListener {
            calendarFrom?.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendarFrom?.set(Calendar.MINUTE, picker.minute)
            // Seconds are cleared so that picking 08:30 yields 08:30:00; milliseconds are left as
            // they were.
            calendarFrom?.set(Calendar.SECOND, 0)

            LogHelper.logDebug(javaClass, "TIME_PICKER changed ${picker.hour} ${picker.minute}")
            notifyDateRangeChanged()
        }
        fragmentManager?.let {
            picker.show(it, "START_TIME_PICKER")
        }
    }

    private fun openEndTimePicker() {
        // Defaults to 23:59 so an unset end proposes the end of the day.
        val hour = calendarTo?.get(Calendar.HOUR_OF_DAY) ?: 23
        val minute = calendarTo?.get(Calendar.MINUTE) ?: 59

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(hour)
            .setMinute(minute)
            .build()

        picker.addOnPositiveButtonClickListener {
            calendarTo?.set(Calendar.HOUR_OF_DAY, picker.hour)
            calendarTo?.set(Calendar.MINUTE, picker.minute)
            calendarTo?.set(Calendar.SECOND, 0)

            LogHelper.logDebug(javaClass, "TIME_PICKER changed ${picker.hour} ${picker.minute}")
            notifyDateRangeChanged()
        }
        fragmentManager?.let {
            picker.show(it, "END_TIME_PICKER")
        }
    }

    private fun notifyDateRangeChanged() {
        // The range is taken before the labels refresh; it is null unless both calendars are set,
        // so a pick made before setCalendarRange reports null.
        val calendarRange = getCalendarRange()
        updateUI()
        mClickListener?.onDateRangeChanged(calendarRange)
    }

    private fun resetUI() {
        binding.btnDate.text = "-"
        binding.btnTimeFrom.text = "-"
        binding.btnTimeTo.text = "-"
    }

    private fun updateUI() {
        // Only calendars that are set are shown; a null one keeps its "-" or its previous text.
        calendarFrom?.let { start ->
            val timeStart = DateTimeHelper.SIMPLE_HOUR_MINUTE_FORMAT_24.format(start.time)
            binding.btnTimeFrom.text = timeStart
        }

        calendarTo?.let { end ->
            val timeEnd = DateTimeHelper.SIMPLE_HOUR_MINUTE_FORMAT_24.format(end.time)
            binding.btnTimeTo.text = timeEnd
        }
        // The date label comes from calendarFrom alone, which the date picker keeps on the same
        // day as calendarTo.
        calendarFrom?.let {
            val date = DateTimeHelper.DATE_FORMAT_yyyyMMdd.format(it.time.time)
            binding.btnDate.text = date
        }
    }

    fun setCalendarRange(range: CalendarRange) {
        // Copies, so edits in an open dialog leave the caller's calendars alone until OK.
        this.calendarFrom = range.start.clone() as Calendar
        this.calendarTo = range.end.clone() as Calendar
        updateUI()
        // The listener receives the caller's range object, not the clones now held here.
        mClickListener?.onDateRangeChanged(range)
    }

    /**
     * The property form some screens read and assign: the same as getCalendarRange and
     * setCalendarRange; assigning null changes nothing.
     */
    @get:JvmName("calendarRangeValue")
    @set:JvmName("calendarRangeValue")
    var calendarRange: CalendarRange?
        get() = getCalendarRange()
        set(value) {
            value?.let { setCalendarRange(it) }
        }

    /**
     * Non-null only when both ends are set; no check that start precedes end is made here.
     */
    fun getCalendarRange(): CalendarRange? {
        if (calendarFrom != null && calendarTo != null) {
            return CalendarRange(calendarFrom!!, calendarTo!!)
        }
        return null
    }

    fun setClickListener(listener: ClickListener) {
        this.mClickListener = listener
    }

    /**
     * Property form of setClickListener, as the fuel and temperature reports assign it.
     */
    @get:JvmName("clickListenerValue")
    @set:JvmName("clickListenerValue")
    var clickListener: ClickListener?
        get() = mClickListener
        set(value) {
            mClickListener = value
        }

    /**
     * Called after every confirmed picker and every setCalendarRange, with null when a calendar is
     * missing.
     */
    interface ClickListener {
        fun onDateRangeChanged(range: CalendarRange?)
    }
}
