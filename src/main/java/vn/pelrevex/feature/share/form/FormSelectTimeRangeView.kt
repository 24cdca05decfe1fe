/*
 * Shows a pair of form fields that display and edit a start and end moment, either as times of day
 * side by side or as full date-times stacked. The caller hands over a FragmentManager, both
 * Calendar objects and a callback through setConfig. Tapping a field opens a Material time picker
 * or a date-time dialog, depending on type. The chosen value is written back into that same
 * Calendar, its field's text is refreshed, and the callback then receives both calendars.
 * Attributes for required state and selector type are read at construction, after the layout is
 * inflated.
 */
package vn.pelrevex.feature.share.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import vn.pelrevex.common.R
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.views.form.DateTimePickerDialogFormView
import vn.pelrevex.feature.share.databinding.FormInputSelectTimeRangeViewBinding
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

// The primary constructor is the three-argument one, which delegation to BaseReportHandlerImpl needs.
class FormSelectTimeRangeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CommonFormView(context, attrs, defStyleAttr), BaseReportHandler by BaseReportHandlerImpl() {
    /**
     * [Calendar] object that contains the value of the calendar
     */
    private var fromCalendar: Calendar? = null

    /**
     * Another [Calendar] object that contains the value of the calendar
     */
    private var toCalendar: Calendar? = null

    /**
     * [FragmentManager] object to show the dialog to user input
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Time picker handler
     */
    private var handler: ((Calendar, Calendar) -> Unit)? = null

    var binding: FormInputSelectTimeRangeViewBinding

    /**
     * value matches the integer of the selectorType XML attribute: 0 gives TimeRange, 1 gives
     * DateTimeRange.
     */
    enum class TimeSelectorType(val value: Int) {
        TimeRange(0), DateTimeRange(1)
    }

    var type: TimeSelectorType = TimeSelectorType.TimeRange
        set(value) {
            field = value
            // The initializer does not run this setter, so the layout only changes once the
            // constructor assigns type from attributes.
            updateView(value)
        }

    var isRequired: Boolean = false
        set(value) {
            field = value
            binding.timeFromText.setRequired(value)
            binding.timeToText.setRequired(value)
        }

    init {
        // Inflate view
        val inflater = LayoutInflater.from(context)
        // Must come before the attribute reads below, because the isRequired and type setters
        // write to these child views.
        binding = FormInputSelectTimeRangeViewBinding.inflate(inflater, this)

        // Read values from attributes.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CommonFormView, 0, 0
        ).apply {

            try {
                // Is required or not
                isRequired = getBoolean(
                    R.styleable.CommonFormView_isRequired, false
                )


            } finally {
                recycle()
            }
        }

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.FormSelectTimeRangeView, 0, 0
        ).apply {
            try {
                // Type selector
                val type = getInt(
                    R.styleable.FormSelectTimeRangeView_selectorType, 0
                )

                // An unknown attribute value, such as 5, finds no entry and falls back to
                // TimeRange.
                this@FormSelectTimeRangeView.type =
                    TimeSelectorType.entries.find { it.value == type } ?: TimeSelectorType.TimeRange

            } finally {
                recycle()
            }
        }

        // Runs last, so the picker listeners are in place before any setConfig call. The second
        // setConfig overload replaces them.
        setupViewsEvent()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Sets the view orientation.
     *
     * This function adjusts the layout orientation and layout parameters of the views
     * based on the given orientation (horizontal or vertical).
     *
     * @param orientation The desired orientation of the view. Use [LinearLayout.VERTICAL]
     * for a vertical orientation or [LinearLayout.HORIZONTAL] for a horizontal orientation.
     */
    private fun setViewOrientation(orientation: Int) {
        // Horizontal uses width 0 with weight 1, so the two fields split the row equally. Vertical
        // gives each field the full width.
        val (containerOrientation, layoutParams) = when (orientation) {
            LinearLayout.VERTICAL -> LinearLayout.VERTICAL to LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )

            else -> LinearLayout.HORIZONTAL to LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
        }

        binding.container.orientation = containerOrientation
        // Both fields share one LayoutParams instance.
        binding.timeFromText.layoutParams = layoutParams
        binding.timeToText.layoutParams = layoutParams
    }

    /**
     * Updates the view based on the provided TimeSelectorType.
     *
     * This function modifies the view's orientation and text values for the "Time from" and "Time to"
     * fields, depending on whether the selector type is `TimeRange` or `DateTimeRange`.
     *
     * @param value The selector type determining how the view is updated.
     * Can be either [TimeSelectorType.TimeRange] or [TimeSelectorType.DateTimeRange].
     */
    private fun updateView(value: TimeSelectorType) {
        // TimeRange puts the fields side by side with time titles. DateTimeRange stacks them with
        // date titles.
        when (value) {
            TimeSelectorType.TimeRange -> {
                setViewOrientation(LinearLayout.HORIZONTAL)
                binding.timeFromText.setTitleText(
                    context.getString(R.string.common_time_from)
                )
                binding.timeToText.setTitleText(
                    context.getString(R.string.common_time_to)
                )
            }

            TimeSelectorType.DateTimeRange -> {
                setViewOrientation(LinearLayout.VERTICAL)
                binding.timeFromText.setTitleText(
                    context.getString(R.string.common_date_from)
                )
                binding.timeToText.setTitleText(
                    context.getString(R.string.common_date_to)
                )
            }
        }
    }

    /**
     * Set up the configuration for the time picker
     *
     * @param fragmentManager: [FragmentManager] object to show the dialog
     * @param from: [Calendar] object that contains the value of the calendar
     * @param to: Another [Calendar] object that contains the value of the calendar
     * @param handler: Callback function to process
     */
    fun setConfig(
        fragmentManager: FragmentManager, from: Calendar, to: Calendar, handler: ((Calendar, Calendar) -> Unit)? = null
    ) {
        // Calendars are kept without copying, so later picker edits are visible to the caller
        // through from and to.
        this.fragmentManager = fragmentManager
        this.fromCalendar = from
        this.toCalendar = to
        this.handler = handler

        // Shows both values right away, using the converter for the current type.
        updateTimeToView(from, to)
    }

    /**
     * Overloaded function to set up the configuration for the time picker
     *
     * @param fragmentManager: [FragmentManager] object to show the dialog
     * @param handler: Callback function to process
     */
    fun setConfig(fragmentManager: FragmentManager, handler: (() -> Unit)? = null) {
        this.fragmentManager = fragmentManager

        // Replaces the picker listeners on both fields, so after this call a tap only runs handler
        // and never opens a picker. fromCalendar and toCalendar are left as they were.
        binding.container.setOnClickListener {
            handler?.invoke()
        }

        binding.timeFromText.setOnClickListener {
            handler?.invoke()
        }

        binding.timeToText.setOnClickListener {
            handler?.invoke()
        }
    }

    /**
     * Sets the click handlers of the `time from` and `time to` views
     */
    private fun setupViewsEvent() {
        binding.timeFromText.setOnClickListener {
            // The field ignores taps until setConfig has supplied a calendar.
            val fromCalendar = fromCalendar ?: return@setOnClickListener

            selectorHandler(fromCalendar, true)
        }

        binding.timeToText.setOnClickListener {
            val toCalendar = toCalendar ?: return@setOnClickListener

            selectorHandler(toCalendar, false)
        }
    }

    /**
     * Handler function to call selector
     */
    private fun selectorHandler(calendar: Calendar, isTimeFrom: Boolean) {
        // Which dialog opens depends on type at tap time, not when the view was built.
        when (type) {
            TimeSelectorType.TimeRange -> {
                // Open time picker
                openTimePicker(calendar, isTimeFrom)
            }

            TimeSelectorType.DateTimeRange -> {
                // Open dialog to select date & time
                openDateTimeDialog(calendar, isTimeFrom)
            }
        }
    }

    /**
     * Opens the time picker and stores the selected time
     *
     * @param calendar: [Calendar] object to store the value
     * @param isTimeFrom: Identify that user is changing the `time from` or `time to`
     */
    private fun openTimePicker(
        calendar: Calendar, isTimeFrom: Boolean
    ) {
        // The picker opens at the calendar's current hour and minute.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // The 12- or 24-hour clock comes from shared app configuration.
        val timeFormat = ConfigHelper.getTimeFormat()

        val timePicker =
            MaterialTimePicker.Builder().setTimeFormat(timeFormat).setHour(hour).setMinute(minute)
                .build()

        timePicker.addOnPositiveButtonClickListener {
            // Only hour and minute change and seconds are zeroed; the date stays. For example,
            // 14:37:52 with 09:05 picked becomes 09:05:00.
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, timePicker.hour)
                set(Calendar.MINUTE, timePicker.minute)
                set(Calendar.SECOND, 0)
            }

            // Update the value of calendar into view
            updateTimeToView(calendar, isTimeFrom)

            // Both calendars are needed for the callback. The field text has already been updated
            // even if one is missing.
            val fromCalendar = fromCalendar ?: return@addOnPositiveButtonClickListener
            val toCalendar = toCalendar ?: return@addOnPositiveButtonClickListener

            // Call handler to process
            handler?.invoke(fromCalendar, toCalendar)
        }

        // With no FragmentManager the picker is built but never shown. The class name is used as
        // the fragment tag.
        fragmentManager?.apply {
            timePicker.show(this, this@FormSelectTimeRangeView::class.java.name)
        }
    }

    /**
     * Opens an alert dialog holding a date-time picker form bound to the given calendar. OK
     * refreshes the matching field and notifies the handler.
     */
    private fun openDateTimeDialog(
        calendar: Calendar, isTimeFrom: Boolean
    ) {
        MaterialAlertDialogBuilder(context).apply {
            val view = DateTimePickerDialogFormView(this@FormSelectTimeRangeView.context).apply {
                setFormTitle(R.string.form_title_date_time_select)
                // Inside apply, this return leaves openDateTimeDialog, so with no FragmentManager
                // no dialog is shown at all.
                setCalendarRange(this@FormSelectTimeRangeView.fragmentManager ?: return, calendar)
            }

            // OK reads the same calendar object that was handed to the dialog view, then shows it
            // in the field picked by isTimeFrom.
            setView(view).setPositiveButton(R.string.common_ok) { dialog, _ ->
                // Update the value of calendar into view
                updateTimeToView(calendar, isTimeFrom)

                // If either calendar is missing, this returns before dismiss is called.
                val fromCalendar = fromCalendar ?: return@setPositiveButton
                val toCalendar = toCalendar ?: return@setPositiveButton

                // Call handler to process
                handler?.invoke(fromCalendar, toCalendar)

                dialog.dismiss()
            }.setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
        }

    }

    /**
     * Get the time converter based on the [type] value
     */
    private fun getConverter(): (Long) -> String {
        // Returns a function from epoch milliseconds to display text. Date-time format is used for
        // DateTimeRange and the configured time format for TimeRange.
        return when (type) {
            TimeSelectorType.DateTimeRange -> { ConfigHelper.getConfig()::toDateTimeFormat }
            TimeSelectorType.TimeRange -> { ConfigHelper.getConfig().timeFormat::toTimeFormat }
        }
    }

    /**
     * Update the value of calendar into the `time from` and `time to` view
     *
     * @param timeFrom: Value to update to view for the `time from`
     * @param timeTo: Value to update to view for the `time to`
     */
    fun updateTimeToView(timeFrom: Calendar, timeTo: Calendar) {
        // Public so callers can refresh both fields after changing the calendars outside the
        // pickers; uses the formatter for the current type.
        val converter = getConverter()

        binding.timeFromText.setValueText(converter(timeFrom.time.time))
        binding.timeToText.setValueText(converter(timeTo.time.time))
    }

    /**
     * Refreshes only the field being edited: the from field when isTimeFrom is true, otherwise the
     * to field.
     */
    private fun updateTimeToView(calendar: Calendar, isTimeFrom: Boolean) {
        val converter = getConverter()

        val view = when (isTimeFrom) {
            true -> binding.timeFromText
            else -> binding.timeToText
        }

        view.setValueText(converter(calendar.time.time))
    }
}
