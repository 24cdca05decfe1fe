/*
 * Shows one date-and-time value as a date button and a time button, edited through a Material date
 * picker and a 24-hour time picker. setCalendarRange must be called first, because it supplies
 * both the FragmentManager that shows the pickers and the Calendar being edited. Until then the
 * labels read "-" and taps show nothing. Confirmed picks write straight into that Calendar with
 * set, so the caller sees the change in its own object, and the labels are then refreshed. No
 * listener is called.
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
import vn.pelrevex.common.R
import vn.pelrevex.common.databinding.ViewFormDialogDateTimePickerBinding
import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.utils.DateTimeHelper

class DateTimePickerDialogFormView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var binding: ViewFormDialogDateTimePickerBinding
    private var calendarSelected: Calendar? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * Only placeholders are set here; no Calendar exists yet, so updateUI would have nothing to
     * show.
     */
    init {
        binding = ViewFormDialogDateTimePickerBinding.inflate(LayoutInflater.from(context), this)
        resetUI()
        setupViewEvents()
    }

    private fun setupViewEvents() {
        binding.btnTimeFrom.setOnClickListener {
            openStartTimePicker()
        }

        binding.btnDate.setOnClickListener {
            openDatePicker()
        }
    }

    /**
     * Sets the title text view from a string resource id.
     */
    fun setFormTitle(titleResId: Int) {
        binding.tvLogin.text = context.getString(titleResId)
    }

    private fun openDatePicker() {
        val currentCalendar = calendarSelected ?: Calendar.getInstance()
        // The instant is passed to the picker unchanged, falling back to now when no Calendar is
        // set.
        val selectedDate = currentCalendar.timeInMillis

        val datePicker = MaterialDatePicker.Builder.datePicker().setSelection(selectedDate)
            .setTitleText(context.getString(R.string.form_select_day)).build()

        datePicker.addOnPositiveButtonClickListener { selection: Long ->
            val selectedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            selectedCalendar.timeInMillis = selection
            val year = selectedCalendar.get(Calendar.YEAR)
            val month = selectedCalendar.get(Calendar.MONTH)
            val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)

            calendarSelected?.set(Calendar.YEAR, year)
            calendarSelected?.set(Calendar.MONTH, month)
            calendarSelected?.set(Calendar.DAY_OF_MONTH, day)
            LogHelper.logDebug(javaClass, "DATE_PICKER changed $selectedCalendar")
            notifyDateRangeChanged()
        }

        fragmentManager?.let { datePicker.show(it, "DATE_PICKER") }
    }

    private fun openStartTimePicker() {
        // The time picker opens at the current hour and minute, or at 00:00 when no Calendar is
        // set.
        val hour = calendarSelected?.get(Calendar.HOUR_OF_DAY) ?: 0
        val minute = calendarSelected?.get(Calendar.MINUTE) ?: 0

        LogHelper.logDebug(javaClass, "openStartTimePicker ${fragmentManager} $hour - $minute")
        val timePicker =
            MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).setHour(hour).setMinute(minute).build()

        // Seconds are cleared so the value holds exactly the picked minute; the date fields stay
        // as they were.
        timePicker.addOnPositiveButtonClickListener {
            calendarSelected?.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendarSelected?.set(Calendar.MINUTE, timePicker.minute)
            calendarSelected?.set(Calendar.SECOND, 0)
            LogHelper.logDebug(javaClass, "TIME_PICKER changed ${timePicker.hour} ${timePicker.minute}")
            notifyDateRangeChanged()
        }

        fragmentManager?.let { timePicker.show(it, "START_TIME_PICKER") }
    }

    /**
     * Only refreshes the labels; nothing outside the view is told of the change.
     */
    private fun notifyDateRangeChanged() {
        updateUI()
    }

    private fun resetUI() {
        binding.btnDate.text = "-"
        binding.btnTimeFrom.text = "-"
    }

    /**
     * Both labels format the same Calendar, one as hour and minute and one as a date.
     */
    private fun updateUI() {
        calendarSelected?.let {
            val dateFormat = DateTimeHelper.SIMPLE_HOUR_MINUTE_FORMAT_24
            binding.btnTimeFrom.text = dateFormat.format(it.time)
        }

        calendarSelected?.let {
            val dateFormat = DateTimeHelper.DATE_FORMAT_yyyyMMdd
            binding.btnDate.text = dateFormat.format(it.time)
        }
    }

    /**
     * Stores the given Calendar object itself and refreshes both labels. Later picks mutate this
     * same object, which is how the caller reads the result.
     */
    fun setCalendarRange(fragmentManager: FragmentManager, calendar: Calendar) {
        this.fragmentManager = fragmentManager
        this.calendarSelected = calendar
        updateUI()
    }
}
