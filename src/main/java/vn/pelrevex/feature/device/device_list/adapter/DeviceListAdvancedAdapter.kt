/*
 * Renders each Device as one row of a RecyclerView list. onCreateViewHolder inflates the advanced
 * row layout through data binding, and onBindViewHolder hands the item at that position to
 * ViewHolder.bind. bind first sets the binding's viewModel, then fills the status icon, status
 * label, duration or speed text, address, sensor strip and driver line directly on the views.
 * Clicks and long clicks read the device back from binding.viewModel and forward it to
 * mClickListener. The icon style depends on iconDisplayMode.
 */
package vn.pelrevex.feature.device.device_list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListAdvancedBinding
import vn.pelrevex.feature.share.adapters.DeviceItemSensorAdapter

class DeviceListAdvancedAdapter : DeviceListBaseAdapter<DeviceListAdvancedAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself. The parent's
        // context is kept for the colour, drawable and string lookups in bind.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_device_list_advanced,
                parent,
                false
            ), parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewItemDeviceListAdvancedBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The drawable is read once, before any bind, so every bind can restore the layout's own
         * icon after a recycled row showed the geofence icon.
         */
        private val defaultAddressIcon = binding.iconAddress.drawable

        init {
            // The device is read from viewModel when the click happens, not captured here, so a
            // recycled holder reports the item it was last bound to. Before the first bind,
            // viewModel is null and the click does nothing.
            binding.clickListener = View.OnClickListener { _ ->
                binding.viewModel?.let { item ->
                    mClickListener?.onItemClicked(item)
                }
            }

            binding.longClickListener = View.OnLongClickListener { _ ->
                binding.viewModel?.let { item ->
                    mClickListener?.onLongItemClicked(item)
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire for that gesture.
                true
            }
        }

        fun bind(item: Device) {
            binding.apply {
                viewModel = item
                // The layout's binding expressions are applied now, ahead of the direct view
                // assignments below, instead of waiting for the next frame.
                executePendingBindings()
            }

            // A null status becomes an empty string, which falls through to the else branches of
            // the case-insensitive checks below.
            val status = item.status.orEmpty()
            val deviceDrawable = DeviceIconHelper.getSideIconResourceId(item)
            val statusDrawable = DeviceHelper.getStatusColorResourceId(item)
            val statusColor = ContextCompat.getColor(context, statusDrawable)
            val statusText = DeviceHelper.getStatusStringResourceId(item)
            val duration = item.statusDuration
            val textDuration = DateTimeHelper.durationFromSecondsFull(context, duration.toFloat())

            // For "run", the speed text is shown. Any other status shows the formatted duration in
            // parentheses. The second step then blanks the text for INACTIVE and NODATA, so those
            // rows show nothing even though the duration was already formatted.
            val textDurationDisplay = when (status.uppercase()) {
                "RUN" -> DeviceHelper.getSpeedDisplayText(item)
                else -> "($textDuration)"
            }.let {
                when (status.uppercase()) {
                    "INACTIVE", "NODATA" -> ""
                    else -> it
                }
            }

            binding.icon.apply {
                setImageResource(deviceDrawable)
                // 0: stroked rounded rect, 1: solid rounded rect, otherwise stroked circle
                if (iconDisplayMode == 0) {
                    setColorFilter(statusColor)
                    // mutate gives this row its own drawable state, so setTint does not recolour
                    // other views that use the same drawable resource.
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_stroke)?.mutate()
                    background.setTint(statusColor)
                } else if (iconDisplayMode == 1) {
                    // In solid mode the glyph is white on a fill tinted with the status colour.
                    setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
                    background = ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_solid)?.mutate()
                    background.setTint(statusColor)
                } else {
                    setColorFilter(statusColor)
                    background = ContextCompat.getDrawable(context, R.drawable.circle_stroke)?.mutate()
                    background.setTint(statusColor)
                }
            }

            binding.name.text = item.nameOrPlate
            binding.status.text = context.getString(statusText)
            binding.status.setTextColor(statusColor)
            binding.statusDuration.text = textDurationDisplay

            var address: String = item.geocode?.address ?: "..."
            // The default icon is reset on every bind. Only a geofence name swaps in the pentagon
            // icon and replaces the geocoded address, which itself falls back to "..." when
            // missing.
            binding.iconAddress.setImageDrawable(defaultAddressIcon)
            item.geofenceObj?.name?.let { name ->
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_outline_pentagon_24)
                binding.iconAddress.setImageDrawable(drawable)
                address = name
            }

            binding.tvAddress.text = address

            // Setup sensor
            sensorListAdapter = DeviceItemSensorAdapter()
            // A new sensor adapter and horizontal layout manager are made on every bind. The
            // shared sensorListAdapter field is replaced each time, so afterwards it refers to the
            // adapter of the row bound most recently.
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.sensorList.layoutManager = layoutManager
            binding.sensorList.adapter = sensorListAdapter

            // When there are no sensors, the list is hidden and the fresh adapter is left empty.
            if (item.hasSensors()) {
                binding.sensorList.visibility = View.VISIBLE
                sensorListAdapter?.updateList(item.sensorList)
            } else {
                binding.sensorList.visibility = View.GONE
            }

            val driverInfo = item.driverInfo
            if (item.hasDriverInfo()) {
                binding.driverInfo.visibility = View.VISIBLE
                // A driver section is shown when hasDriverInfo is true. It shows the driver's name
                // (blank if the name is null) only when hasDriver is true; a null or false
                // hasDriver shows the "not logged in" string.
                binding.driverName.text = if (driverInfo?.hasDriver == true) {
                    driverInfo.name ?: ""
                } else {
                    context.getString(R.string.common_driver_name_not_login)
                }
            } else {
                binding.driverInfo.visibility = View.GONE
            }

        }
    }
}
