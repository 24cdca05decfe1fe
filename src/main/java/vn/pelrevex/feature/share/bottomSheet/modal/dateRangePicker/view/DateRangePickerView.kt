/*
 * A compound view that shows the chosen date range as a label, has a search button, and opens a
 * range picker when tapped. setupView must run first: it supplies the activity, the fragment
 * manager and the dialog builder. A tap passes this view to openDateRangePicker. The view
 * implements the bottom sheet's listener, so selections come back through onDateRangeSelected,
 * which either reports a preset to the ClickListener or first opens a dialog for custom dates.
 * Whichever of dateRangeType or customDateRange was set last decides the label.
 */
package vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import vn.pelrevex.common.log.LogHelper
import vn.pelrevex.common.models.DateRangeType
import vn.pelrevex.common.views.form.DatePickerDialogFormView
import vn.pelrevex.domain.models.datetime.DateTimeRange
import vn.pelrevex.feature.share.R
import vn.pelrevex.feature.share.bottomSheet.modal.dateRangePicker.DateRangePickerModalBottomSheet
import vn.pelrevex.feature.share.databinding.DateRangePickerViewBinding
import vn.pelrevex.feature.share.handler.BaseReportHandler
import vn.pelrevex.feature.share.handler.BaseReportHandlerImpl

class DateRangePickerView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DateRangePickerModalBottomSheet.DateRangePickerDialogListener,
    BaseReportHandler by BaseReportHandlerImpl() {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var activity: FragmentActivity? = null
    private var fragmentManager: FragmentManager? = null

    /**
     * This is created only in setupView, and reading it earlier throws, so the custom-range dialog
     * depends on setupView having run.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private var mClickListener: ClickListener? = null
    /**
     * The setter rewrites the label, but the TODAY initializer does not run the setter, so the
     * label keeps the layout's text until the first assignment.
     */
    var dateRangeType: DateRangeType = DateRangeType.TODAY
        set(value) {
            field = value
            updateUI(value)
        }

    /**
     * The default has empty ends and the type string "CUSTOM"; assigning it shows the two ends in
     * the label.
     */
    var customDateRange: DateTimeRange = DateTimeRange("", "", "CUSTOM")
        set(value) {
            field = value
            updateUI(value)
        }

    private fun updateUI(value: DateRangeType) {
        binding.dateRangeContent.text = context.getString(value.nameResourceId)
    }
    private fun updateUI(value: DateTimeRange) {
        // For example, timeFrom "a" and timeTo "b" give the label "a - b".
        binding.dateRangeContent.text = value.timeFrom + " - " + value.timeTo
    }


    var binding: DateRangePickerViewBinding

    init {
        // Inflating with this as the parent attaches the layout inside this LinearLayout, and
        // bindViewEvents needs binding to be set.
        binding = DateRangePickerViewBinding.inflate(LayoutInflater.from(context), this)

        bindViewEvents()
    }

    fun setupView(
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        listener: ClickListener
    ) {
        mClickListener = listener
        this.activity = activity
        this.fragmentManager = fragmentManager
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
    }

    private fun bindViewEvents() {
        binding.btnSearch.setOnClickListener {
            mClickListener?.onSearchButtonClick()
        }

        binding.root.setOnClickListener {
            // activity stays null until setupView runs, so an earlier tap only writes a log line.
            if (activity != null) {
                openDateRangePicker(activity!!, this, "")
            } else {
                LogHelper.logDebug(this.javaClass, "activity is null")
            }
        }
    }

    /**
     * Shows a range the screen keeps, without telling the listener: a preset by its name, and a
     * custom range (or one of unknown type) by its two ends.
     */
    fun updateDateTimeRange(range: DateTimeRange) {
        // The match is on the enum's name string, so an unknown name gives null and the range is
        // shown as custom.
        val type = DateRangeType.entries.firstOrNull { it.name == range.dateRangeType }
        if (type == null || type == DateRangeType.CUSTOM) {
            customDateRange = range
        } else {
            dateRangeType = type
        }
    }

    fun setClickListener(listener: ClickListener?) {
        mClickListener = listener
    }

    private fun showDateTimeMaterialDialog() {
        LogHelper.logDebug("show dialog to select date")
        val dialog = DatePickerDialogFormView(context, fragmentManager)

        // Sử dụng Material Dialog
        materialAlertDialogBuilder
            .setView(dialog)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                val dateRange = dialog.getDateRange()
                // The label changes before the listener is told, and the type reported here is
                // always CUSTOM.
                customDateRange = dateRange
                mClickListener?.onDateRangeChange(dateRange, DateRangeType.CUSTOM)
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDateRangeSelected(item: DateRangeType, resultKey: String) {
        // The label switches to the picked preset's name even for CUSTOM, so cancelling the dialog
        // leaves that name shown without telling the listener.
        dateRangeType = item
        if (dateRangeType == DateRangeType.CUSTOM) {
            showDateTimeMaterialDialog()
        } else {
            // The preset's own dateTimeRange is what the listener receives.
            mClickListener?.onDateRangeChange(dateRangeType.dateTimeRange, item)
        }
    }

    interface ClickListener {
        fun onSearchButtonClick()
        fun onDateRangeChange(range: DateTimeRange, type: DateRangeType)
    }
}
