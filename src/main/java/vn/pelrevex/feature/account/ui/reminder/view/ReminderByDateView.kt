/*
 * Edits a date-based reminder held in one RemindDate object. updateUI stores the setting and
 * auto-repeat flag, and updateViews renders them. A checkbox toggle updates the stored flag,
 * notifies the listener and re-renders. Date clicks only pass the current value to the listener.
 * New dates arrive through updatePreviousDate and updateNextDate as epoch milliseconds. getData
 * copies the widgets back into the stored object.
 */
package vn.pelrevex.feature.account.ui.reminder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import java.util.Date
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.remind.RemindDate
import vn.pelrevex.feature.account.databinding.ViewReminderByDateBinding

class ReminderByDateView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    interface ReminderByDateViewListener {
        // on is enable changed
        fun onRemindByDateChanged(newSetting: RemindDate)

        fun onClickPreviousDate(date: String?)
        fun onClickNextDate(date: String?)
    }

    var binding: ViewReminderByDateBinding =
        ViewReminderByDateBinding.inflate(LayoutInflater.from(context), this)
    private var mListener: ReminderByDateViewListener? = null

    private var dateSetting: RemindDate = RemindDate()

    private var isAutoRepeat = false

    /**
     * This runs after binding is set because initialisers and init blocks execute in declaration
     * order, so setupViews can use binding.
     */
    init {
        setupViews()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    fun setListener(listener: ReminderByDateViewListener?) {
        mListener = listener
    }

    /**
     * Returns the held RemindDate mutated in place, not a copy. An empty or non-numeric
     * remind-before input becomes 3, e.g. "" gives 3 and "7" gives 7.
     */
    fun getData(): RemindDate {
        return dateSetting.apply {
            isDate = binding.isEnable.isChecked()
            dateOld = binding.previousDate.valueText
            dateAfter = binding.nextDate.valueText
            dayBefore = binding.remindBefore.getInputText().toIntOrNull() ?: 3 // Mặc định là 3 ngày
        }
    }

    fun updateUI(
        autoRepeat: Boolean,
        setting: RemindDate?
    ) {
        this.isAutoRepeat = autoRepeat
        // A null setting starts from a fresh RemindDate instead of keeping the current one.
        this.dateSetting = setting ?: RemindDate()
        updateViews()
    }

    /**
     * The timestamp is wrapped in a Date, formatted by DateTimeHelper into the dateOld string,
     * then re-rendered so the new value shows.
     */
    fun updatePreviousDate(dateTsMillis: Long) {
        val date = Date()
        date.time = dateTsMillis
        dateSetting.dateOld = DateTimeHelper.toLocalTimeYYYYMMddFromDate(date)
        updateViews()
    }

    fun updateNextDate(dateTsMillis: Long) {
        val date = Date()
        date.time = dateTsMillis
        dateSetting.dateAfter = DateTimeHelper.toLocalTimeYYYYMMddFromDate(date)
        updateViews()

    }

    private fun setupViews() {
        // The listener receives the same dateSetting object already holding the new flag, before
        // the views refresh.
        binding.isEnable.setCallbackOnClickListener { isChecked ->
            dateSetting.isDate = isChecked

            mListener?.onRemindByDateChanged(dateSetting)

            updateViews()
        }

        binding.previousDate.setOnClickListener {
            mListener?.onClickPreviousDate(dateSetting.dateOld)
        }

        binding.nextDate.setOnClickListener {
            mListener?.onClickNextDate(dateSetting.dateAfter)
        }
    }

    /**
     * Null fields render as defaults: isDate false, empty date text, remindBefore 0. For example,
     * isDate true with isAutoRepeat false hides the previous date but shows the next date and
     * remind-before.
     */
    private fun updateViews() {
        val isDate = dateSetting.isDate ?: false
        val previousDate = dateSetting.dateOld
        val nextDate = dateSetting.dateAfter
        val remindBefore = dateSetting.dayBefore ?: 0

        binding.previousDate.setRequired(isAutoRepeat)

        binding.previousDate.visibility = if (isDate && isAutoRepeat) VISIBLE else GONE
        binding.nextDate.visibility = if (isDate) VISIBLE else GONE
        binding.remindBefore.visibility = if (isDate) VISIBLE else GONE

        binding.isEnable.updateUICheckBox(isDate)
        binding.previousDate.setValueText(previousDate ?: "")
        binding.nextDate.setValueText(nextDate ?: "")
        binding.remindBefore.setInputText(remindBefore.toString())
    }
}
