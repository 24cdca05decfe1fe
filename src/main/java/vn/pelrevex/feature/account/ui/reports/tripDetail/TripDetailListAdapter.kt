/*
 * Shows a trip's data log points as rows of time, speed, GPS and GSM values, putting a dash in
 * place of any missing value. The owner supplies the points through updateList and an optional
 * EventListener through setListener. Each ViewHolder sets its point as the layout's viewModel
 * variable, fills the text fields, and reports taps back through the listener with that point and
 * its current position.
 */
package vn.pelrevex.feature.account.ui.reports.tripDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.datalog.DataLogPoint
import vn.pelrevex.feature.account.R
import vn.pelrevex.feature.account.databinding.ViewAdapterTripDetailListBinding

class TripDetailListAdapter : RecyclerView.Adapter<TripDetailListAdapter.ViewHolder>() {
    private var sensorItems: List<DataLogPoint> = emptyList()
    /**
     * Null means taps are ignored; it is read at click time, so a listener set later still applies
     * to rows already created.
     */
    private var mClickListener: EventListener? = null
    fun setListener(itemClickListener: EventListener?) {
        mClickListener = itemClickListener
    }

    /**
     * Keeps the given list as is, without copying, and redraws every row, so a list of another
     * size shows whole.
     */
    fun updateList(items: List<DataLogPoint>) {
        sensorItems = items
        notifyDataSetChanged()
    }

    private fun getItem(position: Int) = sensorItems[position]

    override fun getItemCount(): Int = sensorItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate<ViewAdapterTripDetailListBinding>(
                LayoutInflater.from(parent.context), R.layout.view_adapter_trip_detail_list, parent, false
            ), parent.context
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ViewAdapterTripDetailListBinding, private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder and reads viewModel when tapped, so it
            // always reports the point from the latest bind.
            binding.setClickListener { _ ->
                val model = binding.viewModel
                if (model != null) {
                    mClickListener?.onDataLogPointClicked(model, adapterPosition)
                }
            }
        }

        fun bind(item: DataLogPoint) {
            binding.viewModel = item
            // Pushes the new viewModel into the layout right away, before the text fields are
            // written by hand below.
            binding.executePendingBindings()

            val time = item.time?.let { DateTimeHelper.timeUtcToHHmmssString(it) }
            val speed = item.speed
            val GPS = item.gps
            val GSM = item.gsm

            if (time != null) {
                binding.tvTime.text = time
            } else {
                binding.tvTime.text = "-"
            }

            if (speed != null) {
                // Rounds to a whole number, so 42.6 is shown as "43 km/h".
                binding.tvSpeed.text = "${speed.roundToInt()} km/h"
            } else {
                binding.tvSpeed.text = "-"
            }

            binding.tvGPS.text = GPS?.toString() ?: "-"
            binding.tvGSM.text = GSM?.toString() ?: "-"
        }
    }

    interface EventListener {
        fun onDataLogPointClicked(item: DataLogPoint, position: Int)
    }
}
