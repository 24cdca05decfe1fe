/*
 * Edits an engine-hour reminder held in one RemindEngineHours object. updateUI sets the
 * auto-repeat flag and the setting, and updateViews draws them. Tapping the checkbox writes the
 * flag into the held object, reports it to the listener and redraws. getData pulls the checkbox
 * and hour inputs back into that object.
 */
package vn.pelrevex.feature.account.ui.reminder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import vn.pelrevex.domain.models.remind.RemindEngineHours
import vn.pelrevex.feature.account.databinding.ViewReminderByEngineHourBinding

class ReminderByEngineHourView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    interface ReminderByEngineHourViewListener {
        // on is enable changed
        fun onRemindByEngineHourChanged(newSetting: RemindEngineHours)
    }

    var binding: ViewReminderByEngineHourBinding =
        ViewReminderByEngineHourBinding.inflate(LayoutInflater.from(context), this)
    private var mListener: ReminderByEngineHourViewListener? = null

    private var engineSetting: RemindEngineHours = RemindEngineHours()

    private var isAutoRepeat = false

    /**
     * Must stay after binding's initialiser, since initialisers and init blocks run in declaration
     * order.
     */
    init {
        setupViews()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    fun setListener(listener: ReminderByEngineHourViewListener?) {
        mListener = listener
    }

    private fun setupViews() {
        // The listener receives the held object with isEngineHours already changed, before the
        // views are redrawn.
        binding.isEnable.setCallbackOnClickListener { isChecked ->
            engineSetting.isEngineHours = isChecked

            mListener?.onRemindByEngineHourChanged(engineSetting)

            updateViews()
        }
    }

    /**
     * Missing values show as false or 0. The previous-hour field appears only when the reminder is
     * enabled and auto-repeat is on, and it is required only under auto-repeat. Next hour and
     * remind-before depend on the enabled flag alone.
     */
    private fun updateViews() {
        val isEngineHour = engineSetting.isEngineHours ?: false
        val previousHour = engineSetting.engineHoursOld ?: 0
        val nextHour = engineSetting.engineHoursAfter ?: 0
        val remindBefore = engineSetting.engineHoursBefore ?: 0

        binding.previousHour.isRequired = isAutoRepeat

        binding.previousHour.visibility = if (isEngineHour && isAutoRepeat) VISIBLE else GONE
        binding.nextHour.visibility = if (isEngineHour) VISIBLE else GONE
        binding.remindBefore.visibility = if (isEngineHour) VISIBLE else GONE

        binding.isEnable.updateUICheckBox(isEngineHour)
        binding.previousHour.setInputText(previousHour.toString())
        binding.nextHour.setInputText(nextHour.toString())
        binding.remindBefore.setInputText(remindBefore.toString())
    }

    fun updateUI(
        isAutoRepeat: Boolean,
        setting: RemindEngineHours?
    ) {
        this.isAutoRepeat = isAutoRepeat
        // Passing null keeps the existing object and only refreshes the auto-repeat flag and
        // views.
        this.engineSetting = setting ?: this.engineSetting
        updateViews()
    }

    /**
     * Returns the same instance mutated in place. Each hour input that fails to parse as an
     * integer, including an empty one, becomes 0, e.g. "" gives 0 and "250" gives 250.
     */
    fun getData(): RemindEngineHours {
        return engineSetting.apply {
            isEngineHours = binding.isEnable.isChecked()
            engineHoursOld = binding.previousHour.getInputText().toIntOrNull() ?: 0
            engineHoursAfter = binding.nextHour.getInputText().toIntOrNull() ?: 0
            engineHoursBefore = binding.remindBefore.getInputText().toIntOrNull() ?: 0
        }
    }
}
