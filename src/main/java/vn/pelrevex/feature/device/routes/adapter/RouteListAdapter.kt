/*
 * List of the segments of a route history, in time order: a stop shows its number and where and
 * how long the vehicle stood, a moving segment its time span and distance, a lost-signal segment
 * its time span. The selected segment is checked; a tap selects it and reports it.
 */
package vn.pelrevex.feature.device.routes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import vn.pelrevex.common.utils.DateTimeHelper
import vn.pelrevex.domain.models.playback.DeviceRoute
import vn.pelrevex.domain.models.playback.RouteType
import vn.pelrevex.feature.device.R
import vn.pelrevex.feature.device.databinding.ViewAdapterRouteItemBinding

/**
 * Keeps one list, replaced whole by updateList, and one selected segment, matched by reference, so
 * a new list of equal but distinct objects shows no check. Each row's click handler, set once per
 * holder, takes the route bound to that row, stores it as selected, redraws every row so the old
 * check clears, and then tells the listener. The type parsed from each route picks the icon and
 * title, and whether the index, address and distance appear.
 */
class RouteListAdapter : RecyclerView.Adapter<RouteListAdapter.ViewHolder>() {

    interface EventListener {
        fun onSelectDeviceRoute(route: DeviceRoute)
    }

    private var items: List<DeviceRoute> = emptyList()
    private var listener: EventListener? = null
    /**
     * Matched with === in bind, so only the instance that was tapped shows as checked. Only a
     * later tap changes it.
     */
    private var selected: DeviceRoute? = null

    fun setListener(listener: EventListener?) {
        this.listener = listener
    }

    fun updateList(list: List<DeviceRoute>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewAdapterRouteItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_adapter_route_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ViewAdapterRouteItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.clickListener = View.OnClickListener {
                // A holder that has not been bound yet has no route, so a tap on it does nothing.
                val route = binding.viewModel ?: return@OnClickListener
                selected = route
                // Every row is redrawn because the position of the row checked before is not kept.
                notifyDataSetChanged()
                listener?.onSelectDeviceRoute(route)
            }
        }

        fun bind(route: DeviceRoute) {
            val context = binding.root.context
            val type = route.parseRouteType()
            binding.viewModel = route
            binding.isStop = type == RouteType.STOP
            binding.isDeparture = route.isDeparture
            binding.isDestination = route.isDestination
            binding.isChecked = route === selected
            binding.executePendingBindings()

            val (icon, title) = when (type) {
                RouteType.STOP -> R.drawable.flaticon_pin_drop_nice to R.string.device_filter_stopped
                RouteType.LOST_SIGNAL -> R.drawable.flaticon_satellite to R.string.device_filter_lost_signal
                RouteType.ROUTE -> R.drawable.outline_directions_car_24 to R.string.device_filter_moving
            }
            binding.routeIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
            // Only stops show a number. A stop with no stopIndex shows an empty index.
            binding.routeIndex.text = if (type == RouteType.STOP) route.stopIndex?.toString().orEmpty() else ""
            binding.routeTitle.setText(title)

            val from = route.start?.time
            val to = route.end?.time
            // If one of the two times is missing, only the other is shown. If both are missing,
            // the text is empty.
            binding.routeTime.text = listOfNotNull(from, to)
                .joinToString(" - ") { DateTimeHelper.timeUtcToHHmmString(it) }

            binding.routeAddress.visibility = if (type == RouteType.STOP) View.VISIBLE else View.GONE
            binding.routeAddress.text = route.start?.address ?: "..."

            // With no duration, start 1000 and end 1600 give 600, which is passed on as seconds.
            val duration = route.duration ?: if (from != null && to != null) to - from else null
            val durationText = duration?.let {
                DateTimeHelper.durationFromSecondsFull(context, it.toFloat(), default = "")
            }.orEmpty()
            // The ROOT locale always gives a dot as the decimal mark, so 12.345 becomes "12.3 km".
            val distanceText = route.distance
                ?.takeIf { type == RouteType.ROUTE }
                ?.let { String.format(Locale.ROOT, "%.1f km", it) }
            // An empty duration is dropped, so the text reads "12.3 km" with no leading separator.
            binding.routeInfo.text = listOfNotNull(durationText.ifEmpty { null }, distanceText).joinToString(" - ")
        }
    }
}
