/*
 * List of a device's sensors. In the compact form (device list rows) a row is the sensor's icon,
 * name and value in one line; with isUseSensorView (tracking sheets) a row is a sensor bar showing
 * the value and how full it is.
 */
package vn.pelrevex.feature.share.adapters

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.SensorHelper
import vn.pelrevex.domain.models.sensor.Sensor
import vn.pelrevex.feature.share.databinding.ViewDeviceSensorFuelItemBinding

/**
 * One flag decides the form of every row: all rows share a single view type, taken from
 * isUseSensorView.
 */
class DeviceItemSensorAdapter :
    ListAdapter<Sensor, RecyclerView.ViewHolder>(SensorDiffCallback) {

    /**
     * Read each time a view type is asked for, so every row follows its current value.
     */
    var isUseSensorView: Boolean = false

    fun updateList(list: List<Sensor>) {
        // toList submits a new list. Later changes to the caller's list cannot alter it, and a
        // list already submitted is still diffed.
        submitList(list.toList())
    }

    override fun getItemViewType(position: Int): Int = if (isUseSensorView) VIEW_BAR else VIEW_COMPACT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_BAR) {
            return BarViewHolder(
                ViewDeviceSensorFuelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        // The compact row is built in code with no layout file. dp values are scaled by density;
        // at density 2, the icon gap is 8 px and the end padding is 16 px.
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
            setPadding(0, 0, (8 * resources.displayMetrics.density).toInt(), 0)
        }
        return CompactViewHolder(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is BarViewHolder -> holder.binding.fuelView.updateUI(item)
            is CompactViewHolder -> {
                // Only the start-side icon is set, and the other sides stay empty.
                holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    SensorHelper.getIconResourceId(item), 0, 0, 0
                )
                // Example: a null sensorName gives a text starting with ": " followed by the
                // formatted value.
                holder.text.text = "${item.sensorName.orEmpty()}: ${SensorHelper.getFormattedValue(item)}"
            }
        }
    }

    class BarViewHolder(val binding: ViewDeviceSensorFuelItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CompactViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private object SensorDiffCallback : DiffUtil.ItemCallback<Sensor>() {
        override fun areItemsTheSame(oldItem: Sensor, newItem: Sensor) = oldItem.id == newItem.id
        /**
         * online is compared as well as equals, so a change in online redraws the row even when
         * equals alone would not see it.
         */
        override fun areContentsTheSame(oldItem: Sensor, newItem: Sensor) =
            oldItem == newItem && oldItem.online == newItem.online
    }

    companion object {
        private const val VIEW_COMPACT = 0
        private const val VIEW_BAR = 1
    }
}
