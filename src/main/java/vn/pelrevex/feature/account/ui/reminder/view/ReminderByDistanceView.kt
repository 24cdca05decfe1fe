/*
 * Edits a distance-based reminder held in one RemindDistances object. updateUI stores the setting
 * and auto-repeat flag, and updateViews renders them. A checkbox toggle writes the flag into the
 * stored object, notifies the listener and re-renders. getData reads the checkbox and three
 * numeric inputs back into that same object and returns it.
 */
package vn.pelrevex.feature.account.ui.reminder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import vn.pelrevex.domain.models.remind.RemindDistances
import vn.pelrevex.feature.account.databinding.ViewReminderByDistanceBinding

class ReminderByDistanceView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    interface ReminderByDistanceViewListener {
        // on is enable changed
        fun onRemindByDistanceChanged(newSetting: RemindDistances)
    }

    var binding: ViewReminderByDistanceBinding =
        ViewReminderByDistanceBinding.inflate(LayoutInflater.from(context), this)
    private var mListener: ReminderByDistanceViewListener? = null

    private var distanceSetting: RemindDistances = RemindDistances()

    private var isAutoRepeat = false

    /**
     * Placed after binding's initialiser so that setupViews finds the inflated views ready.
     */
    init {
        setupViews()
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    fun setListener(listener: ReminderByDistanceViewListener?) {
        mListener = listener
    }

    private fun setupViews() {
        // The listener gets the stored object with isDistance already updated, and only then are
        // the views refreshed.
        binding.isEnable.setCallbackOnClickListener { isChecked ->
            distanceSetting.isDistance = isChecked

            mListener?.onRemindByDistanceChanged(distanceSetting)

            updateViews()
        }
    }

    /**
     * Null fields render as false or 0. With isDistance true and isAutoRepeat false, the previous
     * distance is hidden while the next distance and remind-before stay visible. The
     * previous-distance field is marked required only under auto-repeat.
     */
    private fun updateViews() {
        val isDistance = distanceSetting.isDistance ?: false
        val previousDistance = distanceSetting.distanceOld ?: 0
        val nextDistance = distanceSetting.distanceAfter ?: 0
        val remindBefore = distanceSetting.distanceBefore ?: 0

        binding.previousDistance.isRequired = isAutoRepeat

        binding.previousDistance.visibility = if (isDistance && isAutoRepeat) VISIBLE else GONE
        binding.nextDistance.visibility = if (isDistance) VISIBLE else GONE
        binding.remindBefore.visibility = if (isDistance) VISIBLE else GONE

        binding.isEnable.updateUICheckBox(isDistance)
        binding.previousDistance.setInputText(previousDistance.toString())
        binding.nextDistance.setInputText(nextDistance.toString())
        binding.remindBefore.setInputText(remindBefore.toString())
    }

    fun updateUI(
        isAutoRepeat: Boolean,
        setting: RemindDistances?
    ) {
        this.isAutoRepeat = isAutoRepeat
        // A null setting keeps the current object, so values from an earlier call survive.
        this.distanceSetting = setting ?: this.distanceSetting
        updateViews()
    }

    /**
     * Mutates and returns the held instance rather than a copy. Each numeric input that is empty
     * or not an integer becomes 0, e.g. "12a" gives 0 and "500" gives 500.
     */
    fun getData(): RemindDistances {
        return distanceSetting.apply {
            isDistance = binding.isEnable.isChecked()
            distanceOld = binding.previousDistance.getInputText().toIntOrNull() ?: 0
            distanceAfter = binding.nextDistance.getInputText().toIntOrNull() ?: 0
            distanceBefore = binding.remindBefore.getInputText().toIntOrNull() ?: 0
        }
    }
}
