/*
 * Shows one row per device in a report list, with the device's status colour, status label, and
 * either its speed or how long it has held that status. The list is diffed by
 * DeviceStatusReportDiffCallback. Each ViewHolder sets its click handler once when created and
 * redraws every view in bind. A click passes the device currently bound to the row to the listener
 * given to setListener.
 */
package vn.pelrevex.android.ui.account.distributor_tracking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import vn.pelrevex.android.R
import vn.pelrevex.android.databinding.ViewItemVehicleStatusReportBinding
import vn.pelrevex.common.listeners.ItemClickListener
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device

class DeviceStatusReportAdapter :
    ListAdapter<Device, DeviceStatusReportAdapter.ViewHolder>(DeviceStatusReportDiffCallback()) {
    /**
     * Chooses which icon frame style bind draws. It starts at 0, which is the stroked rounded
     * frame.
     */
    private var iconDisplayMode: Int = 0
    /**
     * Read when a click happens, not when the holder is created, so a listener set or cleared
     * later still applies to rows already on screen.
     */
    private var mClickListener: ItemClickListener<Device>? = null

    fun setListener(listener: ItemClickListener<Device>?) {
        this.mClickListener = listener
    }

    inner class ViewHolder(
        private val binding: ViewItemVehicleStatusReportBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder. The device is read from binding.viewModel at click time, so a
         * recycled row reports the device it shows now. A click on a row with no device bound yet
         * does nothing.
         */
        init {
            binding.setClickListener {
                binding.viewModel?.let { device ->
                    mClickListener?.onItemClicked(device)
                }
            }
        }

        fun bind(item: Device) {
            binding.viewModel = item
            // Applies the data-bound values at once, so a recycled row does not show the previous
            // device's data for a frame.
            binding.executePendingBindings()

            // The side icon is looked up from a copy whose icon is resolved by id through
            // DeviceIconHelper. The item held by the list is left unchanged.
            val copy = item.copy(
                icon = DeviceIconHelper.getIconById(item.icon?.id)
            )
            val iconRes = DeviceIconHelper.getSideIconResourceId(copy)
            val deviceStatusRes = DeviceHelper.getStatusColorResourceId(item)
            val statusTextColor = ContextCompat.getColor(context, deviceStatusRes)
            val deviceStatusTxtRes = DeviceHelper.getStatusStringResourceId(item)
            val statusDuration = DateTimeHelper.durationFromSeconds(item.statusDuration, "")
            // The status is upper-cased first, so "run" also counts. For example, a running device
            // at 40 shows "40 km/h", while any other status, including null, shows the formatted
            // duration in parentheses.
            val statusDurationTxt = when (item.status?.uppercase()) {
                "RUN" -> "${item.speed} km/h"
                else -> "($statusDuration)"
            }
            // Every branch below sets both the colour filter and the background, because a
            // recycled view keeps whatever the previous row left on it.
            binding.icon.setImageResource(iconRes)

            // 0: tinted icon in a stroked rounded frame, 1: white icon on a tinted solid background,
            // anything else: tinted icon in a stroked circle
            when (iconDisplayMode) {
                0 -> {
                    binding.icon.setColorFilter(statusTextColor)
                    binding.icon.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_stroke)?.mutate()
                    binding.icon.background.setTint(statusTextColor)
                }

                1 -> {
                    binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
                    binding.icon.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_solid)?.mutate()
                    binding.icon.background.setTint(statusTextColor)
                }

                else -> {
                    binding.icon.setColorFilter(statusTextColor)
                    binding.icon.background =
                        ContextCompat.getDrawable(context, R.drawable.circle_stroke)?.mutate()
                    binding.icon.background.setTint(statusTextColor)
                }
            }

            binding.name.text = item.nameOrPlate

            binding.status.text = context.getString(deviceStatusTxtRes)
            binding.status.setTextColor(statusTextColor)

            binding.statusDuration.text = statusDurationTxt
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent's
        // context is kept for resolving colours, drawables and strings in bind.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_vehicle_status_report,
                parent,
                false
            )!!,
            parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
