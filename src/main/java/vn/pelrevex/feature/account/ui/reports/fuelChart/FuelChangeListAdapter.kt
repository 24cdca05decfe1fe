/*
 * Lists the fuel changes (refuels and drains) of one fuel sensor under its chart: each row shows
 * whether fuel was added or drained, when, where, and how much (volume after minus before, or the
 * total offset the server gives). A tap on a row goes to the listener with the change and its row.
 */
package vn.pelrevex.feature.account.ui.reports.fuelChart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DecimalFormatHelper
import vn.pelrevex.domain.models.sensor.fuel.FuelChange
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterFuelChangeListBinding

class FuelChangeListAdapter : RecyclerView.Adapter<FuelChangeListAdapter.ViewHolder>() {

    interface EventListener {
        fun onFuelChangeItemClicked(item: FuelChange, position: Int)
    }

    /**
     * Replaced as a whole by updateList; rows are read from it by position.
     */
    private var items: List<FuelChange> = emptyList()
    private var mListener: EventListener? = null

    fun setListener(listener: EventListener?) {
        mListener = listener
    }

    fun updateList(list: List<FuelChange>) {
        items = list
        // Every row is redrawn on each update, with no comparison against the old list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewAdapterFuelChangeListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_fuel_change_list, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(
        private val binding: ViewAdapterFuelChangeListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder and reads the row and the bound change only when
         * tapped, so a recycled holder reports what it shows now; taps during a removal or pending
         * layout (NO_POSITION) are dropped.
         */
        init {
            binding.clickListener = View.OnClickListener {
                val position = bindingAdapterPosition
                val item = binding.viewModel
                if (item != null && position != RecyclerView.NO_POSITION) {
                    mListener?.onFuelChangeItemClicked(item, position)
                }
            }
        }

        fun bind(item: FuelChange) {
            val context = binding.root.context
            binding.viewModel = item
            // Applies the layout's bound expressions now rather than on the next frame, so a
            // recycled row does not briefly show the previous change.
            binding.executePendingBindings()

            // A missing add flag counts as a drain, so it gets the drained title, colour and a
            // minus sign.
            val isAdd = item.add == true
            binding.tvChangeTitle.setText(
                if (isAdd) R.string.report_field_info_fuel_filled else R.string.report_field_info_fuel_drained
            )
            val colorRes = if (isAdd) R.color.fuel_chart_increase else R.color.fuel_chart_decrease
            binding.tvChangeVolume.setTextColor(ContextCompat.getColor(context, colorRes))

            // A change with no timestamp shows "-".
            binding.tvChangeTime.text = item.timestampUtc
                ?.let { DateTimeHelper.timeUtcToyyyyMMddHHmmssString(it) } ?: "-"
            binding.tvChangeAddress.text = item.address ?: "-"

            val before = item.volumeBefore
            val after = item.volumeAfter
            // Both volumes win over the offset: before 40.5 and after 65.0 give 24.5; if either is
            // missing, a totalOffset of -12.3 gives 12.3; with neither, volume is null.
            val volume = if (before != null && after != null) abs(after - before) else item.totalOffset?.let { abs(it) }
            val sign = if (isAdd) "+" else "-"
            // The sign comes from the add flag, not from the subtraction, which is always made
            // positive; a null volume shows "-".
            binding.tvChangeVolume.text = volume?.let { "$sign${DecimalFormatHelper.format2Digit(it)}" } ?: "-"
        }
    }
}
