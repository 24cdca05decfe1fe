/*
 * Shows a from/to date pair as two buttons and lets the user change either date through a Material
 * date picker shown on the given FragmentManager. Two Calendar fields hold the bounds; init fills
 * them with today at 00:00:00 and today at 23:59:59. Each pick replaces only year, month and day,
 * so those times of day survive. Every confirmed pick refreshes the button labels and passes the
 * current range to the registered ClickListener. Without a FragmentManager the pickers are built
 * but never shown.
 */
package vn.pelrevex.common.views.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import vn.pelrevex.common.databinding.ViewFormDialogDatePickerBinding
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.datetime.CalendarRange
import vn.pelrevex.domain.models.datetime.DateTimeRange

class DatePickerDialogFormView(
    context: Context, private val fragmentManager: FragmentManager?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This and the attribute constructor below pass a null FragmentManager, so views built through
     * them never show a picker.
     */
    constructor(context: Context) : this(context, null, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, null, attrs, 0)

    /**
     * Receives the current range after each confirmed pick and once on registration; the range is
     * null if either bound is null.
     */
    interface ClickListener {
        fun onDateRangeChanged(range: CalendarRange?)
    }

    var binding: ViewFormDialogDatePickerBinding
    private var mClickListener: ClickListener? = null
    private var calendarFrom: Calendar? = null
    private var calendarTo: Calendar? = null

    /**
     * Order matters: the binding must be inflated before resetUI and setupViewEvents touch its
     * buttons. The updateUI call at the end replaces the "-" placeholders with the default dates.
     */
    init {
        binding = ViewFormDialogDatePickerBinding.inflate(LayoutInflater.from(context), this)
        resetUI()
        setupViewEvents()
        calendarFrom = calendarFrom ?: Calendar.getInstance()
        calendarTo = calendarTo ?: Calendar.getInstance()
        // Default range covers the whole current day
        calendarFrom?.let {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
        }
        calendarTo?.let {
            it.set(Calendar.HOUR_OF_DAY, 23)
            it.set(Calendar.MINUTE, 59)
            it.set(Calendar.SECOND, 59)
        }
        updateUI()
    }

    private fun setupViewEvents() {
        binding.btnDateTo.setOnClickListener {
            openDatePicker(binding.btnDateTo.id)
        }

        binding.btnDateFrom.setOnClickListener {
            openDatePicker(binding.btnDateFrom.id)
        }
    }

    private fun openDatePicker(viewId: Int) {
        // The picker is preselected from the date of the bound whose button opened it; the picker
        // reads its selection in UTC, so the bound's local time is shifted by its zone offset.
        val currentCalendar = (if (viewId == binding.btnDateFrom.id) calendarFrom else calendarTo) ?: Calendar.getInstance()
        // Example: local midnight in a UTC+7 zone is 17:00 UTC of the previous day; adding the
        // 7-hour offset gives 00:00 UTC of the intended date.
        val selectedDate = currentCalendar.timeInMillis + currentCalendar.get(Calendar.ZONE_OFFSET) + currentCalendar.get(Calendar.DST_OFFSET)

        val datePicker = MaterialDatePicker.Builder.datePicker().setSelection(selectedDate).setTitleText("Select date")
            .build()

        datePicker.addOnPositiveButtonClickListener { selection: Long ->
            val selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            selectedCalendar.timeInMillis = selection
            val year = selectedCalendar.get(Calendar.YEAR)
            val month = selectedCalendar.get(Calendar.MONTH)
            val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)

            // Only the date fields of the bound whose button opened the picker change. Its hour,
            // minute and second stay, so From keeps 00:00:00 and To keeps 23:59:59 unless
            // setCalendarRange supplied other times.
            if (viewId == binding.btnDateFrom.id) {
                calendarFrom?.set(Calendar.YEAR, year)
                calendarFrom?.set(Calendar.MONTH, month)
                calendarFrom?.set(Calendar.DAY_OF_MONTH, day)
            } else if (viewId == binding.btnDateTo.id) {
                calendarTo?.set(Calendar.YEAR, year)
                calendarTo?.set(Calendar.MONTH, month)
                calendarTo?.set(Calendar.DAY_OF_MONTH, day)
            }
            updateUI()
            LogHelper.logDebug(javaClass, "DATE_PICKER changed $selectedCalendar")
            notifyDateRangeChanged()
        }

        fragmentManager?.let { datePicker.show(it, "DATE_PICKER") }
    }

    /**
     * Builds the range from both bounds and hands it to the listener, if one is set.
     */
    private fun notifyDateRangeChanged() {
        val calendarRange = this.getCalendarRange()
        mClickListener?.onDateRangeChanged(calendarRange)
        updateUI()
    }

    private fun resetUI() {
        binding.btnDateTo.text = "-"
        binding.btnDateFrom.text = "-"
    }

    private fun updateUI() {
        val dateFormat = DateTimeHelper.REPORT_DATE_FORMAT_SDF

        calendarFrom?.let {
            binding.btnDateFrom.text = dateFormat.format(it.time)
        }

        calendarTo?.let {
            binding.btnDateTo.text = dateFormat.format(it.time)
        }

    }

    /**
     * Replaces both bounds and refreshes the labels without calling the listener.
     */
    fun setCalendarRange(range: CalendarRange) {
        calendarFrom = range.start
        calendarTo = range.end
        updateUI()
    }

    /**
     * Built from the button labels rather than the Calendars, so both strings are in whatever form
     * REPORT_DATE_FORMAT_SDF produces.
     */
    fun getDateRange(): DateTimeRange {
        return DateTimeRange(binding.btnDateFrom.text.toString(), binding.btnDateTo.text.toString(), "CUSTOM")
    }

    fun getCalendarRange(): CalendarRange? {
        val start = calendarFrom
        val end = calendarTo
        if (start != null && end != null)
            return CalendarRange(start, end)
        else
            return null
    }

    /**
     * Calls the new listener at once with the current range, so it gets the default or preset
     * dates without waiting for a pick.
     */
    fun setClickListener(listener: ClickListener) {
        mClickListener = listener
        val calendarRange = this.getCalendarRange()
        mClickListener?.onDateRangeChanged(calendarRange)
    }
}
