/*
 * Renders each Device as one row of a RecyclerView list, using the galaxy layout. bind sets the
 * binding's viewModel, then the side icon, sent-to-government badge, name and address, then calls
 * showStatus and showSensor. showStatus picks the text under the name from the device status:
 * speed for RUN, blank for INACTIVE or NODATA, and elapsed duration otherwise. It then styles the
 * icon and sets the status label. In speed mode, checkOverSpeed compares the speed with the
 * device's overSpeed limit, and getSpeedValue builds the text and an error or grey colour. The
 * other modes restore the text colours captured when the holder was built.
 */
package vn.pelrevex.feature.device.device_list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import vn.pelrevex.common.utils.ConfigHelper
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.common.utils.DeviceHelper
import vn.pelrevex.common.utils.DeviceIconHelper
import vn.pelrevex.domain.models.configure.SpeedUnit
import vn.pelrevex.domain.models.device.Device
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewItemDeviceListGalaxyNewBinding
import vn.pelrevex.feature.share.adapters.DeviceItemSensorAdapter

class DeviceListGalaxyAdapter : DeviceListBaseAdapter<DeviceListGalaxyAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_device_list_galaxy_new,
                parent,
                false
            ), parent.context
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        private val binding: ViewItemDeviceListGalaxyNewBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        private val defaultAddressIcon = binding.iconAddress.drawable
        /**
         * The layout's original colour list is captured once, so blank and duration states can
         * undo the error or grey colour that showSpeedValue may have left on a recycled row.
         */
        private val defaultDurationColors = binding.statusDuration.textColors

        init {
            binding.clickListener = View.OnClickListener { _ ->
                binding.viewModel?.let { item ->
                    mClickListener?.onItemClicked(item)
                }
            }

            binding.longClickListener = View.OnLongClickListener { _ ->
                binding.viewModel?.let { item ->
                    mClickListener?.onLongItemClicked(item)
                }
                true
            }

            // This is set once per holder and bind never changes it. The per-row over-speed
            // decision is made in showSpeedValue and applied directly to the colour of
            // statusDuration.
            binding.isOverSpeed = true
        }

        fun bind(item: Device) {

            binding.apply {
                viewModel = item
                executePendingBindings()
            }

            val deviceDrawable = DeviceIconHelper.getSideIconResourceId(item)
            binding.icon.setImageResource(deviceDrawable)
            val isShowSentGov = item.isShowSentGov()
            val sentGovLayout = binding.sentGovLayout
            // Visibility is set on every bind, so a recycled row hides the badge. The badge text
            // and colour are only updated while it is shown.
            sentGovLayout.visibility = if (isShowSentGov) View.VISIBLE else View.GONE
            if (isShowSentGov) {
                // A null isGovernment is treated like false: the "off" text in the error colour.
                // true gives the "sent" text in dark grey.
                val sentGovNameString = if (item.isGovernment == true) context.getString(R.string.gov_send_status_sent_gov) else context.getString(R.string.gov_send_status_sent_gov_off)
                val sentGovColor = if (item.isGovernment == true) R.color.color_gray_dark else R.color.status_error
                binding.sentGovStatus.text = sentGovNameString
                binding.sentGovStatus.setTextColor(ContextCompat.getColor(context, sentGovColor))
            }

            binding.name.text = item.nameOrPlate

            var address: String = item.geocode?.address ?: "..."
            // The default icon is restored before the geofence check. A geofence name overrides
            // the geocoded address and its "..." fallback.
            binding.iconAddress.setImageDrawable(defaultAddressIcon)
            item.geofenceObj?.name?.let { name ->
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_outline_pentagon_24)
                binding.iconAddress.setImageDrawable(drawable)
                address = name
            }

            binding.tvAddress.text = address

            // start show status bottom
            showStatus(item)

            showSensor(item)

        }

        /**
         * Order matters here. The speed or duration text and its colour are set first, then the
         * icon is styled, then the status label gets the same colour as the icon.
         */
        private fun showStatus(item: Device) {
            // 1. get status text
            val statusText = DeviceHelper.getStatusStringResourceId(item)
            // 2. get status color
            val statusDrawable = DeviceHelper.getStatusColorResourceId(item)
            val statusColor = ContextCompat.getColor(context, statusDrawable)

            // 3. show duration or speed
            when (item.status.orEmpty().uppercase()) {
                "RUN" -> {
                    showSpeedValue(item)
                }

                "INACTIVE", "NODATA" -> {
                    showNoDataState()
                }

                else -> {
                    // other => duration
                    showStatusDuration(item)
                }
            }

            // 4. show icon mode
            setupIconMode(statusColor)

            // 5. update bottom status
            binding.status.text = context.getString(statusText)
            binding.status.setTextColor(statusColor)
        }

        private fun showNoDataState() {
            binding.statusDuration.text = ""
            binding.statusDuration.setTextColor(defaultDurationColors)
        }

        private fun showStatusDuration(item: Device) {
            val duration = item.statusDuration
            val textDuration = DateTimeHelper.durationFromSecondsFull(context, duration.toFloat())
            // The formatted duration is wrapped in parentheses, so a duration string d is shown as
            // "(d)".
            binding.statusDuration.text = String.format("(%s)", textDuration)
            binding.statusDuration.setTextColor(defaultDurationColors)
        }


        private fun showSpeedValue(item: Device) {
            // The speed unit is read from the global config on every bind, so a change to the unit
            // shows up when rows are next bound.
            val config = ConfigHelper.getConfig().speedUnit
            // A missing speed counts as 0.0, so getSpeedValue always gets a non-null speed from
            // here. Only the limit can be null.
            val speed = item.speed?.toDouble() ?: 0.0
            val overSpeedLimit = item.overSpeed?.toDouble()

            val isOverSpeed = checkOverSpeed(speed, overSpeedLimit)
            val (speedText, color) = getSpeedValue(isOverSpeed, speed, overSpeedLimit, config)

            binding.statusDuration.text = speedText
            binding.statusDuration.setTextColor(color)
        }

        /**
         * Returns the display text and its colour. Not over the limit, a speed of 60 in km/h gives
         * "60.0", a space and the unit, in dark grey; a null speed gives an empty string.
         */
        private fun getSpeedValue(
            isOverSpeed: Boolean,
            speed: Double?,
            maxSpeed: Double?,
            config: SpeedUnit,
        ): Pair<String, Int> {
            val speedText: String
            val color: Int
            if (isOverSpeed) {
                // The over-speed text converts the stored km/h values with the configured unit.
                // For example, in km/h speed 85 with limit 80 gives "85.0 / 80.0" followed by the unit.
                speedText = String.format(
                    "${speed?.let { config.fromKmh(it) }} / ${maxSpeed?.let { config.fromKmh(it) }} ${config.unit}",
                )
                // Over-speed text uses the error colour, and the limit is shown next to the speed.
                color = ContextCompat.getColor(context, R.color.status_error)

            } else {
                color = ContextCompat.getColor(context, R.color.colorDarkGrey)
                speedText = speed?.let { String.format((config.fromKmh(it)).toString() + " " + config.unit) } ?: ""
            }

            return Pair(speedText, color)
        }

        // 0: stroked rounded rect, 1: solid rounded rect, otherwise stroked circle
        private fun setupIconMode(statusColor: Int) {
            // Each branch mutates a fresh background before tinting, so recycled rows of different
            // statuses do not share one tinted drawable.
            when (iconDisplayMode) {
                0 -> {
                    binding.icon.setColorFilter(statusColor)
                    binding.icon.background = ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_stroke)?.mutate()
                    binding.icon.background.setTint(statusColor)
                }

                1 -> {
                    binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
                    binding.icon.background = ContextCompat.getDrawable(context, R.drawable.rounded_rect_5_solid)?.mutate()
                    binding.icon.background.setTint(statusColor)
                }

                else -> {
                    binding.icon.setColorFilter(statusColor)
                    binding.icon.background = ContextCompat.getDrawable(context, R.drawable.circle_stroke)?.mutate()
                    binding.icon.background.setTint(statusColor)
                }
            }
        }

        private fun showSensor(item: Device) {
            // Rows without sensors return early, so the sensor adapter is neither created nor
            // updated for them.
            if (!item.hasSensors()) {
                binding.sensorList.visibility = View.GONE
                return
            }

            binding.sensorList.visibility = View.VISIBLE
            setupSensorAdapter()

            sensorListAdapter?.updateList(item.sensorList)
        }

        private fun setupSensorAdapter() {
            // A new adapter is created for every row that has sensors, replacing the shared
            // sensorListAdapter field, which then refers to the last row bound.
            sensorListAdapter = DeviceItemSensorAdapter()
            binding.sensorList.adapter = sensorListAdapter
        }

        /**
         * The check is strict: speed 81 with limit 80 is over, but 80 with 80 is not. A null
         * limit, a null speed or a negative limit all count as not over.
         */
        private fun checkOverSpeed(speed: Double?, overSpeed: Double?): Boolean {
            if (overSpeed == null)
                return false

            if (speed == null)
                return false

            if (overSpeed < 0) return false

            return speed > overSpeed
        }
    }

}
