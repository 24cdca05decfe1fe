/*
 * Lists the week days of the notification schedule with a switch each, named in the device's
 * language. A switch the user flips reports its day and new state to the listener.
 */
package vn.pelrevex.feature.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormatSymbols
import vn.pelrevex.domain.models.notification.ScheduleWeekday
import vn.pelrevex.domain.models.notification.ScheduleWeekdaySelect
import vn.pelrevex.feature.notification.databinding.ViewItemWeekDayListBinding

class WeekDayListAdapter : RecyclerView.Adapter<WeekDayListAdapter.ViewHolder>() {

    interface WeekDayClickListener {
        fun onWeekDayChanged(weekDay: ScheduleWeekday, isChecked: Boolean)
    }

    private var items: List<ScheduleWeekdaySelect> = emptyList()
    private var listener: WeekDayClickListener? = null

    fun submitList(list: List<ScheduleWeekdaySelect>) {
        items = list
        notifyDataSetChanged()
    }

    fun setClickListener(listener: WeekDayClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewItemWeekDayListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // ScheduleWeekday values are numbered as Calendar numbers the days, as the names are.
            tvWeekDay.text = DateFormatSymbols.getInstance().weekdays[item.weekday.value]
            switchEnabled.setOnCheckedChangeListener(null)
            switchEnabled.isChecked = item.isEnabled
            switchEnabled.setOnCheckedChangeListener { _, isChecked ->
                listener?.onWeekDayChanged(item.weekday, isChecked)
            }
        }
    }

    class ViewHolder(val binding: ViewItemWeekDayListBinding) : RecyclerView.ViewHolder(binding.root)
}
